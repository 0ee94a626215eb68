#!/usr/bin/env bash
# The start: builds, then boots the app from its manifest under Robolectric (AppRunner, src/test).
#   bash run.sh [--activity CLASS | --link URI] [tap:ID | type:ID=TEXT | back | start | link:URI | wait:MS | camera:FILE | print | shot:FILE | -]...
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test
exec java -Xmx3g -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" \
  -Drobolectric.usePreinstrumentedJars=false com.pg.clubpampers.run.AppRunner "$@"
