#!/usr/bin/env bash
# Run by Maven in generate-sources, after maven-dependency-plugin has copied the AARs into
# target/aar-main (the app's) and target/aar-test (the tests' own). Maven puts no AAR on a class
# path, so each AAR's classes are unpacked into target/classes (test-only ones into
# target/test-classes), and Debian's aapt links the AARs' resources with src/main/res into
# target/resources.ap_, writing R classes for the library packages. It also packages
# target/update.apk, the app at a higher versionCode, for the update stand-in.
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
out=target/generated-sources/aapt
rm -rf target/aar "$out"
mkdir -p target/aar "$out" target/classes target/test-classes/com/android/tools

res=()
packages=()
unpack() { # aar, folder for its classes
  local dir=target/aar/$(basename "$1" .aar)
  unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  # Only the app's AARs are linked.
  [ "$2" = target/classes ] || return 0
  if [ -d "$dir/res" ]; then
    # aapt v1 reads neither <id name=...> nor a format on an android: attr in a styleable.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*" \(name="android:\)/<attr \1/g' {} +
    res+=(-S "$dir/res")
  fi
  if [ -d "$dir/res" ] || [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
}
for aar in target/aar-main/*.aar; do unpack "$aar" target/classes; done
for aar in target/aar-test/*.aar; do
  [ -e "target/aar-main/$(basename "$aar")" ] || unpack "$aar" target/test-classes
done

link=(aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -I "$FRAMEWORK")
"${link[@]}" -m -J "$out" --extra-packages "$(IFS=:; echo "${packages[*]}")" -F target/resources.ap_
# These R classes are checked in under src/main/java and stay as written.
rm -f "$out"/com/prilavel/tv/R.java "$out"/androidx/recyclerview/R.java "$out"/androidx/lifecycle/runtime/R.java
"${link[@]}" --replace-version --version-code 2 --version-name 2.0 -F target/update.apk

cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.prilavel.tv
PROPS
