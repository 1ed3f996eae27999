#!/usr/bin/env bash
# Called by Maven (generate-sources) with the build folder: unpacks the AARs that Maven copied,
# puts their classes beside the app's, links every resource folder with aapt into R classes and a
# resource apk, and tells Robolectric where that apk, the manifest and the assets are.
set -euo pipefail
out="$1"
cd "$(dirname "$0")"
res=(-S src/main/res -S stubs/res)
pkgs=(com.xiaopo.flying.sticker com.xw.repo)
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/robolectric-config/com/android/tools"
for aar in "$out"/aars/*.aar; do
  d="$out/aar/$(basename "$aar" .aar)"
  [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$aar" -d "$d"; }
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out/classes"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" -F "$out/resources.ap_"
cat > "$out/robolectric-config/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$out/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.dorridor.fashion.phototoeditor
EOF
