set -e
rm -rf target/aar; mkdir -p target/aar target/classes
for f in target/aar-files/*.aar; do
  n=$(basename "$f" .aar); mkdir -p target/aar/$n; (cd target/aar/$n && unzip -qo ../../../$f)
  [ -f target/aar/$n/classes.jar ] && (cd target/classes && unzip -qo ../aar/$n/classes.jar -x 'META-INF/MANIFEST.MF' || [ $? = 11 ])
done
find target/aar -path "*/res/values*/*.xml" -exec sed -i -E 's#<id name="([^"]*)"( */>|></id>)#<item type="id" name="\1"/>#g' {} +
find target/aar -path "*/res/*.xml" -exec sed -i -E "/<attr name=\"android:lStar\"/d; s/ android:lStar=\"[^\"]*\"//g" {} +
out=target/generated-sources/r; mkdir -p $out
args=(); pk=()
for d in target/aar/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pk+=("$p")
done
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -J $out -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" -F target/resources.ap_
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=ai.openclaw.app
P
