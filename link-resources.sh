#!/bin/bash
# Run by Maven before compiling: unpacks the AARs, puts their classes on the class path (target/classes),
# links the app's resources with theirs into R.java and a resource apk with Debian's aapt, and
# tells Robolectric where that apk and the manifest are.
set -e
cd "$(dirname "$0")"
out=target
res=() packages=()
for file in $(find $out/aar -name '*.aar' | sort); do
  aar=${file%.aar}
  unzip -qo $file -d $aar
  [ -d $aar/res ] && res+=(-S $aar/res)
  packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $aar/AndroidManifest.xml | head -n 1))
  for jar in $aar/classes.jar $aar/libs/*.jar; do
    [ -f $jar ] && unzip -qo $jar -d $out/classes
  done
done
mkdir -p $out/generated-sources/r $out/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $out/generated-sources/r \
  -F $out/resources.ap_ --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > $out/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$out/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.ralvinex.whatsstoriessaver
PROPS
