#!/usr/bin/env python3
"""Keeps build/left-out.txt honest: compiles, puts every first-commit file that fails on the list,
and compiles again until the build passes.

  python3 build/fixpoint.py            # files on the list stay there
  python3 build/fixpoint.py --retry    # first takes every file off the list, then narrows it
  python3 build/fixpoint.py --retry PATH...   # takes just these off the list first
"""
import os
import re
import subprocess
import sys

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(BASE, 'build', 'left-out.txt')
INCLUDED = os.path.join(BASE, 'target', 'src-included') + '/'
HEADER = ('# First-commit files (relative to src/main/java) that do not compile yet; build/prepare.py\n'
          '# leaves them out of the build. build/fixpoint.py keeps this list.\n')


def read():
    if not os.path.exists(LIST):
        return set()
    with open(LIST) as f:
        return {l.strip() for l in f if l.strip() and not l.startswith('#')}


def write(paths):
    with open(LIST, 'w') as f:
        f.write(HEADER + ''.join(p + '\n' for p in sorted(paths)))


def main(args):
    left = read()
    if args and args[0] == '--retry':
        left = left - set(args[1:]) if args[1:] else set()
        write(left)
    for round_ in range(60):
        r = subprocess.run(['mvn', '-q', '-o', 'compile'], cwd=BASE, capture_output=True, text=True)
        out = re.sub(r'\x1b\[[0-9;]*m', '', r.stdout + r.stderr)
        if r.returncode == 0:
            print(f'fixpoint: build passes; {3646 - len(left)} of 3646 compile, {len(left)} left out')
            return 0
        failing = set(re.findall(re.escape(INCLUDED) + r'([\w/$.-]+\.(?:kt|java))', out))
        if not failing:
            print(out[-4000:])
            print('fixpoint: the build fails outside the first-commit files')
            return 1
        left |= failing
        write(left)
        print(f'fixpoint: round {round_ + 1}: {len(failing)} more files left out, {len(left)} in all',
              flush=True)
    return 1


if __name__ == '__main__':
    sys.exit(main(sys.argv[1:]))
