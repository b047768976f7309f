#!/usr/bin/env bash
# Unpacks each AAR of target/aars (its classes into target/classes), then turns src/main/res and every unpacked AAR's res/ into R (the app's and each library's) and into
# the resource package that Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
target=$1
top=$(cd "$(dirname "$0")/.." && pwd)
gen=$target/generated-sources/r
out=$target/aapt
mkdir -p "$gen" "$out/com/android/tools"
res=()
pkgs=()
mkdir -p "$target/classes"
for file in "$target"/aars/*.aar; do
    aar=${file%.aar}
    rm -rf "$aar" && mkdir -p "$aar"
    (cd "$aar" && jar xf "$file")
    (cd "$target/classes" && jar xf "$aar/classes.jar" && rm -rf META-INF)
    if [ -d "$aar/res" ]; then
        res+=(-S "$aar/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d "$top/src/main/assets" ] && assets=(-A "$top/src/main/assets")
aapt package -f -m --auto-add-overlay -J "$gen" \
    -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${res[@]}" \
    --extra-packages "$extra" \
    "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$out/app.ap_"
cat > "$out/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/app.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_custom_package=dalmelio.netsurf_direct_us
PROPS
