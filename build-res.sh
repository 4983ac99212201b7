#!/bin/bash
# Run by Maven in generate-sources: unpacks the AARs that it copied to target/aar, puts their
# classes on the class paths, and compiles src/main/res with the AARs' res by Debian's aapt into
# target/app.ap_ and the library R classes. The app's own R.java is the committed one.
set -e
t=$PWD/target
for a in $t/aar/*/*.aar; do
  d=${a%.aar}; rm -rf $d; unzip -qo $a -d $d
  [[ $a == */aar/main/* ]] && out=$t/classes || out=$t/test-classes
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $out; done
  if [[ $out == */classes && -d $d/res ]]; then
    find $d/res -path '*/values*' -name '*.xml' -exec sed -i -E 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' {} +
    res+=" -S $d/res"
    pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  fi
done
rm -rf $t/generated-sources/r; mkdir -p $t/generated-sources/r $t/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${pkgs#:} \
  -J $t/generated-sources/r -F $t/app.ap_
rm $t/generated-sources/r/com/solraria/landscape/paper/R.java
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/app.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.solraria.landscape.paper
EOF
