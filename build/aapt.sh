#!/usr/bin/env bash
# Unpacks each AAR of target/aars (its classes into target/classes), then turns src/main/res and every unpacked AAR's res/ into R (the app's and each library's) and into
# the resource package that Robolectric reads through com/android/tools/test_config.properties,
# with the assets of the AARs and of src/main/assets merged (the app's win).
set -euo pipefail
target=$1
top=$(cd "$(dirname "$0")/.." && pwd)
gen=$target/generated-sources/r
out=$target/aapt
mkdir -p "$gen" "$out/com/android/tools"
res=()
pkgs=()
assets=$target/assets
rm -rf "$assets" && mkdir -p "$assets"
mkdir -p "$target/classes"
for file in "$target"/aars/*.aar; do
    aar=${file%.aar}
    rm -rf "$aar" && mkdir -p "$aar"
    (cd "$aar" && jar xf "$file")
    (cd "$target/classes" && jar xf "$aar/classes.jar" && rm -rf META-INF)
    [ -d "$aar/assets" ] && cp -r "$aar/assets/." "$assets"
    if [ -d "$aar/res" ]; then
        res+=(-S "$aar/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
[ -d "$top/src/main/assets" ] && cp -r "$top/src/main/assets/." "$assets"
aapt package -f -m --auto-add-overlay -J "$gen" \
    -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${res[@]}" \
    --extra-packages "$extra" \
    -A "$assets" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$out/app.ap_"
cat > "$out/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/app.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$assets
android_custom_package=dalmelio.netsurf_direct_us
PROPS
