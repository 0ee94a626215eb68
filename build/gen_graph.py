#!/usr/bin/env python3
"""Writes the root of the app's hand-written Dagger graph,
src/main/java/com/evriren/pgapp/pgapplication/app/di/DaggerAppComponentBuilder.java, from what the
last build compiled (no annotation processor runs). Run it after a build and build again:

  python3 build/gen_graph.py            # reads target/classes, writes the root (and injectors)

It reads the @Inject constructors, fields and methods of the compiled app classes by reflection,
the static producer methods of the tree's factory files (newInstance/provideX/create) and the field
each injector file's static method sets, and joins them: every binding is built through the tree's
factory file where there is one, else its @Inject constructor; an interface goes to its one
implementation; each injected field is set through the tree's injector method, else directly when
it is public, else through a <Class>_MembersInjector written next to the class. Every Activity,
Fragment, Service and Receiver with @Inject members (or a subcomponent file) gets a factory in the
DispatchingAndroidInjector, through its subcomponent interface where the tree has one. Bindings
are application singletons, except view models, views, fragments, dialogs, adapters and StoriesModel.
What stays unresolved is listed in target/graph-report.txt.
"""
import json
import os
import re
import subprocess
import sys

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
SRC = os.path.join(BASE, 'src', 'main', 'java')
PKG = 'com.evriren.pgapp.pgapplication.app.di'
OUT = os.path.join(SRC, *PKG.split('.'), 'DaggerAppComponentBuilder.java')
ROOT = PKG + '.DaggerAppComponentBuilder'
SCAN_PACKAGES = 'com.evriren,com.pg,app,security,com.zallador,com.jalvibex,com.braze,com.segment,dagger.android'
PGAPP = 'com.evriren.pgapp.pgapplication.app.PgApp'
ENTRY_BASES = ['android.app.Activity', 'androidx.fragment.app.Fragment', 'android.app.Fragment',
               'android.app.Service', 'android.content.BroadcastReceiver', 'android.content.ContentProvider']
UNSCOPED_BASES = ['androidx.lifecycle.ViewModel', 'android.view.View', 'androidx.fragment.app.Fragment',
                  'android.app.Dialog', 'androidx.recyclerview.widget.RecyclerView$Adapter', 'android.app.Activity',
                  # one story's pages and index, one for each story player (the first commit scopes it nowhere)
                  'com.evriren.pgapp.pgapplication.ui.story.presentation.StoriesModel']
# Interfaces with more than one implementation in the tree: the one the graph binds.
# Types bound more than once without a qualifier: the injection site's name picks the binding.
BY_NAME = ('kotlinx.coroutines.CoroutineDispatcher',)
PREFER = {
    'androidx.lifecycle.ViewModelProvider$Factory': 'com.evriren.pgapp.pgapplication.app.viewmodel.PgViewModelFactory',
}

SCAN_JAVA = r'''
import com.google.gson.GsonBuilder;
import java.io.*;
import java.lang.annotation.Annotation;
import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;

public class GraphScan {
    static String qual(Annotation[] anns) {
        for (Annotation a : anns)
            if (a.annotationType().isAnnotationPresent(javax.inject.Qualifier.class)) return a.annotationType().getName();
        return null;
    }
    static List<String> names(Type[] ts) {
        List<String> r = new ArrayList<>();
        for (Type t : ts) r.add(t.getTypeName());
        return r;
    }
    public static void main(String[] args) throws Exception {
        Path root = Paths.get(args[0]);
        List<String> names = new ArrayList<>();
        for (String pkg : args[1].split(",")) {
            Path d = root.resolve(pkg.replace('.', '/'));
            if (!Files.isDirectory(d)) continue;
            try (var s = Files.walk(d)) {
                s.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
                    String n = root.relativize(p).toString().replace(File.separatorChar, '.');
                    names.add(n.substring(0, n.length() - 6));
                });
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (String n : names) {
            if (n.matches(".*\\$\\d.*") || n.equals(args[3])) continue;
            Map<String, Object> r = new LinkedHashMap<>();
            try {
                Class<?> c = Class.forName(n, false, GraphScan.class.getClassLoader());
                if (c.isAnnotation() || c.isSynthetic() || c.isAnonymousClass() || c.isLocalClass()) continue;
                r.put("name", c.getName());
                r.put("canonical", c.getCanonicalName());
                boolean pub = true;
                for (Class<?> o = c; o != null; o = o.getDeclaringClass()) pub &= Modifier.isPublic(o.getModifiers());
                r.put("public", pub);
                r.put("abstract", Modifier.isAbstract(c.getModifiers()) || c.isInterface());
                r.put("interface", c.isInterface());
                r.put("inner", c.getDeclaringClass() != null && !Modifier.isStatic(c.getModifiers()));
                List<String> chain = new ArrayList<>();
                for (Class<?> s = c; s != null; s = s.getSuperclass()) chain.add(s.getName());
                r.put("chain", chain);
                List<String> ifs = new ArrayList<>();
                Deque<Type> todo = new ArrayDeque<>();
                for (Class<?> s = c; s != null; s = s.getSuperclass()) todo.addAll(Arrays.asList(s.getGenericInterfaces()));
                Set<String> seen = new HashSet<>();
                while (!todo.isEmpty()) {
                    Type t = todo.pop();
                    if (!seen.add(t.getTypeName())) continue;
                    ifs.add(t.getTypeName());
                    Class<?> raw = t instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) t).getRawType() : (Class<?>) t;
                    todo.addAll(Arrays.asList(raw.getGenericInterfaces()));
                }
                r.put("ifaces", ifs);
                List<Map<String, Object>> ctors = new ArrayList<>();
                for (Constructor<?> k : c.getDeclaredConstructors()) {
                    if (!k.isAnnotationPresent(javax.inject.Inject.class)) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("public", Modifier.isPublic(k.getModifiers()));
                    Type[] gp = k.getGenericParameterTypes();
                    Class<?>[] rp = k.getParameterTypes();
                    Annotation[][] pa = k.getParameterAnnotations();
                    List<String> ps = new ArrayList<>(), qs = new ArrayList<>(), ns = new ArrayList<>();
                    for (int i = 0; i < rp.length; i++) {
                        ps.add((gp.length == rp.length ? gp[i] : rp[i]).getTypeName());
                        ns.add(k.getParameters()[i].getName());
                        int j = i + pa.length - rp.length;
                        qs.add(j >= 0 && j < pa.length ? qual(pa[j]) : null);
                    }
                    m.put("params", ps);
                    m.put("quals", qs);
                    m.put("names", ns);
                    ctors.add(m);
                }
                r.put("ctors", ctors);
                boolean noarg = false;
                for (Constructor<?> k : c.getConstructors()) noarg |= k.getParameterCount() == 0;
                r.put("noarg", noarg);
                List<Map<String, Object>> fields = new ArrayList<>();
                for (Field f : c.getDeclaredFields()) {
                    if (!f.isAnnotationPresent(javax.inject.Inject.class)) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("name", f.getName());
                    m.put("type", f.getGenericType().getTypeName());
                    m.put("qual", qual(f.getAnnotations()));
                    m.put("public", Modifier.isPublic(f.getModifiers()));
                    m.put("private", Modifier.isPrivate(f.getModifiers()));
                    fields.add(m);
                }
                r.put("fields", fields);
                List<Map<String, Object>> methods = new ArrayList<>();
                for (Method mt : c.getDeclaredMethods()) {
                    if (mt.isSynthetic() || mt.isBridge()) continue;
                    boolean inj = mt.isAnnotationPresent(javax.inject.Inject.class);
                    boolean st = Modifier.isStatic(mt.getModifiers());
                    if (!inj && !(st && Modifier.isPublic(mt.getModifiers()))) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("name", mt.getName());
                    m.put("inject", inj);
                    m.put("static", st);
                    m.put("public", Modifier.isPublic(mt.getModifiers()));
                    m.put("params", names(mt.getGenericParameterTypes()));
                    List<String> qs = new ArrayList<>();
                    for (Annotation[] a : mt.getParameterAnnotations()) qs.add(qual(a));
                    m.put("quals", qs);
                    m.put("ret", mt.getGenericReturnType().getTypeName());
                    methods.add(m);
                }
                r.put("methods", methods);
                r.put("abstractMethods", (int) Arrays.stream(c.getDeclaredMethods()).filter(x -> Modifier.isAbstract(x.getModifiers())).count());
                out.add(r);
            } catch (Throwable e) {
                System.err.println("graph scan: skipped " + n + ": " + e);
            }
        }
        try (Writer w = new FileWriter(args[2])) {
            new GsonBuilder().serializeNulls().create().toJson(out, w);
        }
    }
}
'''


def run_scan():
    cp_file = os.path.join(TARGET, 'graph-classpath.txt')
    if not os.path.exists(cp_file):
        subprocess.run(['mvn', '-o', '-q', 'dependency:build-classpath', '-Dmdep.includeScope=test',
                        '-Dmdep.outputFile=' + cp_file], cwd=BASE, check=True)
    cp = open(cp_file).read().strip() + os.pathsep + os.path.join(TARGET, 'classes')
    work = os.path.join(TARGET, 'graph-scan')
    os.makedirs(work, exist_ok=True)
    with open(os.path.join(work, 'GraphScan.java'), 'w') as f:
        f.write(SCAN_JAVA)
    subprocess.run(['javac', '-nowarn', '-cp', cp, '-d', work, os.path.join(work, 'GraphScan.java')], check=True)
    out = os.path.join(TARGET, 'graph-scan.json')
    subprocess.run(['java', '-cp', work + os.pathsep + cp, 'GraphScan', os.path.join(TARGET, 'classes'),
                    SCAN_PACKAGES, out, ROOT], check=True)
    return json.load(open(out))


def injector_bodies():
    """(class, static method) -> the field its body assigns on its first parameter."""
    found = {}
    for root, _, files in os.walk(SRC):
        for name in files:
            if not name.endswith('.java'):
                continue
            text = open(os.path.join(root, name), encoding='utf-8', errors='replace').read()
            pkg = re.search(r'^\s*package\s+([\w.]+)\s*;', text, re.M)
            cls = re.search(r'\b(?:class|interface)\s+(\w+)', text)
            if not pkg or not cls:
                continue
            owner = pkg.group(1) + '.' + cls.group(1)
            for m in re.finditer(r'static\s+void\s+(\w+)\s*\(\s*(?:final\s+)?[\w.<>]+\s+(\w+)\s*,[^)]*\)\s*\{([^}]*)\}', text):
                a = re.search(re.escape(m.group(2)) + r'\s*\.\s*(\w+)\s*=', m.group(3))
                if a:
                    found[(owner, m.group(1))] = a.group(1)
    return found


def raw(t):
    return t.split('<', 1)[0].strip()


def args_of(t):
    if '<' not in t:
        return []
    inner = t[t.index('<') + 1:t.rindex('>')]
    out, depth, cur = [], 0, ''
    for ch in inner:
        if ch == ',' and depth == 0:
            out.append(cur.strip())
            cur = ''
            continue
        depth += ch == '<'
        depth -= ch == '>'
        cur += ch
    out.append(cur.strip())
    return [re.sub(r'^\?\s+extends\s+', '', a) for a in out]


def src(name):
    """Java source name of a binary class name."""
    return name.replace('$', '.')


class Graph:
    def __init__(self, classes, bodies):
        self.c = {r['name']: r for r in classes}
        self.bodies = bodies
        self.bindings = []      # [kind, type, expr-builder data]
        self.key = {}           # (type raw, hint) -> binding index
        self.unresolved = {}
        self.notes = []
        self.producers = {}
        for r in classes:
            if not any(raw(i) == 'javax.inject.Provider' for i in r['ifaces']):
                continue
            for m in r['methods']:
                if m['static'] and m['public'] and m['ret'] not in ('void', r['name']) \
                        and raw(m['ret']) not in ('javax.inject.Provider', 'java.lang.Object'):
                    self.producers.setdefault(raw(m['ret']), []).append((r['name'], m))
        self.resolving = set()
        # classes whose instance a producer method takes first, as Dagger's modules: built with new X()
        self.modules = {raw(m['params'][0]) for ps in self.producers.values() for _, m in ps if m['params']}

    def is_a(self, name, base):
        r = self.c.get(name)
        return r is not None and (base in r['chain'] or base in map(raw, r['ifaces']))

    def chain_has(self, name, bases):
        r = self.c.get(name)
        return r is not None and any(b in r['chain'] for b in bases)

    def resolve(self, t, hint=''):
        """Index of the binding for type t, or None."""
        r = raw(t)
        hint = hint if r in BY_NAME else ''
        k = (r, hint)
        if k in self.key:
            return self.key[k]
        if k in self.resolving:
            return None
        self.resolving.add(k)
        b = self._resolve(r, t, hint)
        self.resolving.discard(k)
        if b is None:
            self.unresolved.setdefault(t, hint)
            return None
        b['type'] = r
        self.bindings.append(b)
        self.key[k] = len(self.bindings) - 1
        return self.key[k]

    def _resolve(self, r, t, hint):
        if r == 'android.content.Context':
            return {'expr': 'AppContextFactory.create(appModule)', 'direct': True}
        if r in ('android.app.Application', 'androidx.multidex.MultiDexApplication', PGAPP):
            cast = PGAPP if PGAPP in self.c else 'android.app.Application'
            return {'expr': '(%s) AppContextFactory.provideContext(appModule)' % src(cast)}
        if r == 'android.content.res.AssetManager':
            return {'expr': 'appModule.provideAssetManager(AppContextFactory.provideContext(appModule))'}
        if r == 'dagger.android.DispatchingAndroidInjector':
            return {'expr': 'dagger.android.DispatchingAndroidInjector_Factory.newInstance('
                            'java.util.Collections.emptyMap(), injectors)'}
        if r == 'java.util.Map' and 'androidx.lifecycle.ViewModel' in t:
            return {'expr': 'viewModels', 'unscoped': True}
        for cand in self._producer_candidates(r, hint):
            owner, m = cand
            deps = [self.dep(p, q) for p, q in zip(m['params'], m['quals'])]
            if None in deps:
                continue
            args = []
            for p, d in zip(m['params'], deps):
                if d == 'module':
                    args.append('appModule')
                else:
                    args.append(self.use(d, p))
            return {'expr': '%s.%s(%s)' % (src(owner), m['name'], ', '.join(args)),
                    'unscoped': self.chain_has(r, UNSCOPED_BASES), 'members': r if r in self.c else None}
        if r in PREFER:
            i = self.resolve(PREFER[r])
            return None if i is None else {'alias': i}
        rec = self.c.get(r)
        if rec is None:
            return None
        if r in self.modules and not rec['abstract'] and not rec['ctors'] and rec.get('noarg') and rec['public']:
            return {'expr': 'new %s()' % src(r)}
        if not rec['abstract'] and rec['ctors'] and not rec['inner']:
            ctor = rec['ctors'][0]
            if not (ctor['public'] and rec['public']):
                self.notes.append('no accessible constructor or factory for %s' % r)
                return None
            deps = [self.dep(p, q, n) for p, q, n in zip(ctor['params'], ctor['quals'], ctor['names'])]
            if None in deps:
                return None
            expr = 'new %s(%s)' % (src(r), ', '.join(self.use(d, p) for d, p in zip(deps, ctor['params'])))
            return {'expr': expr, 'unscoped': self.chain_has(r, UNSCOPED_BASES), 'members': r}
        if rec['abstract']:
            impls = [n for n, x in self.c.items()
                     if n != r and not x['abstract'] and (r in x['chain'] or r in map(raw, x['ifaces']))
                     and (x['ctors'] or n in self.producers)]
            if r in PREFER and PREFER[r] in impls:
                impls = [PREFER[r]]
            for impl in sorted(impls, key=lambda n: (not n.endswith('Impl'), n)):
                i = self.resolve(impl)
                if i is not None:
                    if len(impls) > 1:
                        self.notes.append('%s bound to %s of %s' % (r, impl, ', '.join(sorted(impls))))
                    return {'alias': i}
        return None

    def _producer_candidates(self, r, hint):
        cands = self.producers.get(r, [])
        simple = r.rsplit('.', 1)[-1].split('$')[-1]

        def score(c):
            owner, m = c
            o = owner.rsplit('.', 1)[-1]
            s = 0
            if hint and hint.lower().replace('dispatcher', '') in (o + m['name']).lower():
                s -= 10
            if o in (simple + 'Factory', simple + '_Factory'):
                s -= 5
            return (s, owner, m['name'])
        return sorted(cands, key=score)

    def dep(self, p, q=None, hint=''):
        """Binding index, 'module', or a ('provider'|'lazy', index) pair; None if unresolvable."""
        r = raw(p)
        if r == PKG + '.AppModule':
            return 'module'
        if r in ('javax.inject.Provider', 'dagger.Lazy'):
            a = args_of(p)
            if not a:
                return None
            i = self.resolve(a[0], hint)
            return None if i is None else (('provider' if r == 'javax.inject.Provider' else 'lazy'), i)
        return self.resolve(p, hint)

    def use(self, d, p):
        if isinstance(d, tuple):
            kind, i = d
            return ('p%d' % i) if kind == 'provider' else ('dagger.internal.DoubleCheck.lazy(p%d)' % i)
        return '(%s) p%d.get()' % (src(raw(p)), d)


def main():
    classes = run_scan()
    g = Graph(classes, injector_bodies())
    c = g.c
    # which static methods can set a field: (declaring class, field) -> (owner, method, first param type)
    setters = {}
    for r in classes:
        for m in r['methods']:
            if not (m['static'] and m['public'] and len(m['params']) == 2 and m['ret'] == 'void'):
                continue
            target = raw(m['params'][0])
            field = g.bodies.get((r['name'], m['name']))
            if field is None and r['name'] == target + '_MembersInjector' and m['name'].startswith('inject'):
                field = m['name'][6:7].lower() + m['name'][7:]
            if field is None or target not in c:
                continue
            for d in c[target]['chain']:
                if d in c and any(f['name'] == field for f in c[d]['fields']):
                    # only a setter that takes the declaring class and the field's own type serves it
                    if d == target and any(f['name'] == field and (raw(m['params'][1]) in (raw(f['type']), 'java.lang.Object')
                                                                   or g.is_a(raw(f['type']), raw(m['params'][1])))
                                           for f in c[d]['fields']):
                        setters.setdefault((d, field), (r['name'], m['name'], target))
                    break

    member_code = {}   # declaring class -> list of statements (None if it has no members)
    new_injectors = {}  # declaring class -> [(field, type)]
    gaps = []

    def members_of(d):
        if d in member_code:
            return member_code[d]
        rec = c[d]
        lines = []
        for f in rec['fields']:
            i = g.dep(f['type'], f['qual'], f['name'])
            if i is None:
                gaps.append('%s.%s: no binding for %s' % (d, f['name'], f['type']))
                continue
            value = g.use(i, f['type'])
            s = setters.get((d, f['name']))
            if s:
                lines.append('%s.%s(instance, %s);' % (src(s[0]), s[1], g.use(i, f['type'])))
            elif f['public'] and rec['public']:
                lines.append('instance.%s = %s;' % (f['name'], value))
            elif not f['private'] and not foreign_injector(d):
                new_injectors.setdefault(d, []).append((f['name'], f['type']))
                lines.append('%s_MembersInjector.inject%s(instance, %s);' % (
                    src(d).rsplit('.', 1)[0] + '.' + d.rsplit('.', 1)[-1].replace('$', '_'),
                    f['name'][0].upper() + f['name'][1:], value))
            elif f['private']:
                gaps.append('%s.%s: private injected field' % (d, f['name']))
            else:
                gaps.append('%s.%s: %s is a file of the tree that is not compiled' % (d, f['name'], foreign_injector(d)))
        for m in rec['methods']:
            if not m['inject'] or m['static']:
                continue
            deps = [g.dep(p, q) for p, q in zip(m['params'], m['quals'])]
            if None in deps or not (m['public'] and rec['public']):
                gaps.append('%s.%s(): injected method not reachable' % (d, m['name']))
                continue
            lines.append('instance.%s(%s);' % (m['name'], ', '.join(g.use(x, p) for x, p in zip(deps, m['params']))))
        member_code[d] = lines
        return lines

    def has_members(name):
        return any(x in c and (c[x]['fields'] or any(m['inject'] for m in c[x]['methods'])) for x in c[name]['chain'])

    # subcomponent interfaces and the class each one injects
    subs = {}
    for r in classes:
        if not r['interface'] or r['abstractMethods']:
            continue
        inj = [i for i in r['ifaces'] if raw(i) == 'dagger.android.AndroidInjector']
        if not inj or r['name'].startswith('dagger.'):
            continue
        a = args_of(inj[0])
        if a:
            target = raw(a[0])
        else:
            stem = re.sub(r'Subcomponent\d*$', '', r['name'].rsplit('.', 1)[-1].split('$')[-1])
            pkg = r['name'].rsplit('.', 1)[0]
            target = pkg + '.' + stem
            if target not in c:
                same = [n for n in c if n.rsplit('.', 1)[-1] == stem]
                target = same[0] if len(same) == 1 else None
        if target is None or target not in c:
            continue
        if not r['public']:
            continue
        facs = [x['name'] for x in classes if x['name'].startswith(r['name'] + '$') and x['interface'] and x['public']
                and not x['abstractMethods'] and any(raw(i) == 'dagger.android.AndroidInjector$Factory' for i in x['ifaces'])]
        subs.setdefault(target, (r['name'], facs[0] if facs else None))

    entries = sorted(n for n, r in c.items()
                     if not r['abstract'] and r['public'] and not r['inner'] and not n.startswith('dagger.')
                     and any(b in r['chain'] for b in ENTRY_BASES)
                     and (has_members(n) or n in subs or any(x.startswith('dagger.android.') for x in r['chain'])))

    # resolve everything the entries and PgApp need
    targets = entries + ([PGAPP] if PGAPP in c else [])
    for t in targets:
        for d in reversed(c[t]['chain']):
            if d in c:
                members_of(d)
    view_models = []
    for n, r in sorted(c.items()):
        if 'androidx.lifecycle.ViewModel' in r['chain'] and not r['abstract'] and r['ctors'] and r['public']:
            i = g.resolve(n)
            if i is not None:
                view_models.append((n, i))
    # members of classes the graph constructs
    k = 0
    while k < len(g.bindings):
        b = g.bindings[k]
        if b.get('members') and has_members(b['members']):
            for d in reversed(c[b['members']]['chain']):
                if d in c:
                    members_of(d)
        k += 1

    write(g, c, entries, subs, member_code, view_models, targets)
    write_injectors(c, new_injectors)
    report = ['unresolved: %s (%s)' % (t, h) for t, h in sorted(g.unresolved.items())] + gaps + g.notes
    with open(os.path.join(TARGET, 'graph-report.txt'), 'w') as f:
        f.write('\n'.join(report) + '\n')
    print('gen_graph: %d bindings, %d injected classes, %d view models, %d lines in the report '
          '(target/graph-report.txt)' % (len(g.bindings), len(entries), len(view_models), len(report)))


def write(g, c, entries, subs, member_code, view_models, targets):
    L = []
    L.append('package %s;' % PKG)
    L.append('')
    L.append('import javax.inject.Provider;')
    L.append('')
    L.append('/**')
    L.append(' * Root of the hand-written Dagger graph, written by build/gen_graph.py from the classes that compile:')
    L.append(' * every binding through the factory file of the tree where there is one, every injected field')
    L.append(' * through its injector file, and a factory in the DispatchingAndroidInjector for each Activity,')
    L.append(' * Fragment, Service and Receiver that has @Inject members. Application singletons, except view')
    L.append(' * models, views, fragments, dialogs and adapters. Regenerate it, don\'t edit it.')
    L.append(' */')
    L.append('@SuppressWarnings({"unchecked", "rawtypes"})')
    L.append('public final class DaggerAppComponentBuilder implements PgAppComponent {')
    L.append('  private final AppModule appModule;')
    L.append('  private final java.util.Map<String, Provider<dagger.android.AndroidInjector.Factory<?>>> injectors = new java.util.HashMap<>();')
    L.append('  private final java.util.Map<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>> viewModels = new java.util.LinkedHashMap<>();')
    n = len(g.bindings)
    for s in range(0, n, 20):
        L.append('  private final Provider ' + ', '.join('p%d' % i for i in range(s, min(n, s + 20))) + ';')
    L.append('')
    L.append('  private DaggerAppComponentBuilder(AppModule appModule) {')
    L.append('    this.appModule = appModule;')
    for i, b in enumerate(g.bindings):
        if 'alias' in b:
            L.append('    p%d = p%d;' % (i, b['alias']) if b['alias'] < i else '    p%d = () -> p%d.get();' % (i, b['alias']))
        elif b.get('direct'):
            L.append('    p%d = %s;' % (i, b['expr']))
        else:
            body = b['expr']
            if b.get('members') and any(d in member_code and member_code[d] for d in c[b['members']]['chain']):
                body = 'inject%s(%s)' % (mname(b['members']), body)
            L.append('    p%d = %s(() -> %s);' % (i, 'unscoped' if b.get('unscoped') else 'singleton', body))
    for n_, i in view_models:
        L.append('    viewModels.put(%s.class, p%d);' % (src(n_), i))
    for e in entries:
        sub, fac = subs.get(e, (None, None))
        inj = '(%s) x -> inject%s((%s) x)' % (src(sub) if sub else 'dagger.android.AndroidInjector', mname(e), src(e))
        L.append('    injectors.put("%s", () -> (%s) instance -> %s);' % (
            e, src(fac) if fac else 'dagger.android.AndroidInjector.Factory', inj))
    L.append('  }')
    L.append('')
    L.append('  public static Builder builder() {')
    L.append('    return new Builder();')
    L.append('  }')
    L.append('')
    L.append('  private static Provider singleton(Provider provider) {')
    L.append('    return dagger.internal.DoubleCheck.provider(provider);')
    L.append('  }')
    L.append('')
    L.append('  private static Provider unscoped(Provider provider) {')
    L.append('    return provider;')
    L.append('  }')
    L.append('')
    L.append('  @Override')
    L.append('  public void inject(Object instance) {')
    if PGAPP in c:
        L.append('    inject%s((%s) instance);' % (mname(PGAPP), src(PGAPP)))
    L.append('  }')
    done = set()
    injected = set(targets) | {b['members'] for b in g.bindings if b.get('members')}
    for t in sorted(injected):
        chain = [d for d in reversed(c[t]['chain']) if d in c and member_code.get(d)]
        if t not in targets and not chain:
            continue
        L.append('')
        L.append('  private %s inject%s(%s instance) {' % (src(t), mname(t), src(t)))
        for d in chain:
            L.append('    members%s(instance);' % mname(d))
        L.append('    return instance;')
        L.append('  }')
        for d in chain:
            if d in done:
                continue
            done.add(d)
            L.append('')
            L.append('  private void members%s(%s instance) {' % (mname(d), src(d)))
            L.extend('    ' + s for s in member_code[d])
            L.append('  }')
    L.append('')
    L.append('  public static final class Builder {')
    L.append('    private AppModule appModule;')
    L.append('')
    L.append('    private Builder() {')
    L.append('    }')
    L.append('')
    L.append('    public Builder appModule(AppModule appModule) {')
    L.append('      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);')
    L.append('      return this;')
    L.append('    }')
    L.append('')
    L.append('    public PgAppComponent build() {')
    L.append('      dagger.internal.Preconditions.checkBuilderRequirement(appModule, AppModule.class);')
    L.append('      return new DaggerAppComponentBuilder(appModule);')
    L.append('    }')
    L.append('  }')
    L.append('}')
    with open(OUT, 'w') as f:
        f.write('\n'.join(L) + '\n')


METHOD_NAMES = {}


def mname(name):
    """A method-name suffix for a class: its simple name, made unique."""
    if name not in METHOD_NAMES:
        base = name.rsplit('.', 1)[-1].replace('$', '_')
        taken = set(METHOD_NAMES.values())
        n, i = base, 2
        while n in taken:
            n, i = base + str(i), i + 1
        METHOD_NAMES[name] = n
    return METHOD_NAMES[name]


def injector_path(d):
    pkg, simple = d.rsplit('.', 1)
    return os.path.join(SRC, *pkg.split('.'), simple.replace('$', '_') + '_MembersInjector.java')


def foreign_injector(d):
    """The path of a <Class>_MembersInjector file of the tree (not written here), which is never overwritten."""
    path = injector_path(d)
    if os.path.exists(path) and 'written by build/gen_graph.py' not in open(path, encoding='utf-8', errors='replace').read():
        return os.path.relpath(path, SRC)
    return None


def write_injectors(c, new_injectors):
    """A <Class>_MembersInjector next to each class whose injected fields no injector file sets."""
    for d, fields in sorted(new_injectors.items()):
        pkg, simple = d.rsplit('.', 1)
        name = simple.replace('$', '_') + '_MembersInjector'
        path = injector_path(d)
        L = ['package %s;' % pkg, '', '/**',
             ' * Sets the injected fields of %s that no other injector sets (written by build/gen_graph.py).' % src(simple),
             ' */', 'public abstract class %s {' % name]
        for f, t in fields:
            L.append('  public static void inject%s(%s instance, %s value) {' % (f[0].upper() + f[1:], src(simple), src(t)))
            L.append('    instance.%s = value;' % f)
            L.append('  }')
            L.append('')
        L[-1] = '}'
        with open(path, 'w') as fh:
            fh.write('\n'.join(L) + '\n')


if __name__ == '__main__':
    main()
