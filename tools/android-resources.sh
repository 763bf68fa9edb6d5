#!/usr/bin/env bash
# Puts the classes of every AAR on the class path and compiles the app's and the libraries'
# resources with Debian's aapt into target/resources.ap_ and R sources (run by Maven in generate-sources).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
U=$T/aar
rm -rf "$U" "$T/generated-sources/r"
mkdir -p "$U" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

res=()
pkgs=()
unpack() { # <aar> <classes dir>
    local d="$U/$(basename "$1" .aar)"
    mkdir -p "$d"
    unzip -qo "$1" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
        # exit code 11: none of the excluded names is in this jar
        [ ! -f "$jar" ] || unzip -qqo "$jar" -d "$2" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' \
            'META-INF/MANIFEST.MF' 'META-INF/versions/*' 'module-info.class' > /dev/null || [ $? -eq 11 ]
    done
    if [ -d "$d/res" ]; then
        # aapt v1 rejects some library XML: patch the unzipped copies
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr[^>]*) format="[^"]*"([^>]*name="android:)#\1\2#g' \
            -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
        find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        res+=(-S "$d/res")
        if [ -s "$d/R.txt" ]; then
            pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
        fi
    fi
}

main=$(tr ':' '\n' < "$T/aars-main.txt" | grep . || true)
for aar in $main; do unpack "$aar" "$T/classes"; done
for aar in $(tr ':' '\n' < "$T/aars-test.txt" | grep . || true); do
    grep -qxF "$aar" <<< "$main" || unpack "$aar" "$T/test-classes"
done

extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" -A src/main/assets \
    -J "$T/generated-sources/r" -F "$T/resources.ap_" \
    --custom-package yuedu.lkeasd.book --extra-packages "$extra"
