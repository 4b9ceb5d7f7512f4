#!/usr/bin/env bash
# Turns the AARs that Maven copied into $1 into what a plain Java build can use: every classes.jar (and
# libs/*.jar) merged into $1/aar-classes.jar for the classpath, and the app's and the libraries' resources
# compiled by Debian's aapt into R.java (the app's package and each library's) and into the resource APK that
# Robolectric loads through test_config.properties.
set -euo pipefail
aars=$(cd "$1" && pwd)
top=$(cd "$(dirname "$0")/.." && pwd)
target="$top/target"
framework=/usr/share/android-framework-res/framework-res.apk
[ -f "$framework" ] || { echo "missing $framework: apt-get install aapt android-framework-res" >&2; exit 1; }

if [ "$aars/aar-classes.jar" -nt "$top/pom.xml" ] && [ -f "$aars/resources.ap_" ] \
   && [ -z "$(find "$top/src/main/res" "$top/src/main/AndroidManifest.xml" -newer "$aars/resources.ap_" | head -1)" ]; then
  exit 0
fi

rm -rf "$aars/x" "$aars/classes" && mkdir -p "$aars/x" "$aars/classes"
packages=()
resdirs=()
for aar in "$aars"/*.aar; do
  dir="$aars/x/$(basename "$aar" .aar)"
  mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$aars/classes"; fi
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$dir/res" ]; then
    # what Debian's aapt (Android 10) cannot read in newer libraries
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i \
      -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="android:lStar"\s*/>#<attr format="float" name="android_lStar"/>#g' \
      -e 's#<attr \(name="android:[^"]*"\) format="[^"]*"#<attr \1#g' \
      -e 's#<attr format="[^"]*" \(name="android:[^"]*"\)#<attr \1#g' {} +
    find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    resdirs+=(-S "$dir/res")
  fi
done

rm -rf "$aars/classes/META-INF"
(cd "$aars/classes" && jar cf "$aars/aar-classes.jar" .)

rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${resdirs[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$aars/resources.ap_" \
  --extra-packages "$extra"

props="$target/generated-test-resources/robolectric/com/android/tools"
mkdir -p "$props"
cat > "$props/test_config.properties" <<PROPS
android_resource_apk=$aars/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=pdf.converter.imagetopdf.jpgtopdf
PROPS
