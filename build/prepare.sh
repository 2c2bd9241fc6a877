#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the AARs' classes on the class paths, makes R and
# target/resources.ap_ with aapt, and makes the settings that point the screens' service host
# names at the stand-in in stubs/service (a hosts file and a self-signed certificate).
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar" "$t/test-aar-classes" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-aar-classes" "$t/generated-sources/r"

res_args=()
packages=()
for scope in main test; do
    out=$t/classes
    [ "$scope" = test ] && out=$t/test-aar-classes
    for aar in "$t/aars/$scope"/*.aar; do
        dir=$t/aar/$(basename "$aar" .aar)
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
        done
        if [ "$scope" = main ] && [ -d "$dir/res" ]; then
            res_args+=(-S "$dir/res")
        fi
        if [ "$scope" = main ] && [ -s "$dir/R.txt" ]; then
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
        fi
    done
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"

hosts="www.imagehost.example www.photoservice.example www.appservice.example api.stickerhub.example"
printf '127.0.0.1 localhost %s\n::1 localhost\n' "$hosts" > "$t/stub-hosts"
if [ ! -f "$t/stub-truststore.p12" ]; then
    rm -f "$t/stub-keystore.p12" "$t/stub-service.cer"
    san=$(printf 'dns:%s,' $hosts)
    keytool -genkeypair -keystore "$t/stub-keystore.p12" -storetype PKCS12 -storepass stubpass \
        -alias service -keyalg RSA -keysize 2048 -validity 3650 -dname CN=www.imagehost.example \
        -ext "SAN=${san%,}" 2>/dev/null
    keytool -exportcert -keystore "$t/stub-keystore.p12" -storepass stubpass -alias service \
        -file "$t/stub-service.cer" 2>/dev/null
    keytool -importcert -noprompt -keystore "$t/stub-truststore.p12" -storetype PKCS12 \
        -storepass stubpass -alias service -file "$t/stub-service.cer" 2>/dev/null
fi
