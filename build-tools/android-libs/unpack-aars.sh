#!/usr/bin/env bash
# Unpacks each AAR: its classes (and libs/*.jar) into this module's output, its resources into
# aar-x/<name>/res with ids in the <item type="id"> form, the only one aapt reads.
set -euo pipefail
t=$1
stamp=$t/aar-unpacked.stamp
[ -f "$stamp" ] && [ "$(ls "$t/aars")" = "$(cat "$stamp")" ] && exit 0
rm -rf "$t/aar-x" "$t/classes"; mkdir -p "$t/aar-x" "$t/classes"
for a in "$t"/aars/*.aar; do
  d=$t/aar-x/$(basename "$a" .aar)
  mkdir -p "$d"; unzip -q -o "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$t/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$t/classes"; done
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
  fi
done
rm -f "$t/classes/META-INF/MANIFEST.MF"
ls "$t/aars" > "$stamp"
