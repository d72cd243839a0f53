#!/usr/bin/env bash
# Build step (generate-sources): puts the classes of every AAR that Maven copied into target/aars on the
# class path (unzipped into target/classes, test AARs into target/test-classes), then packages the app's
# manifest, res/ and assets with the AARs' res/ through Debian's aapt into target/resources.ap_ and
# writes R.java for the app, for every package given as an argument and for every AAR's package.
# Usage: android-resources.sh <basedir> <target> <r-package>...
set -euo pipefail
base=$1; target=$2; shift 2
framework=/usr/share/android-framework-res/framework-res.apk
[ -f "$framework" ] || { echo "missing $framework: apt-get install aapt android-framework-res" >&2; exit 1; }

unpack() { # <dir of aars> <classes dir>
  local aar name out
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); out=$target/aar/$name
    if [ ! -f "$out/.done" ] || [ "$aar" -nt "$out/.done" ]; then
      rm -rf "$out"; mkdir -p "$out"
      unzip -q -o "$aar" -d "$out"
      # aapt (1) knows no <id name=".."/> shorthand of aapt2: write it out as an <item type="id">
      if [ -d "$out/res" ]; then
        find "$out/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        # and no format on a framework attribute that a styleable names
        find "$out/res" -path '*/values*/*.xml' -exec sed -i -E 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
        # and no percentage written as a <dimen>
        find "$out/res" -path '*/values*/*.xml' -exec sed -i -E 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
        # and no plain number (a layout weight) written as a <dimen>
        find "$out/res" -path '*/values*/*.xml' -exec sed -i -E 's#<dimen name="([^"]+)">([0-9.]+)</dimen>#<item name="\1" type="dimen" format="float">\2</item>#g' {} +
        # and no forward "@id/x" to an id that the same layout declares further down: make them "@+id/x"
        find "$out/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
        # the API 29 framework has no attributes of API 30 and later: drop res folders for those levels
        find "$out/res" -maxdepth 1 -type d -regex '.*-v3[0-9]' -exec rm -rf {} +
        # nor android:lStar (API 31, core 1.7+), which a styleable names: take it out here, and put its
        # index back into the generated R after aapt (below), so that the library's code still reads it
        { grep -rl '<attr name="android:lStar"/>' "$out/res" || true; } | while read -r f; do
          python3 - "$f" >> "$out/.framework-attrs" <<'PY'
import re, sys
t = open(sys.argv[1], encoding='utf-8').read()
for m in re.finditer(r'<declare-styleable name="([^"]+)">(.*?)</declare-styleable>', t, re.S):
    if '<attr name="android:lStar"/>' in m.group(2):
        print(m.group(1).replace('.', '_'), 'lStar')
open(sys.argv[1], 'w', encoding='utf-8').write(re.sub(r'[ \t]*<attr name="android:lStar"/>\n?', '', t))
PY
        done
        # nor aapt2's <macro>s (Material Components 1.9+): put each macro's value where it is used
        if grep -rq '<macro ' "$out/res"; then python3 - "$out/res" <<'PY'
import os, re, sys
pat = re.compile(r'[ \t]*<macro name="([^"]+)">(.*?)</macro>[ \t]*\n?', re.S)
files = [os.path.join(d, f) for d, _, fs in os.walk(sys.argv[1]) for f in fs if f.endswith('.xml')]
macros = {}
for p in files:
    t = open(p, encoding='utf-8').read()
    if '<macro ' in t:
        macros.update((m.group(1), m.group(2).strip()) for m in pat.finditer(t))
        open(p, 'w', encoding='utf-8').write(pat.sub('', t))
def value(name):
    v = macros[name]
    return value(v[7:]) if v.startswith('@macro/') else v
for p in files:
    t = open(p, encoding='utf-8').read()
    if '@macro/' in t:
        open(p, 'w', encoding='utf-8').write(re.sub(r'@macro/([\w.]+)', lambda m: value(m.group(1)), t))
PY
        fi
      fi
      touch "$out/.done"
    fi
    if [ -f "$out/classes.jar" ]; then
      mkdir -p "$2"; unzip -q -o "$out/classes.jar" -d "$2"
    fi
  done
}
rm -f "$target"/aar/*/.listed
unpack "$target/aars" "$target/classes"
unpack "$target/test-aars" "$target/test-classes"

packages=("$@")
res_args=()
for aar in "$target"/aars/*.aar "$target"/test-aars/*.aar; do
  [ -e "$aar" ] || continue
  out=$target/aar/$(basename "$aar" .aar)
  [ -f "$out/AndroidManifest.xml" ] && [ ! -f "$out/.listed" ] || continue
  touch "$out/.listed"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then res_args+=(-S "$out/res"); fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'com.cylanix.sportsbook' | paste -sd: -)

mkdir -p "$target/generated-sources/r" "$base/src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$target/generated-sources/r" \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" \
  ${extra:+--extra-packages "$extra"} \
  -I "$framework" \
  -F "$target/resources.ap_"

# the framework attributes taken out of the AARs' styleables (above) go back into each R's styleable:
# the attribute's id into the array, in order, and an index field for it (ids as in API 31's android.R)
python3 - "$target/generated-sources/r" "$target/aar" <<'PY'
import glob, os, re, sys
ids = {'lStar': 0x01010647}
wanted = sorted({tuple(line.split()) for p in glob.glob(sys.argv[2] + '/*/.framework-attrs') for line in open(p) if line.strip()})
for d, _, fs in os.walk(sys.argv[1]):
    for f in fs:
        if f != 'R.java':
            continue
        p = os.path.join(d, f)
        t = open(p, encoding='utf-8').read()
        for styleable, attr in wanted:
            field = f'{styleable}_android_{attr}'
            m = re.search(r'(public static final int\[\] %s = \{)(.*?)(\};)' % styleable, t, re.S)
            if not m or f' {field} = ' in t:
                continue
            values = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
            at = sum(1 for v in values if v < ids[attr])
            values.insert(at, ids[attr])
            body = '\n            ' + ', '.join('0x%08x' % v for v in values) + '\n        '
            t = t[:m.start(2)] + body + t[m.end(2):]
            t = re.sub(r'(public static final int %s_\w+ = )(\d+);' % styleable,
                       lambda n: n.group(1) + str(int(n.group(2)) + (int(n.group(2)) >= at)) + ';', t)
            t = t.replace(m.group(1), f'public static final int {field} = {at};\n        ' + m.group(1), 1)
        open(p, 'w', encoding='utf-8').write(t)
PY
