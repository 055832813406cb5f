#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): links the app's and the AAR libraries'
# resources (unpacked by build-tools/android-libs) with aapt into R classes and a resource APK,
# and writes the config that lets Robolectric load them.
set -euo pipefail
base=$1
t=$base/target
aarx=$base/build-tools/android-libs/target/aar-x
fwres=/usr/share/android-framework-res/framework-res.apk
resargs=(); pkgs=()
for d in "$aarx"/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    resargs+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
gen=$t/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  "${resargs[@]}" "${assets[@]}" -I "$fwres" -J "$gen" -F "$t/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.jalvirex.dance
PROPS
