#!/usr/bin/env python3
"""Android resources for the Maven build (called by pom.xml in generate-sources).

1. Unpacks every AAR that Maven resolved (target/aars.txt, in Maven's order) into target/aar/<name>/
   and its classes.jar (and libs/*.jar) into target/classes, which is on every class path.
2. Rewrites the aapt2-only forms in the AARs' res/ that Debian's aapt (aapt 1) rejects.
3. Links src/main/res with every AAR's res/ against the framework resources: the resource apk that
   Robolectric loads, the app's R.java and target/R.txt.
4. Writes one R.java per library package (the symbols of its own R.txt, with the ids of this link)
   and, for the project's own packages listed in EXTRA_PACKAGES, a copy of the app's R.
5. Writes com/android/tools/test_config.properties for Robolectric.
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# the project's own packages whose code reads R
EXTRA_PACKAGES = ['com.belritra.datacapture.core', 'com.dranoro.android.secsettingsdesign',
                  'com.samsung.android.app.smartscan.plugin.scandit']

base, target, package = sys.argv[1], sys.argv[2], sys.argv[3]
classes = os.path.join(target, 'classes')
aar_dir = os.path.join(target, 'aar')
gen = os.path.join(target, 'generated-sources', 'aapt')
manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
res = os.path.join(base, 'src', 'main', 'res')
assets = os.path.join(base, 'src', 'main', 'assets')
apk = os.path.join(target, 'app-resources.ap_')


def aars():
    out = []
    for line in open(os.path.join(target, 'aars.txt')):
        m = re.search(r'(\S+):(\S+):aar:(\S+?):\w+:(/\S+\.aar)', line)
        if m:
            out.append((m.group(2) + '-' + m.group(3), m.group(4)))
    return out


def unpack(libs):
    stamp = os.path.join(classes, '.aar-classes')
    listing = '\n'.join(p for _, p in libs)
    if os.path.exists(stamp) and open(stamp).read() == listing:
        return
    shutil.rmtree(aar_dir, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    for name, path in libs:
        dest = os.path.join(aar_dir, name)
        with zipfile.ZipFile(path) as z:
            z.extractall(dest)
        jars = [os.path.join(dest, 'classes.jar')]
        libdir = os.path.join(dest, 'libs')
        if os.path.isdir(libdir):
            jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith('.jar')]
        for jar in jars:
            if not os.path.exists(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if (entry.endswith('module-info.class') or entry.startswith('META-INF/versions/')
                            or entry == 'META-INF/MANIFEST.MF' or entry.endswith('/')):
                        continue
                    out = os.path.join(classes, entry)
                    if not os.path.exists(out):
                        z.extract(entry, classes)
        rewrite(os.path.join(dest, 'res'))
    open(stamp, 'w').write(listing)


def rewrite(resdir):
    """aapt 1 knows <item type="id"> but not <id>, and no <attr format> redefining android: attributes."""
    if not os.path.isdir(resdir):
        return
    for folder in os.listdir(resdir):
        if not folder.startswith('values'):
            continue
        for f in os.listdir(os.path.join(resdir, folder)):
            path = os.path.join(resdir, folder, f)
            text = open(path, encoding='utf-8').read()
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', new)
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)


def newest(paths):
    t = 0
    for p in paths:
        if os.path.isfile(p):
            t = max(t, os.path.getmtime(p))
        for root, _, files in os.walk(p):
            for f in files:
                t = max(t, os.path.getmtime(os.path.join(root, f)))
    return t


def link(libs):
    inputs = [manifest, res, assets, os.path.join(target, 'aars.txt'), __file__]
    rtxt = os.path.join(target, 'R.txt')
    if os.path.exists(apk) and os.path.exists(rtxt) and os.path.getmtime(apk) >= newest(inputs):
        return False
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK, '-J', gen, '--output-text-symbols', target, '-F', apk]
    if os.path.isdir(res):
        cmd += ['-S', res]
    for name, _ in libs:
        r = os.path.join(aar_dir, name, 'res')
        if os.path.isdir(r) and os.listdir(r):
            cmd += ['-S', r]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)
    return True


def symbols(path):
    """(type, name) -> the R.txt line."""
    out = {}
    for line in open(path):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = line.rstrip('\n')
    return out


def write_r(pkg, lines):
    by_type = {}
    for line in lines:
        kind, typ, name, value = line.split(' ', 3)
        by_type.setdefault(typ, []).append((kind, name, value))
    out = ['package %s;' % pkg, '', 'public final class R {']
    for typ in sorted(by_type):
        out.append('  public static final class %s {' % typ)
        for kind, name, value in by_type[typ]:
            out.append('    public static final %s %s = %s;' % (kind, name, value))
        out.append('  }')
    out.append('}')
    folder = os.path.join(gen, *pkg.split('.'))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, 'R.java'), 'w').write('\n'.join(out) + '\n')


def library_rs(libs):
    linked = symbols(os.path.join(target, 'R.txt'))
    done = {package}
    for name, _ in libs:
        folder = os.path.join(aar_dir, name)
        rtxt = os.path.join(folder, 'R.txt')
        man = os.path.join(folder, 'AndroidManifest.xml')
        if not os.path.exists(rtxt) or not os.path.getsize(rtxt) or not os.path.exists(man):
            continue
        pkg = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read()).group(1)
        if pkg in done:
            continue
        done.add(pkg)
        write_r(pkg, [linked[k] for k in symbols(rtxt) if k in linked])
    for pkg in EXTRA_PACKAGES:
        write_r(pkg, list(linked.values()))


def robolectric_config():
    folder = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, 'test_config.properties'), 'w').write(
        'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
        % (manifest, apk, package))


libs = aars()
unpack(libs)
if link(libs):
    library_rs(libs)
robolectric_config()
