#!/usr/bin/env bash
# The start: builds, then boots the app from its manifest under Robolectric (AppRunner, src/test).
#   bash run.sh [-DNAME=VALUE ...] [--activity CLASS | --link URI] [tap:ID | type:ID=TEXT | code:ID | finger:yes|no | row:TEXT | back | deny:PERMISSION | okta:EMAIL=PASSWORD | page:ID | start | link:URI | wait:MS | camera:FILE | gallery:FILE | print | shot:FILE | -]...
#   ID: an id, android:NAME or tag:NAME; ID@ROW: the one in the row that shows ROW, or in the ROW-th row (from 1)
set -euo pipefail
cd "$(dirname "$0")"
jvm=(); while [[ ${1:-} == -D* ]]; do jvm+=("$1"); shift; done
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test
exec java -Xmx3g -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" \
  -Drobolectric.usePreinstrumentedJars=false "${jvm[@]}" com.pg.clubpampers.run.AppRunner "$@"
