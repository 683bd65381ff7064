#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs, pins the first commit's resource ids, runs aapt
# to make R and the resource package, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar $T/generated-sources/r $T/generated-res/values $T/test-classes/com/android/tools

# Each AAR: its classes go to target/classes (tests' AARs to one folder of their own), its res to aapt.
res_args=() packages=(com.elrirel.ad.sea)
unpack() { # aar-file classes-dir [res]
  local dir=$T/aar/$(basename "$1" .aar)
  [ -d "$dir" ] || { mkdir -p "$dir" && unzip -qo "$1" -d "$dir"; }
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2" -x 'META-INF/*' && { unzip -qo "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$2" 2>/dev/null || true; }
  if [ -n "${3:-}" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
}
for aar in $T/aars/*.aar; do [ -e "$aar" ] && unpack "$aar" $T/classes res; done
for aar in $T/test-aars/*.aar; do
  [ -e "$aar" ] && [ ! -e "$T/aars/$(basename "$aar")" ] && unpack "$aar" $T/test-aars/classes
done

# The id tables of the first commit stay out of compilation; their numbers are pinned here.
python3 - "$T/generated-res/values/pinned.xml" src/main/res "${res_args[@]}" <<'PY'
import re, sys, pathlib
out, dirs = sys.argv[1], [a for a in sys.argv[2:] if a != "-S"]
defined = set()
for d in dirs:
    for f in pathlib.Path(d).glob("values*/*.xml"):
        defined |= {m.group(1) + "/" + m.group(2) for m in re.finditer(r'<(string|xml)\s+name="([^"]+)"', f.read_text(errors="replace"))}
    defined |= {"xml/" + f.stem for f in pathlib.Path(d).glob("xml/*.xml")}
lines = []
for table, kind in (("src/main/java/musicplayer/mp3/audioplayer/coolplay/R$id.java", "id"),
                    ("src/main/java/com/elrirel/ad/sea/R$string.java", "string"),
                    ("src/main/java/com/elrirel/ad/sea/R$xml.java", "xml")):
    for name, value in re.findall(r"int (\w+) = (\d+);", open(table).read()):
        if kind == "id":
            lines.append(f'  <item type="id" name="{name}"/>')
        elif kind + "/" + name not in defined:
            continue
        lines.append(f'  <public type="{kind}" name="{name}" id="0x{int(value):08x}"/>')
open(out, "w").write("<resources>\n" + "\n".join(lines) + "\n</resources>\n")
PY

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res -S $T/generated-res "${res_args[@]}" "${assets[@]}" -I $FRAMEWORK \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=musicplayer.mp3.audioplayer.coolplay
PROPS
