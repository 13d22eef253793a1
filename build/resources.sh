#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts each AAR's classes on the class path and makes R and the
# resource apk with Debian's aapt, then tells Robolectric where the merged manifest and resources are.
# Usage: build/resources.sh BUILD_DIR
set -euo pipefail
cd "$(dirname "$0")/.."
B=${1:-target}
mkdir -p "$B/classes" "$B/aar" "$B/generated-sources/r" "$B/test-classes/com/android/tools"
res=(-S src/main/res)
pkgs=()
for aar in "$B"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$B/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -qq -o "$jar" -d "$B/classes" -x 'META-INF/*' >/dev/null 2>&1 || [ $? -eq 11 ]; }
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$B/generated-sources/r" \
  -F "$B/resources.ap_" --extra-packages "$extra"
here=$(pwd)
case "$B" in /*) out="$B" ;; *) out="$here/$B" ;; esac
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$here/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=sljm.mindcloud
PROPS
