#!/bin/bash
# Run by pom.xml in generate-sources: unpacks the AARs that Maven copied to target/aars, puts their
# classes into target/classes, and links every resource with Debian's aapt into R and target/resources.ap_.
set -e
t=target
res="-S src/main/res"
packages=com.sollarel.commonlibrary
mkdir -p $t/classes $t/generated-sources/r
for aar in $t/aars/*.aar; do
    d=$t/aar/$(basename "$aar" .aar)
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $t/classes -x 'META-INF/*'
    done
    if [ -d "$d/res" ]; then
        # aapt v1 rejects the <id name="x"/> shorthand.
        find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
        res="$res -S $d/res"
        packages="$packages:$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
    --extra-packages $packages -F $t/resources.ap_
