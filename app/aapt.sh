#!/bin/bash
# Makes R for com.stella.stella and for every AAR package, and the resource table Robolectric reads
# (target/app.ap_), with Debian's aapt from src/main/res and the AARs' res folders.
set -e
res=()
pkgs=()
for d in ../aars/target/aar/*/; do
    [ -d "$d/res" ] && res+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
done
mkdir -p target/generated-sources/r
extra=$(IFS=:; echo "${pkgs[*]}:com.hbb20.countrypicker")
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" -A ../src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    -F target/app.ap_ --extra-packages "$extra"
