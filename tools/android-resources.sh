#!/usr/bin/env bash
# Build step called by pom.xml (generate-sources): unpacks the AARs that the dependency plugin
# copied into target/aar/<scope>, puts their classes on the class paths (compile scope into
# target/classes, test scope into target/test-classes), runs Debian's aapt over the app's res/ and
# the libraries' res/ to make the R classes and the resource APK, and tells Robolectric where those are.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes/META-INF" "$t/test-classes/META-INF" "$t/generated-sources/r" \
  "$t/test-classes/com/android/tools"
res=() packages=()
for aar in "$t"/aar/*/*.aar; do
  name=$(basename "$aar" .aar) d=$t/aar-x/$name out=$t/classes
  [ "$(basename "$(dirname "$aar")")" = test ] && out=$t/test-classes
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -d "$out"
    # Several libraries ship a module file of the same name; each must stay readable.
    for m in $(unzip -Z1 "$jar" 'META-INF/*.kotlin_module' 2>/dev/null); do
      mv "$out/$m" "$out/META-INF/$name-$(basename "$jar" .jar)-${m#META-INF/}"
    done
  done
  if [ "$out" = "$t/classes" ] && [ -d "$d/res" ]; then
    # aapt predates the aapt2 form <id name="x"/> and the attribute android:lStar.
    find "$d/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; /android:lStar/d' {} +
    res+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.elvodor.youtubeviews
PROPS
