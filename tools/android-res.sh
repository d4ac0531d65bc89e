#!/usr/bin/env bash
set -euo pipefail
B=$PWD T=$PWD/target X=${1:-} M=$B/src/main/AndroidManifest.xml G=$T/generated-sources/r C=$T/classes
rm -rf "$G" "$T/android" "$C"; mkdir -p "$G" "$T/android/assets" "$C" "$T/test-classes/com/android/tools"
pkg() { grep -o 'package="[^"]*"' "$1" | head -1 | cut -d'"' -f2; }
A=$(pkg "$M") S=() L=()
skip() { [ "$1" = "$A" ] || [ -f "$B/src/main/java/${1//.//}/R.java" ]; }
for a in "$T"/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -d "$C"; done
  [ -s "$d/R.txt" ] && L+=("$(pkg "$d/AndroidManifest.xml")")
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || continue
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -E -e 's#<id name=#<item type="id" name=#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  S+=(-S "$d/res")
done
E=$(for p in ${X//:/ }; do skip "$p" || echo "$p"; done | paste -sd:)
aapt package -f -m --auto-add-overlay -M "$M" -S "$B/src/main/res" "${S[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$G" ${E:+--extra-packages "$E"} -F "$T/android/resources.ap_"
R=$G/${A//.//}/R.java; sed -i 's/public static final class/public static class/' "$R"
for p in $(printf '%s\n' "${L[@]}" | sort -u); do
  skip "$p" || [[ ":$E:" == *":$p:"* ]] && continue
  mkdir -p "$G/${p//.//}"; { echo "package $p; public final class R {"; grep -oE 'public static class [a-z]+' "$R" |
    cut -d' ' -f4 | sed "s/.*/public static final class & extends $A.R.& {}/"; echo "}"; } > "$G/${p//.//}/R.java"
done
javac -nowarn -d "$C" $(find "$G" -name R.java)
printf '%s\n' "android_merged_manifest=$M" "android_merged_assets=$T/android/assets" "android_custom_package=$A" \
  "android_resource_apk=$T/android/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
