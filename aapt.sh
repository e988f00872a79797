#!/usr/bin/env bash
# Makes R and the resource apk with Debian's aapt: unzips each AAR (its classes into target/classes),
# mends what aapt v1 rejects in library resources, links them with the app's, compiles the R classes
# and writes the config through which Robolectric finds the resources.
set -euo pipefail
cd "$(dirname "$0")"
T=$1 FW=$2 A=$1/aar R=$1/r C=$1/classes
mkdir -p "$A" "$R" "$C" src/main/assets
for f in "$T"/aars/*.aar; do
  d=$A/$(basename "$f" .aar)
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$C"; done
done
find "$A" -path '*/res/values*/*.xml' -exec sed -i -E 's/<id name=/<item type="id" name=/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
find "$A" -path '*/res/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
res=() pkgs=()
for d in "$A"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
rm -rf "$R" && mkdir -p "$R"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I "$FW" -J "$R" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/app.ap_"
javac -nowarn -encoding UTF-8 --release 11 -d "$C" $(find "$R" -name '*.java')
mkdir -p "$C/com/android/tools"
cat > "$C/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
P
