#!/usr/bin/env bash
# Writes what the stand-in server and the app's JVM need: <outdir>/hosts (every host name the app uses,
# and localhost, at one loopback address) and <outdir>/stub-keystore.p12 (one self-signed key pair
# naming every https host; kept when present). Usage: make-env.sh <outdir> [loopback-address]
set -eu
out=${1:?usage: make-env.sh outdir [loopback-address]}
addr=${2:-127.0.0.1}
http="mobileapp.insurer.example mobileapp.example uploads.example mobileapp.company.example lms.company.example"
https="branch.insurer.example branch.example branch.company.example portal.example uploads.example server.example"
mkdir -p "$out"
for h in localhost $http $https; do echo "$addr $h"; done | awk '!seen[$2]++' > "$out/hosts"
if [ ! -f "$out/stub-keystore.p12" ]; then
    san="dns:localhost"
    for h in $https; do san="$san,dns:$h"; done
    "${JAVA_HOME:+$JAVA_HOME/bin/}keytool" -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stub server" \
        -ext "SAN=$san" -storetype PKCS12 -keystore "$out/stub-keystore.p12" \
        -storepass changeit -keypass changeit >/dev/null 2>&1
fi
