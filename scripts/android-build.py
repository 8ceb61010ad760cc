#!/usr/bin/env python3
"""Android steps of the Maven build (run by exec-maven-plugin at generate-sources).

1. Unpacks the aars that copy-dependencies put in target/aars/{main,test}: their classes.jar and
   libs/*.jar go into target/classes (test-only aars into target/test-classes).
2. Rewrites the aars' res/ so that Debian's aapt 1 (framework API 29) accepts them.
3. One `aapt package` over src/main/res and every aar's res/ writes R.java for the app's and the
   libraries' packages and the resource apk that Robolectric runs on.
4. Builds the native stand-in library of stubs/native with gcc.
5. Writes the stub server's TLS key store and the trust store that the tests use.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.soltario.mobile"
# The app's own packages whose classes say R without importing com.soltario.mobile.R
APP_EXTRA = ["ar.gob.selrorel", "com.soltario.uikitmobile", "com.soltario.webkit", "com.soltario.core",
             "com.soltario.tutorial", "com.drareza.vuonboardingsdk", "com.drareza.capture"]
LSTAR = "0x01010647"
STUBS = os.path.join(BASE, "stubs", "java")


def run(*cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("failed: " + " ".join(cmd[:3]))
    return r.stdout


def replaced(entry):
    """A library class that a stand-in of stubs/java takes the place of (with its nested classes)."""
    return entry.endswith(".class") and os.path.exists(os.path.join(STUBS, entry[:-6].split("$")[0] + ".java"))


def unzip_jars(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                tmp = os.path.join(T, "jar.tmp")
                with open(tmp, "wb") as f:
                    f.write(z.read(n))
                with zipfile.ZipFile(tmp) as j:
                    for e in j.namelist():
                        if not e.endswith("/") and not e.startswith("META-INF/") and not replaced(e):
                            j.extract(e, dest)
                        elif e.startswith("META-INF/") and e.endswith(".kotlin_module"):
                            j.extract(e, dest)
                os.remove(tmp)


def rewrite_values(text):
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r"<id name=", '<item type="id" name=', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]+"', r"\1", text)
    text = re.sub(r'<attr\s+format="[^"]+"\s+(name="android:[^"]+")', r"<attr \1", text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="lStarPlaceholder" format="float"/>', text)
    return text, macros


def prepare_res(name, src, dest):
    """Copies an aar's res/ with the rewrites aapt 1 needs."""
    if os.path.isdir(dest):
        shutil.rmtree(dest)
    macros = {}
    for d in sorted(os.listdir(src)):
        m = re.search(r"-v(\d+)(?:-|$)", d)
        if m and int(m.group(1)) > 29:
            continue
        os.makedirs(os.path.join(dest, d))
        for f in os.listdir(os.path.join(src, d)):
            s = os.path.join(src, d, f)
            data = open(s, "rb").read()
            if f.endswith(".xml"):
                text = data.decode("utf-8")
                if d.startswith("values"):
                    text, mm = rewrite_values(text)
                    macros.update(mm)
                elif d.startswith("layout"):
                    text = text.replace('"@id/', '"@+id/')
                if not d.startswith("values"):
                    text = re.sub(r'\s*android:lStar="[^"]*"', "", text)
                data = text.encode("utf-8")
            open(os.path.join(dest, d, f), "wb").write(data)
    if macros:
        for p in glob.glob(os.path.join(dest, "*", "*.xml")):
            text = open(p, encoding="utf-8").read()
            new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            if new != text:
                open(p, "w", encoding="utf-8").write(new)


def aar_package(aar_dir):
    m = re.search(r'package="([^"]+)"', open(os.path.join(aar_dir, "AndroidManifest.xml"), encoding="utf-8").read())
    return m.group(1) if m else None


def patch_lstar(path):
    """aapt knows no android:lStar (API 31): put it back into the styleables that had it."""
    text = open(path, encoding="utf-8").read()
    m = re.search(r"int lStarPlaceholder\s*=\s*(0x[0-9a-f]+);", text)
    if not m:
        return
    ph = m.group(1)

    def fix(am):
        name, body = am.group(1), am.group(2)
        old = [x.strip() for x in body.split(",") if x.strip()]
        if ph not in old:
            return am.group(0)
        new = sorted([LSTAR if x == ph else x for x in old], key=lambda x: int(x, 16))
        out = "public static final int[] %s = {\n            %s\n        };" % (name, ", ".join(new))
        rest = am.group(3)

        def index(fm):
            field, i = fm.group(1), int(fm.group(2))
            attr = old[i]
            if attr == ph:
                field = name + "_android_lStar"
            return "public static final int %s = %d;" % (field, new.index(LSTAR if attr == ph else attr))
        rest = re.sub(r"public static final int (%s_\w+)\s*=\s*(\d+);" % name, index, rest)
        return out + rest

    text = re.sub(r"public static final int\[\] (\w+) = \{([^}]*)\};((?:\s*(?:/\*\*(?:(?!\*/).)*\*/\s*)?public static final int \w+\s*=\s*\d+;)*)",
                  fix, text, flags=re.S)
    open(path, "w", encoding="utf-8").write(text)


def navigation_class(r_path, xml_dir):
    """aapt 1 has no navigation type: graphs live in res/xml, R.navigation names them."""
    text = open(r_path, encoding="utf-8").read()
    xml = re.search(r"public static final class xml \{(.*?)\n    \}", text, re.S)
    if not xml:
        return
    graphs = set()
    for p in glob.glob(os.path.join(xml_dir, "*.xml")):
        if "<navigation" in open(p, encoding="utf-8").read():
            graphs.add(os.path.basename(p)[:-4])
    fields = [l for l in xml.group(1).splitlines() if re.search(r"int (\w+)=", l) and re.search(r"int (\w+)=", l).group(1) in graphs]
    cls = "    public static final class navigation {\n" + "\n".join(fields) + "\n    }\n"
    text = text.replace("public final class R {\n", "public final class R {\n" + cls, 1)
    open(r_path, "w", encoding="utf-8").write(text)


def main():
    os.makedirs(os.path.join(T, "classes"), exist_ok=True)
    os.makedirs(os.path.join(T, "test-classes"), exist_ok=True)
    main_aars = sorted(glob.glob(os.path.join(T, "aars", "main", "*.aar")))
    test_aars = [a for a in sorted(glob.glob(os.path.join(T, "aars", "test", "*.aar")))
                 if not os.path.exists(os.path.join(T, "aars", "main", os.path.basename(a)))]
    res_dirs, packages = [], []
    for aar in main_aars:
        name = os.path.basename(aar)[:-4]
        d = os.path.join(T, "aar", name)
        if not os.path.isdir(d):
            with zipfile.ZipFile(aar) as z:
                z.extractall(d)
        if not os.path.exists(os.path.join(d, ".unpacked")):
            unzip_jars(aar, os.path.join(T, "classes"))
            open(os.path.join(d, ".unpacked"), "w").close()
        rtxt = os.path.join(d, "R.txt")
        if os.path.isdir(os.path.join(d, "res")) and os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            dest = os.path.join(T, "aar-res", name)
            if not os.path.isdir(dest):
                prepare_res(name, os.path.join(d, "res"), dest)
            res_dirs.append(dest)
            pkg = aar_package(d)
            if pkg and pkg not in packages:
                packages.append(pkg)
    for aar in test_aars:
        if not os.path.exists(aar + ".unpacked"):
            unzip_jars(aar, os.path.join(T, "test-classes"))
            open(aar + ".unpacked", "w").close()

    # without --maven (a check by hand) R and the apk go to /tmp, so that a running build is untouched
    out = T if "--maven" in sys.argv else os.environ.get("ANDROID_BUILD_OUT", "/tmp/android-build")
    gen = os.path.join(out, "generated-sources", "r")
    if os.path.isdir(gen):
        shutil.rmtree(gen)
    os.makedirs(gen)
    res = os.path.join(BASE, "src", "main", "res")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(BASE, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK,
           "-J", gen, "-F", os.path.join(out, "app.apk"),
           "--extra-packages", ":".join(APP_EXTRA + packages), "-S", res]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(BASE, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    run(*cmd)
    # the first commit's own R of the wallet SDK stays as written
    own = os.path.join(gen, "com", "fennevio", "androidsdk", "goid", "R.java")
    if os.path.exists(own):
        os.remove(own)
    for r in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        patch_lstar(r)
    navigation_class(os.path.join(gen, *APP_PACKAGE.split("."), "R.java"), os.path.join(res, "xml"))
    if out != T:
        return

    cfg = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(T, "app.apk"))
        f.write("android_merged_manifest=%s\n" % os.path.join(BASE, "src", "main", "AndroidManifest.xml"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)

    native = os.path.join(T, "native")
    os.makedirs(native, exist_ok=True)
    java_home = os.environ.get("JAVA_HOME") or os.path.dirname(os.path.dirname(os.path.realpath(shutil.which("javac"))))
    for c in glob.glob(os.path.join(BASE, "stubs", "native", "*.c")):
        run("gcc", "-shared", "-fPIC", "-O2", "-I" + os.path.join(java_home, "include"),
            "-I" + os.path.join(java_home, "include", "linux"),
            '-DSTUB_SETTINGS_PATH="%s"' % os.path.join(T, "stubs", "settings.properties"),
            "-o", os.path.join(native, "libmi-argentina-lib.so"), c)

    tls = os.path.join(T, "stubs")
    key = os.path.join(tls, "stub-server.p12")
    if not os.path.exists(key):
        os.makedirs(tls, exist_ok=True)
        crt = os.path.join(tls, "stub-server.crt")
        run("keytool", "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
            "-dname", "CN=api2.service.example", "-ext",
            "SAN=dns:api2.service.example,dns:id.service.example,dns:auth.example,dns:front-app.example,"
            "dns:onboarding.service.example,dns:front-app.portal.example", "-keystore", key, "-storetype", "PKCS12",
            "-storepass", "changeit", "-keypass", "changeit")
        run("keytool", "-exportcert", "-rfc", "-alias", "stub", "-keystore", key, "-storepass", "changeit", "-file", crt)
        run("keytool", "-importcert", "-noprompt", "-alias", "stub", "-file", crt, "-keystore",
            os.path.join(tls, "stub-truststore.p12"), "-storetype", "PKCS12", "-storepass", "changeit")
        pin = subprocess.run("openssl x509 -in %s -pubkey -noout | openssl pkey -pubin -outform der"
                             " | openssl dgst -sha256 -binary | base64" % crt,
                             shell=True, capture_output=True, text=True).stdout.strip()
        settings = open(os.path.join(BASE, "stubs", "settings.properties"), encoding="utf-8").read()
        settings = re.sub(r"(?m)^onBoardingPin=.*$", "onBoardingPin=" + pin, settings)
        open(os.path.join(tls, "settings.properties"), "w", encoding="utf-8").write(settings)


if __name__ == "__main__":
    main()
