#!/bin/bash
# Makes for this machine the keys the service calls need under katalog.plikow (the WS-Security
# keystore the Empatia calls are signed with, the ministry's public key reports are encrypted with).
# They are no licence. Keys already there are kept (renewing the certificate replaces the keystore).
set -e
cd "$(dirname "$0")/.."
USTAWIENIA=002_alimenty/src/main/resources/alimenty.properties
ustawienie() { sed -n "s/^$1=//p" $USTAWIENIA | tail -1; }
KATALOG=$(ustawienie katalog.plikow)
mkdir -p "$KATALOG/empatia"
KEYSTORE="$KATALOG/$(ustawienie keystore.filename)"
HASLO=$(ustawienie keystore.password)
if [ -n "$(ustawienie keystore.filename)" ] && [ ! -f "$KEYSTORE" ]; then
    keytool -genkeypair -noprompt -storetype PKCS12 -keystore "$KEYSTORE" -storepass "$HASLO" \
        -alias "$(ustawienie empatia.klucz.alias)" -keypass "$(ustawienie empatia.klucz.haslo)" \
        -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=system dziedzinowy, O=alimenty, C=PL"
fi
if [ ! -f "$KATALOG/empatia/mpipsFA.cer" ]; then
    TMP=$(mktemp -d)
    keytool -genkeypair -noprompt -storetype PKCS12 -keystore "$TMP/mpips.p12" -storepass mpipsFA \
        -alias mpipsFA -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=mpipsFA, O=ministerstwo, C=PL"
    keytool -exportcert -noprompt -keystore "$TMP/mpips.p12" -storepass mpipsFA -alias mpipsFA \
        -file "$KATALOG/empatia/mpipsFA.cer"
    rm -rf "$TMP"
fi
