#!/usr/bin/env bash
# Writes the hosts file and the https key store the stand-in server and the app's JVM use.
out=${1:-target}; addr=${2:-127.0.0.1}
mkdir -p "$out"
hosts="mobileapp.insurer.example mobileapp.example uploads.example mobileapp.company.example lms.company.example branch.insurer.example branch.example branch.company.example portal.example server.example"
{ for h in $hosts localhost; do echo "$addr $h"; done; } > "$out/hosts"
[ -f "$out/stub-keystore.p12" ] || keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=branch.insurer.example" -ext "SAN=$(for h in $hosts localhost; do printf 'dns:%s,' $h; done | sed 's/,$//')" \
  -keystore "$out/stub-keystore.p12" -storetype PKCS12 -storepass changeit -keypass changeit >/dev/null 2>&1
