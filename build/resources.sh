#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): takes each AAR that Maven copied into target/aar
# apart (classes.jar into target/classes, res/ into the resource table), then Debian's aapt builds
# src/main/res, the AARs' res/ and the manifest into target/resources.ap_ and the R classes of every
# package the code reads R from. Robolectric finds the result through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$PWD
t=target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p $t/classes/com/android/tools $t/aar-x
res=(-S src/main/res)
packages=com.components:com.money.xy:com.qq.e:com.money.common.sdk:com.bytedance.sdk.openadsdk
for aar in $t/aar/*.aar; do
    dir=$t/aar-x/$(basename "$aar" .aar)
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d $t/classes; fi
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    fi
done
gen=$t/generated-sources/r
rm -rf $gen && mkdir -p $gen
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    -I $framework -J $gen -F $t/resources.ap_ --extra-packages "$packages"
# ButterKnife's R2 is a copy of R.
sed 's/public final class R {/public final class R2 {/' $gen/com/components/R.java > $gen/com/components/R2.java
cat > $t/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$root/$t/resources.ap_
android_custom_package=com.talnodex.ksdzb
PROPS
