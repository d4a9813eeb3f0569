#!/usr/bin/env bash
# Run by Maven at generate-sources (pom.xml): puts the AARs' classes where javac and surefire read
# them, compiles the resources with Debian's aapt into R classes and a resource apk for
# Robolectric, and makes the stand-in servers' key pair. Argument: Maven's target folder.
set -euo pipefail
t=$1
cd "$(dirname "$0")/.."
gen=$t/generated-sources/r
rm -rf "$t/aar-x" "$gen"
mkdir -p "$t/aar-x" "$gen" "$t/classes" "$t/test-classes/com/android/tools"

resdirs=()
pkgs=()
for aar in "$t"/aar/*.aar "$t"/aar-test/*.aar; do
    d=$t/aar-x/$(basename "$aar" .aar)
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    case "$aar" in */aar-test/*) out=$t/test-classes ;; *) out=$t/classes ;; esac
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    rm -rf "$out/META-INF"
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        resdirs+=(-S "$d/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
        # androidx.core.R ships in src/main/java with its own ids: aapt writes no second one.
        [ "$pkg" = androidx.core ] || pkgs+=("$pkg")
    fi
done

extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${resdirs[@]}" \
    -A src/main/assets \
    -J "$gen" --custom-package org.cocos2dx.farm --extra-packages "$extra" \
    -F "$t/resources.apk"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=org.cocos2dx.farm
PROPS

if [ ! -f "$t/standin.jks" ]; then
    keytool -genkeypair -keystore "$t/standin.jks" -storepass standin -keypass standin \
        -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=standin \
        -ext SAN=dns:logs.config.example,dns:event-service.example,dns:log-service.example,dns:logs.example >/dev/null 2>&1
fi
