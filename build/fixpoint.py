#!/usr/bin/env python3
"""Keeps build/left-out.txt honest: compiles, puts every first-commit file that fails on the list,
and compiles again until the build passes.

  python3 build/fixpoint.py            # files on the list stay there
  python3 build/fixpoint.py --retry    # first takes every file off the list, then narrows it
  python3 build/fixpoint.py --retry PATH...   # takes just these off the list first
  python3 build/fixpoint.py --tests ...        # then does the same for the tests, by
                                               # build/tests-left-out.txt: those that don't compile
                                               # or don't pass wait there for the parts they test
"""
import os
import re
import subprocess
import sys

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(BASE, 'build', 'left-out.txt')
TESTS = os.path.join(BASE, 'build', 'tests-left-out.txt')
INCLUDED = os.path.join(BASE, 'target', 'src-included') + '/'
TEST_INCLUDED = os.path.join(BASE, 'target', 'test-included') + '/'
HEADER = ('# First-commit files (relative to src/main/java) that do not compile yet, or repeat a class that\n'
          '# another file builds (see README); build/prepare.py leaves them out of the build.\n'
          '# build/fixpoint.py keeps this list.\n')


def read(path=LIST):
    if not os.path.exists(path):
        return set()
    with open(path) as f:
        return {l.strip() for l in f if l.strip() and not l.startswith('#')}


def write(paths, path=LIST):
    header = HEADER if path == LIST else ('# Tests (relative to src/test/java) that wait on parts not in the '
                                          'build yet; build/fixpoint.py --tests keeps this list.\n')
    with open(path, 'w') as f:
        f.write(header + ''.join(p + '\n' for p in sorted(paths)))


def mvn(goal):
    r = subprocess.run(['mvn', '-q', '-o', goal], cwd=BASE, capture_output=True, text=True)
    return r.returncode, re.sub(r'\x1b\[[0-9;]*m', '', r.stdout + r.stderr)


def failed_tests():
    """Test files whose class had a failure or error in the last surefire run."""
    reports = os.path.join(BASE, 'target', 'surefire-reports')
    out = set()
    for name in os.listdir(reports) if os.path.isdir(reports) else []:
        if name.endswith('.txt'):
            with open(os.path.join(reports, name)) as f:
                if re.search(r'(Failures|Errors): [1-9]', f.read()):
                    rel = name[:-4].replace('.', '/')
                    for ext in ('.kt', '.java'):
                        if os.path.exists(os.path.join(BASE, 'src', 'test', 'java', rel + ext)):
                            out.add(rel + ext)
    return out


def fix_tests(run):
    left = read(TESTS)
    retried = False
    for _ in range(30):
        code, out = mvn('test' if run else 'test-compile')
        if code == 0:
            print(f'fixpoint: tests pass; {len(left)} test files wait')
            return 0
        failing = set(re.findall(re.escape(TEST_INCLUDED) + r'([\w/$.-]+\.(?:kt|java))', out))
        if run and not failing:
            failing = failed_tests() - left
        if not failing and not retried:
            retried = True  # a run stopped from outside names no test: run once more
            continue
        if not failing:
            print(out[-4000:])
            return 1
        left |= failing
        write(left, TESTS)
        print(f'fixpoint: {len(failing)} more test files wait: {sorted(failing)}', flush=True)
    return 1


def importers_closure(left):
    """Adds every file that imports a class of a file left out: that import can't compile either."""
    src = os.path.join(BASE, 'src', 'main', 'java')
    imports = {}
    for root, _, files in os.walk(src):
        for name in files:
            if name.endswith(('.kt', '.java')):
                rel = os.path.relpath(os.path.join(root, name), src)
                with open(os.path.join(root, name), encoding='utf-8', errors='replace') as f:
                    imports[rel] = set(re.findall(r'^import\s+(?:static\s+)?([\w.]+)', f.read(), re.M))
    fqn = lambda rel: rel.rsplit('.', 1)[0].replace('/', '.')
    while True:
        gone = {fqn(p) for p in left}
        more = {p for p, imp in imports.items() if p not in left and imp & gone}
        if not more:
            return left
        left |= more


def main(args):
    tests = bool(args) and args[0] == '--tests'
    if tests:
        args = args[1:]
        write(set(), TESTS)
    left = read()
    if args and args[0] == '--retry':
        left = left - set(args[1:]) if args[1:] else set()
        write(left)
    for round_ in range(60):
        code, out = mvn('compile')
        if code == 0:
            print(f'fixpoint: build passes; {len(left)} first-commit files left out', flush=True)
            return fix_tests(False) or fix_tests(True) if tests else 0
        failing = set(re.findall(re.escape(INCLUDED) + r'([\w/$.-]+\.(?:kt|java))', out))
        if not failing:
            print(out[-4000:])
            print('fixpoint: the build fails outside the first-commit files')
            return 1
        left = importers_closure(left | failing)
        write(left)
        print(f'fixpoint: round {round_ + 1}: {len(failing)} more files left out, {len(left)} in all',
              flush=True)
    return 1


if __name__ == '__main__':
    sys.exit(main(sys.argv[1:]))
