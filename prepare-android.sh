#!/usr/bin/env bash
# Does what Android's build tools would, for Maven: unpacks the AARs that Maven copied into
# target/aar-main and target/aar-test, links the app's and the AARs' resources with Debian's aapt
# into R.java and target/resources.ap_, and tells Robolectric where those are.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/aar $t/generated-sources/aapt
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/aapt
res=()
packages=()
for scope in main test; do
  out=$t/classes
  [ $scope = test ] && out=$t/test-classes
  for aar in $t/aar-$scope/*.aar; do
    [ -e "$aar" ] || continue
    dir=$t/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $out
    if [ -s "$dir/R.txt" ] && [ -d "$dir/res" ]; then
      # aapt reads neither aapt2's <id name="X"/> nor API 31's android:lStar.
      sed -i -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' \
        "$dir"/res/values*/*.xml
      res+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/aapt -F $t/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.dormedex.drinking
EOF
