#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): unpacks the AAR libraries onto the class
# path, links the app's and the libraries' resources with aapt into R classes and a resource APK,
# and writes the config that lets Robolectric load them.
set -euo pipefail
base=$1
t=$base/target
fwres=/usr/share/android-framework-res/framework-res.apk
stamp=$t/aar-unpacked.stamp
mkdir -p "$t/classes" "$t/aar-x"
if [ ! -f "$stamp" ] || [ "$base/pom.xml" -nt "$stamp" ]; then
  rm -rf "$t/aar-x"; mkdir -p "$t/aar-x"
  for a in "$t"/aars/*.aar; do
    d=$t/aar-x/$(basename "$a" .aar)
    mkdir -p "$d"; unzip -q -o "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$t/classes"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$t/classes"; done
    if [ -d "$d/res" ]; then
      # aapt reads only the <item type="id"> form of an id declaration.
      find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
  done
  touch "$stamp"
fi
resargs=(); pkgs=()
for d in "$t"/aar-x/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && [ ! -f "$d/.no-aapt" ]; then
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
