#!/usr/bin/env python3
"""Dev-time helper: compute a Gradle-like ("highest version wins") closure of
AndroidX/Kotlin dependencies from their POMs and print a flat lock list for pom.xml.

Why: AndroidX POMs are written for Gradle (which reads .module metadata). Maven
trips over them: exact ranges like [2.6.1] between same-group artifacts make
version conflicts unresolvable, and many deps on AAR-only artifacts lack
<type>aar</type>, so Maven asks for a .jar that does not exist.

Usage: tools/lock-deps.py [--list] [--repo DIR] [--force g:a:v ...] [--skip g[:a] ...] g:a:v|@file ...
POMs are read from the local repo (default ~/.m2/repository or $MAVEN_REPO);
missing ones are fetched with one `mvn dependency:resolve` per round.
Output (stdout): <dependency> lines (transitive resolution cut with a *
exclusion) to paste into pom.xml between lock:begin and lock:end; with --list, lines "aar g:a:v" / "jar g:a:v" (KMP root artifacts are
skipped; their -android/-jvm artifact is listed instead).
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

NS = '{http://maven.apache.org/POM/4.0.0}'

def vkey(v):
    # numeric part padded, then release (no qualifier) above alpha/beta/rc
    num, _, qual = v.partition('-')
    nums = [int(x) if x.isdigit() else 0 for x in num.split('.')]
    return (nums + [0] * (5 - len(nums)), 0 if qual else 1, qual)

def clean_version(v):
    v = v.strip()
    if v.startswith('[') or v.startswith('('):
        lo = v.strip('[]()').split(',')[0].strip()
        return lo or None
    return v

args = []
for x in sys.argv[1:]:  # @file: one g:a:v per line, "--force g:a:v" lines allowed, # comments
    if x.startswith('@'):
        for line in open(x[1:]):
            line = line.split('#')[0].strip()
            if line:
                args += line.split()
    else:
        args.append(x)
repo = os.environ.get('MAVEN_REPO', os.path.expanduser('~/.m2/repository'))
force = {}
skip = set()  # --skip group or group:artifact: left out of the closure (e.g. pre-AndroidX support libraries)
roots = []
POM = True
i = 0
while i < len(args):
    if args[i] == '--list':
        POM = False; i += 1; continue
    if args[i] == '--repo':
        repo = args[i + 1]; i += 2; continue
    if args[i] == '--skip':
        skip.add(args[i + 1]); i += 2; continue
    if args[i] == '--force':
        g, a, v = args[i + 1].split(':'); force[(g, a)] = v; i += 2; continue
    roots.append(tuple(args[i].split(':'))); i += 1

def pom_path(g, a, v):
    return os.path.join(repo, *g.split('.'), a, v, f'{a}-{v}.pom')

def fetch(missing):
    deps = ''.join(
        f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
        f'<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
        f'</exclusion></exclusions></dependency>' for g, a, v in missing)
    d = tempfile.mkdtemp()
    with open(os.path.join(d, 'pom.xml'), 'w') as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                '<groupId>tmp</groupId><artifactId>tmp</artifactId><version>1</version>'
                f'<dependencies>{deps}</dependencies></project>')
    subprocess.run(['mvn', '-q', '-B', f'-Dmaven.repo.local={repo}', '-f', os.path.join(d, 'pom.xml'),
                    'dependency:resolve'], check=False, stdout=subprocess.DEVNULL)

cache = {}
def pom(g, a, v):
    k = (g, a, v)
    if k not in cache:
        p = pom_path(g, a, v)
        if not os.path.exists(p):
            return None
        root = ET.parse(p).getroot()
        props = {'project.version': v, 'project.groupId': g}
        pe = root.find(NS + 'properties')
        if pe is not None:
            for c in pe:
                props[c.tag.replace(NS, '')] = (c.text or '').strip()
        sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s or '')
        def deplist(parent):
            res = []
            if parent is None:
                return res
            for d in parent.findall(NS + 'dependency'):
                get = lambda t: sub((d.findtext(NS + t) or '').strip())
                res.append(dict(g=get('groupId'), a=get('artifactId'), v=get('version'),
                                scope=get('scope') or 'compile', optional=get('optional') == 'true',
                                type=get('type') or 'jar'))
            return res
        dm = root.find(NS + 'dependencyManagement')
        cache[k] = dict(
            packaging=(root.findtext(NS + 'packaging') or 'jar').strip(),
            deps=deplist(root.find(NS + 'dependencies')),
            managed=deplist(dm.find(NS + 'dependencies') if dm is not None else None))
    return cache[k]

selected = {}
for g, a, v in roots:
    selected[(g, a)] = v
selected.update(force)

for rnd in range(50):
    # walk the graph with the current selection, fetching missing POMs
    while True:
        seen, stack, missing = set(), [ga for ga in [(g, a) for g, a, _ in roots]], set()
        requests, constraints = {}, {}
        while stack:
            ga = stack.pop()
            if ga in seen:
                continue
            seen.add(ga)
            m = pom(ga[0], ga[1], selected[ga])
            if m is None:
                missing.add((ga[0], ga[1], selected[ga]))
                continue
            for c in m['managed']:
                if c['v'] and c['scope'] != 'import':
                    constraints.setdefault((c['g'], c['a']), []).append(clean_version(c['v']))
            for d in m['deps']:
                if d['scope'] not in ('compile', 'runtime') or d['optional'] or not d['v']:
                    continue
                if d['g'] in skip or f"{d['g']}:{d['a']}" in skip:
                    continue
                dga = (d['g'], d['a'])
                dv = clean_version(d['v'])
                requests.setdefault(dga, []).append(dv)
                if dga not in selected:
                    selected[dga] = dv
                stack.append(dga)
        if not missing:
            break
        print(f'# fetching {len(missing)} POMs', file=sys.stderr)
        fetch(sorted(missing))
        if any(not os.path.exists(pom_path(*x)) for x in missing):
            sys.exit('could not fetch: ' + ', '.join(':'.join(x) for x in missing if not os.path.exists(pom_path(*x))))
    changed = False
    for ga in seen:
        if ga in force:
            continue
        cands = requests.get(ga, []) + [v for v in constraints.get(ga, []) if v]
        cands += [v for g, a, v in roots if (g, a) == ga]
        best = max(cands, key=vkey)
        if best != selected[ga] and vkey(best) > vkey(selected[ga]):
            selected[ga] = best; changed = True
    if not changed:
        break

X = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
for ga in sorted(seen):
    g, a = ga
    v = selected[ga]
    m = pom(g, a, v)
    names = {(d['g'], d['a']) for d in m['deps']}
    if (g, a + '-android') in names or (g, a + '-jvm') in names:
        kind = 'root'  # KMP umbrella: no classes of its own, skipped
    elif m['packaging'] in ('aar', 'jar', 'bundle'):
        kind = 'jar' if m['packaging'] == 'bundle' else m['packaging']
    else:
        kind = m['packaging']
    if POM:
        if kind in ('aar', 'jar'):
            t = '<type>aar</type>' if kind == 'aar' else ''
            print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}{X}</dependency>')
    else:
        print(f'{kind} {g}:{a}:{v}')
