#!/usr/bin/env bash
# Android build steps Maven has no plugin for: puts each AAR's classes on the class path
# and compiles the resources with Debian's aapt into R classes and a resources apk for Robolectric.
# Called by pom.xml at generate-sources with the project's base directory.
set -euo pipefail
cd "$1"
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar
unpack() { # $1 = folder of AARs, $2 = class output folder
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d=$T/aar/$(basename "$f" .aar)
    if [ ! -d "$d" ]; then
      unzip -qq -o "$f" -d "$d"
      unzip -qq -o "$d/classes.jar" -d "$2" -x 'META-INF/*'
      for j in "$d"/libs/*.jar; do
        if [ -e "$j" ]; then unzip -qq -o "$j" -d "$2" -x 'META-INF/*'; fi
      done
    fi
  done
}
unpack $T/aar-main $T/classes
unpack $T/aar-test $T/test-classes
args=() packages=com.megvii.faceidiol.sdk
for f in $T/aar-main/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  if [ -d "$d/res" ]; then args+=(-S "$d/res"); fi
  packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" --auto-add-overlay \
  --extra-packages "$packages" -I /usr/share/android-framework-res/framework-res.apk \
  -F $T/resources.ap_ -J $T/generated-sources/r
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.dordador.appmain
PROPS
