#!/usr/bin/env python3
"""The Android part of the build, run by Maven in generate-sources.

1. Explodes the AARs that Maven copied (target/aar-files) under target/aar/ and unpacks their
   classes into target/classes (test-only AARs into target/test-classes).
2. Copies each library's res, rewritten so that Debian's aapt v1 takes it, under target/aar-res/.
3. Gathers the assets (src/main/assets and MathJax from npm) under target/assets, then runs aapt
   once: the app's R (target/generated-sources/r) and target/resources.ap_.
4. Writes each library's R (and the app's module packages' R) with the app's ids, each holding only
   its own names, and the test config that points Robolectric at the resources.
5. Copies src/main/java less build/not-yet-compiled.txt to target/src-compiled.
"""
import os, re, shutil, subprocess, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP = "com.garrino.examen"
MODULES = ["com.garrino.examen.data", "com.garrino.api.digiAuth", "com.garrino.asset.manager",
           "com.garrino.mediadownload"]


def explode():
    main = set(os.listdir(os.path.join(T, "aar-files/main")))
    libs = []
    for name in sorted(os.listdir(os.path.join(T, "aar-files/all"))):
        out = os.path.join(T, "aar", name[:-4])
        classes = os.path.join(T, "classes" if name in main else "test-classes")
        stamp = os.path.join(classes, ".unpacked-" + name)
        if not os.path.exists(stamp):
            with zipfile.ZipFile(os.path.join(T, "aar-files/all", name)) as z:
                z.extractall(out)
            jars = [os.path.join(out, "classes.jar")] + [
                os.path.join(out, "libs", j) for j in os.listdir(os.path.join(out, "libs"))
                if j.endswith(".jar")] if os.path.isdir(os.path.join(out, "libs")) else [
                os.path.join(out, "classes.jar")]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes, [n for n in z.namelist()
                                                if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
            open(stamp, "w").close()
        if name in main:
            libs.append(out)
    return libs


def package_of(lib):
    manifest = open(os.path.join(lib, "AndroidManifest.xml"), encoding="utf-8").read()
    return re.search(r'package="([^"]+)"', manifest).group(1)


def rewrite_values(text):
    text = re.sub(r"<!--.*?-->", "", text, flags=re.S)
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable(m):
        seen, out = set(), []
        for attr in re.finditer(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', m.group(2), re.S):
            a = attr.group(0)
            name = re.search(r'name="([^"]+)"', a).group(1)
            if name in seen:
                continue
            seen.add(name)
            if name == "android:lStar":
                a = '<attr name="android_lStar" format="float"/>'
            elif name.startswith("android:"):
                a = re.sub(r'\s*format="[^"]*"', "", a)
            out.append(a)
        return m.group(1) + "\n".join(out) + "</declare-styleable>"

    text = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)</declare-styleable>', styleable, text, flags=re.S)
    return text, macros


def rewrite_res(lib, dest):
    src = os.path.join(lib, "res")
    if os.path.isdir(dest):
        shutil.rmtree(dest)
    macros, files = {}, []
    for folder in os.listdir(src):
        v = re.search(r"-v(\d+)(-|$)", folder)
        if v and int(v.group(1)) >= 30:
            continue
        for f in os.listdir(os.path.join(src, folder)):
            files.append((folder, f))
    texts = {}
    for folder, f in files:
        path = os.path.join(src, folder, f)
        if f.endswith(".xml"):
            text = open(path, encoding="utf-8").read()
            if folder.startswith("values"):
                text, m = rewrite_values(text)
                macros.update(m)
            texts[(folder, f)] = text
    for folder, f in files:
        out = os.path.join(dest, folder, f)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        if (folder, f) in texts:
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], texts[(folder, f)])
            if not folder.startswith("values"):
                text = text.replace('"@id/', '"@+id/')
            open(out, "w", encoding="utf-8").write(text)
        else:
            shutil.copyfile(os.path.join(src, folder, f), out)


def parse_r(path):
    """(type, name) -> Java initializer text, from the R.java that aapt wrote."""
    values, kind = {}, None
    text = open(path, encoding="utf-8").read()
    for m in re.finditer(r"public static final class (\w+) \{|public static (?:final )?int(\[\])? (\w+)\s*=\s*([^;]+);", text):
        if m.group(1):
            kind = m.group(1)
        else:
            values[(kind, m.group(3))] = ("int[]" if m.group(2) else "int", " ".join(m.group(4).split()))
    return values


def write_r(package, names, values, out_root):
    by_kind = {}
    for kind, name in names:
        if (kind, name) in values:
            by_kind.setdefault(kind, []).append(name)
    lines = [f"package {package};", "", "public final class R {"]
    for kind in sorted(by_kind):
        lines.append(f"    public static final class {kind} {{")
        for name in sorted(set(by_kind[kind])):
            t, v = values[(kind, name)]
            lines.append(f"        public static {t} {name} = {v};")
        lines.append("    }")
    lines.append("}")
    out = os.path.join(out_root, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    open(out, "w", encoding="utf-8").write("\n".join(lines) + "\n")


def r_txt_names(lib):
    path = os.path.join(lib, "R.txt")
    if not os.path.exists(path):
        return []
    return [tuple(l.split()[1:3]) for l in open(path, encoding="utf-8") if l.strip()]


def compiled_sources():
    src, dest = os.path.join(ROOT, "src/main/java"), os.path.join(T, "src-compiled")
    skipped = {l.split("#")[0].strip() for l in open(os.path.join(ROOT, "build/not-yet-compiled.txt"))}
    if os.path.isdir(dest):
        shutil.rmtree(dest)
    for folder, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(folder, f), src)
            if rel not in skipped:
                os.makedirs(os.path.join(dest, os.path.dirname(rel)), exist_ok=True)
                shutil.copyfile(os.path.join(folder, f), os.path.join(dest, rel))
    return dest


def assets():
    """src/main/assets plus the MathJax files that its templates load (npm package mathjax@3)."""
    mathjax = os.path.join(T, "npm/node_modules/mathjax/es5")
    if not os.path.exists(os.path.join(mathjax, "tex-svg.js")):
        subprocess.run(["npm", "install", "--no-save", "--no-audit", "--no-fund", "--prefix",
                        os.path.join(T, "npm"), "mathjax@3"], check=True)
    dest = os.path.join(T, "assets")
    if os.path.isdir(dest):
        shutil.rmtree(dest)
    shutil.copytree(os.path.join(ROOT, "src/main/assets"), dest)
    shutil.copytree(os.path.join(mathjax, "input/tex/extensions"),
                    os.path.join(dest, "mathjax/es5/input/tex/extensions"))
    shutil.copy2(os.path.join(mathjax, "tex-svg.js"), os.path.join(dest, "mathjax/es5"))
    return dest


def main():
    libs = [lib for lib in explode() if os.path.exists(os.path.join(lib, "AndroidManifest.xml"))]
    res_dirs = []
    for lib in libs:
        if os.path.isdir(os.path.join(lib, "res")):
            dest = os.path.join(T, "aar-res", os.path.basename(lib))
            rewrite_res(lib, dest)
            if os.path.isdir(dest):
                res_dirs.append(dest)
    gen = os.path.join(T, "generated-sources/r")
    if os.path.isdir(gen):
        shutil.rmtree(gen)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(ROOT, "src/main/res")]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-A", assets()]
    cmd += ["-I", FRAMEWORK, "-J", gen, "-F", os.path.join(T, "resources.ap_")]
    subprocess.run(cmd, check=True)
    values = parse_r(os.path.join(gen, *APP.split("."), "R.java"))
    done = {APP}
    for lib in libs:
        package = package_of(lib)
        if package not in done:
            done.add(package)
            write_r(package, r_txt_names(lib), values, gen)
    src = compiled_sources()
    used = set()
    for folder, _, files in os.walk(src):
        for f in files:
            used.update(re.findall(r"\bR\.(\w+)\.(\w+)", open(os.path.join(folder, f), encoding="utf-8").read()))
    for package in MODULES:
        write_r(package, used, values, gen)
    config = os.path.join(T, "test-classes/com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    open(config, "w").write(f"android_resource_apk={T}/resources.ap_\n"
                            f"android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n"
                            f"android_custom_package={APP}\n")


main()
