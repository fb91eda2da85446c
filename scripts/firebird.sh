#!/bin/bash
# Installs Firebird 3 from Debian's packages when absent, starts it, sets the SYSDBA password the
# settings name, and creates the program's database from the schema and seed data when it is absent
# or was made from another version of them (the earlier file is kept beside it). With `nowa` (as
# .ci/run calls it) the database is made anew, so the tests run on a fresh one.
set -e
cd "$(dirname "$0")/.."
USTAWIENIA=002_alimenty/src/main/resources/alimenty.properties
ustawienie() { sed -n "s/^$1=//p" "$USTAWIENIA"; }
DB_URL=$(ustawienie db.url)
DB_PLIK=${DB_URL##*//}
DB_PLIK=/${DB_PLIK#/}; DB_PLIK=${DB_PLIK%%\?*}
DB_HASLO=$(ustawienie db.password)

if ! command -v isql-fb >/dev/null || [ ! -x /usr/sbin/fbguard ]; then
    export DEBIAN_FRONTEND=noninteractive
    apt-get update -q >/dev/null
    apt-get install -y -q firebird3.0-server firebird3.0-utils >/dev/null
fi
if ! pgrep -x firebird >/dev/null; then
    /usr/sbin/fbguard -daemon -forever
    for i in $(seq 1 30); do (echo > /dev/tcp/127.0.0.1/3050) 2>/dev/null && break; sleep 1; done
fi
# The install writes a random SYSDBA password; the settings name the one the program uses.
if ! fbsvcmgr localhost:service_mgr -user SYSDBA -password "$DB_HASLO" info_server_version >/dev/null 2>&1; then
    . /etc/firebird/3.0/SYSDBA.password
    gsec -user SYSDBA -password "$ISC_PASSWORD" -modify SYSDBA -pw "$DB_HASLO"
fi
[ "$1" = nowa ] && rm -f "$DB_PLIK"
SCHEMAT="002_alimenty/src/main/resources/db/schema.sql 002_alimenty/src/main/resources/db/dane.sql"
SUMA=$(cat $SCHEMAT | sha256sum | cut -d' ' -f1)
if [ -f "$DB_PLIK" ] && [ "$(cat "$DB_PLIK.schemat" 2>/dev/null)" != "$SUMA" ]; then
    mv "$DB_PLIK" "$DB_PLIK.$(date +%Y%m%d%H%M%S)"
    echo "Schemat się zmienił: poprzednia baza przeniesiona obok $DB_PLIK"
fi
if [ ! -f "$DB_PLIK" ]; then
    mkdir -p "$(dirname "$DB_PLIK")" && chown firebird:firebird "$(dirname "$DB_PLIK")"
    SKRYPT=$(mktemp)
    { echo "create database 'localhost:$DB_PLIK' user 'SYSDBA' password '$DB_HASLO' page_size 16384 default character set UTF8;"
      cat $SCHEMAT
      echo "commit;"; } > "$SKRYPT"
    isql-fb -q -bail -user SYSDBA -password "$DB_HASLO" -i "$SKRYPT"
    rm -f "$SKRYPT"
    echo "$SUMA" > "$DB_PLIK.schemat"
    echo "Utworzono bazę $DB_PLIK"
fi
