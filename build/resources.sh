#!/bin/bash
# Build step (run by Maven in generate-sources):
# 1. stages the sources named in build/sources/*.txt (paths under src/main/java) into target/staged,
#    which is what the compilers build, so files join the build as they compile;
# 2. unpacks the AARs Maven copied into target/aar and puts their classes on the class path;
# 3. compiles app + library resources with Debian's aapt into the APK Robolectric reads, writing R classes.
set -e
T=target; mkdir -p $T/aar-x $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
rm -rf $T/staged; mkdir -p $T/staged
(cd src/main/java && cat ../../../build/sources/*.txt | grep -v '^\s*\(#\|$\)' | sort -u | xargs -r cp --parents -t ../../../$T/staged)
S=(-S src/main/res); pk=()
for a in $T/aar/*.aar; do
  d=$T/aar-x/$(basename "$a" .aar)
  if [ ! -f "$d/.done" ]; then
    mkdir -p "$d"; unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*'
    touch "$d/.done"
  fi
  # Kotlin finds a library's top-level functions (Koin's viewModel, inject...) through its kotlin_module.
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then S+=(-S "$d/res"); pk+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)); fi
done
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -J $T/generated-sources/r -M src/main/AndroidManifest.xml "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.latch.app
P
