#!/bin/bash
# Unzips each AAR into target/aar/<artifactId>/, then its classes (and its libs/*.jar) into
# target/classes. aapt 1 knows only <item type="id"/>, so the AARs' <id name="x"/> tags are turned
# into that form.
set -e
cp "$1/com/tbuonomo/dotsindicator/5.1.0/dotsindicator-5.1.0.aar" target/aar-files/com.tbuonomo.dotsindicator.aar
cd target
rm -rf aar && mkdir -p aar classes
for f in aar-files/*.aar; do
    n=$(basename "$f" .aar)
    unzip -qo "$f" -d "aar/$n"
    [ -d "aar/$n/res" ] && find "aar/$n/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
    for j in "aar/$n/classes.jar" aar/$n/libs/*.jar; do
        [ -f "$j" ] && unzip -qqo "$j" -d classes -x "META-INF/MANIFEST.MF" "META-INF/*.SF" "META-INF/*.RSA" "META-INF/*.DSA" "META-INF/versions/*" 2>/dev/null || true
    done
done
