#!/usr/bin/env python3
"""Rewrites build/left-out.txt: compiles src/main/java, stubs/java and the generated R with javac, leaves out each
file that has an error, and repeats until the rest compiles. Run after `mvn test-compile` has produced target/aar*,
R and Glide's generated classes; the class path is the one build/app uses (pass it as the first argument, ':'-separated)."""
import os, re, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))


def java_files(top):
    out = []
    for d, _, files in os.walk(os.path.join(ROOT, top)):
        out += [os.path.relpath(os.path.join(d, f), ROOT) for f in files if f.endswith('.java')]
    return sorted(out)


def main(cp):
    pinned = {l.split('#')[0].strip() for l in open(os.path.join(ROOT, 'build/left-out.txt')) if '# for good' in l}
    sources = [f for f in java_files('src/main/java') if f not in pinned]
    fixed = java_files('stubs/java') + java_files('target/generated-sources/r')
    # GlideApp and the other classes that Glide's annotation processor generated in the last Maven build
    generated = java_files('target/generated-sources/annotations')
    out = set()
    with tempfile.TemporaryDirectory() as tmp:
        while True:
            todo = [f for f in sources + generated if f not in out]
            args = os.path.join(tmp, 'files.txt')
            open(args, 'w').write('\n'.join(todo + fixed))
            r = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '1000000', '--release', '17', '-proc:none',
                                '-cp', cp, '-d', os.path.join(tmp, 'out'), '@' + args],
                               cwd=ROOT, capture_output=True, text=True)
            bad = {m.group(1) for m in re.finditer(r'^(\S+\.java):\d+: error:', r.stderr, re.M)}
            bad = {os.path.relpath(os.path.join(ROOT, b), ROOT) for b in bad}
            stuck = [b for b in bad if not b.startswith(('src/main/java/', 'target/'))]
            if stuck:
                sys.exit('errors outside src/main/java:\n' + r.stderr[-5000:])
            print(f'{len(todo)} compiled, {len(bad)} with errors', flush=True)
            if not bad:
                break
            out |= bad
    with open(os.path.join(ROOT, 'build/left-out.txt'), 'w') as f:
        f.write('# First-commit sources that the build leaves out; build/left_out.py rewrites the part below the\n'
                '# lines marked "for good".\n')
        for p in sorted(pinned):
            f.write(f'{p}  # for good: see README\n')
        for p in sorted(o for o in out if o.startswith('src/')):
            # the copies of library internals under app/ stay out (README)
            f.write(p + ('  # for good: see README' if p.startswith('src/main/java/app/') else '') + '\n')
    print(f'left out: {len([o for o in out if o.startswith("src/")])} (+{len(pinned)} for good)')


if __name__ == '__main__':
    main(sys.argv[1])
