#!/bin/bash
# Unpacks each AAR copied to target/aars (classes on the class path, res for aapt) and generates R
# for the app and its AAR packages with Debian's aapt; writes Robolectric's test_config.properties.
set -e
cd "$(dirname "$0")"
T=${1:-$PWD/target}
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/classes/com/android/tools"
RES=(-S src/main/res)
PKGS=()
for aar in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$aar" .aar)"
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; fi
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M AndroidManifest.xml "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$EXTRA" -F "$T/resources.ap_"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$T/resources.ap_" "$PWD/AndroidManifest.xml" \
  > "$T/classes/com/android/tools/test_config.properties"
