#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the aars that copy-dependencies left in target/aar,
# puts their classes where javac and Surefire see them, makes R and the resource apk with Debian's
# aapt, and tells Robolectric where that apk is.
set -euo pipefail
t=target
for kind in main provided test; do
  for aar in "$t/aar/$kind"/*.aar; do
    [ -f "$aar" ] || continue
    d="$t/aar/x/$kind/$(basename "$aar" .aar)"
    [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$aar" -d "$d"; }
    out="$t/classes"; [ "$kind" = test ] && out="$t/test-classes"
    mkdir -p "$out"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
  done
done

# aapt1 wants <item type="id" name="x"/> where some aars write <id name="x"/>.
res=() packages=()
for d in "$t"/aar/x/main/*; do
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)")
  fi
done

mkdir -p "$t/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J "$t/generated-sources/r" -F "$t/resources.ap_"

mkdir -p "$t/test-classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_custom_package=com.solneza.tamilwordgame\n' "$PWD/$t/resources.ap_" \
  > "$t/test-classes/com/android/tools/test_config.properties"
