#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR dependencies listed by
# maven-dependency-plugin onto the class path (the ones built on android.support are first
# rewritten to AndroidX by Jetify.java), links the app's and the libraries' resources with
# Debian's aapt into R classes and target/resources.ap_, and writes the config Robolectric reads.
# Argument: the class path of jetifier-processor.
set -euo pipefail
jetifier_cp=$1
cd "$(dirname "$0")/.."
top=$PWD
t=$top/target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"

# Unpacks each AAR of a list file into target/aar/<name>; prints the names.
unpack_list() {
  tr ':' '\n' < "$1" | grep '\.aar$' | while read -r aar; do
    name=$(basename "$aar" .aar)
    mkdir -p "$t/aar/$name"
    unzip -qo "$aar" -d "$t/aar/$name"
    echo "$name"
  done
}
main=$(unpack_list "$t/aar-main.txt")
tests=$(unpack_list "$t/aar-test.txt")

# AARs built on android.support (their classes name it and never AndroidX) go through Jetifier.
pairs=()
for name in $main; do
  unzip -p "$t/aar/$name/classes.jar" > "$t/aar/classes.tmp"
  if grep -ac 'android/support/' "$t/aar/classes.tmp" > /dev/null && ! grep -ac 'androidx/' "$t/aar/classes.tmp" > /dev/null; then
    aar=$(tr ':' '\n' < "$t/aar-main.txt" | grep "/$name.aar$")
    pairs+=("$aar" "$t/aar/$name.jetified.aar")
  fi
done
rm -f "$t/aar/classes.tmp"
if [ ${#pairs[@]} -gt 0 ]; then
  java -cp "$jetifier_cp" scripts/Jetify.java "${pairs[@]}"
  for ((i = 1; i < ${#pairs[@]}; i += 2)); do
    name=$(basename "${pairs[$i]}" .jetified.aar)
    rm -rf "$t/aar/$name"
    mkdir -p "$t/aar/$name"
    unzip -qo "${pairs[$i]}" -d "$t/aar/$name"
  done
fi

# Classes (classes.jar and libs/*.jar) go onto the main or the test class path.
extract_classes() {
  for jar in "$t/aar/$1/classes.jar" "$t/aar/$1"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  return 0
}
for name in $main; do extract_classes "$name" "$t/classes"; done
for name in $tests; do extract_classes "$name" "$t/test-classes"; done

# Debian's aapt (v1) needs a few aapt2 forms in library resources written the old way.
res_args=(-S src/main/res)
packages=com.yingyongduoduo.ad.net
for name in $main; do
  d=$t/aar/$name
  packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -d "$d/res" ] || continue
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's/<id name="\([^"]*\)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
    -e 's/\(<attr name="android:[^"]*"\)[[:space:]]*format="[^"]*"/\1/g' \
    -e 's/<attr format="[^"]*"[[:space:]]*\(name="android:\)/<attr \1/g' {} +
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/="@id\//="@+id\//g' {} +
  res_args+=(-S "$d/res")
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  --min-sdk-version 21 --target-sdk-version 29 \
  -M src/main/AndroidManifest.xml -I "$framework" "${res_args[@]}" -A src/main/assets \
  --extra-packages "$packages" -J "$t/generated-sources/r" -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.shouji.vidiopeiyingshi
PROPS
