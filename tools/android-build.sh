#!/usr/bin/env bash
# Run by pom.xml in generate-sources. Takes out the AARs that Maven copied into target/aars: their
# classes go to target/classes (the test-only ones to target/test-classes), their res/ to aapt.
# Debian's aapt (v1) then makes R for the app, for each R package the sources import and for each
# library, and the resource table target/resources.ap_ that Robolectric loads.
# Usage: android-build.sh <basedir> <target dir> <R packages of the sources, ':'-separated>
set -euo pipefail
base=$1 target=$2 src_packages=$3
framework=/usr/share/android-framework-res/framework-res.apk
[ -f "$framework" ] || { echo "missing $framework: apt-get install android-framework-res" >&2; exit 1; }
command -v aapt >/dev/null || { echo "missing aapt: apt-get install aapt" >&2; exit 1; }

stamps=$target/aars/stamps
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$stamps"

# Syntax that aapt v1 does not read in AARs written for aapt2.
fix_res() {
  local res=$1
  find "$res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr)[[:space:]]+format="[^"]*"([[:space:]]+name="android:[^"]+")#\1\2#g' \
    -e 's#(<attr[[:space:]]+name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g'
  find "$res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#="@id/#="@+id/#g'
}

explode() { # <aar> <dir>
  if [ ! -d "$2" ] || [ "$1" -nt "$2" ]; then
    rm -rf "$2"; mkdir -p "$2"; unzip -q -o "$1" -d "$2"
    [ -d "$2/res" ] && fix_res "$2/res"
    touch "$2"
  fi
}

classes_into() { # <exploded aar> <classes dir>
  local stamp=$2/.aar-$(basename "$1")
  [ -f "$stamp" ] && return 0
  for jar in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
  done
  touch "$stamp"
}

res_args=()
packages=${src_packages//:/ }
for aar in "$target"/aars/main/*.aar; do
  dir=${aar%.aar}
  explode "$aar" "$dir"
  classes_into "$dir" "$target/classes"
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=" $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
  fi
done

# AARs that only the tests bring (androidx.test from Robolectric).
for aar in "$target"/aars/all/*.aar; do
  name=$(basename "$aar")
  [ -f "$target/aars/main/$name" ] && continue
  dir=${aar%.aar}
  explode "$aar" "$dir"
  classes_into "$dir" "$target/test-classes"
done

args=(package -f -m --auto-add-overlay
  -M "$base/src/main/AndroidManifest.xml" -I "$framework"
  -S "$base/src/main/res")
[ -d "$base/stubs/res" ] && args+=(-S "$base/stubs/res")
args+=("${res_args[@]}")
extra=$(printf '%s\n' $packages | sort -u | paste -sd: -)
args+=(-J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_")
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt "${args[@]}"
