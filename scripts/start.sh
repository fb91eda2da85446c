#!/bin/bash
# Starts Firebird (creating the database when absent), builds the war and runs it in Tomcat 9
# at http://localhost:8080/alimenty/.
set -e
cd "$(dirname "$0")/.."
scripts/firebird.sh
scripts/klucze.sh
mvn -q -B package -DskipTests
TOMCAT=target/tomcat/apache-tomcat-9.0.98
if [ ! -d $TOMCAT ]; then
    mvn -q -B dependency:copy -Dartifact=org.apache.tomcat:tomcat:9.0.98:zip -DoutputDirectory=target/tomcat
    (cd target/tomcat && unzip -q tomcat-9.0.98.zip && chmod +x apache-tomcat-9.0.98/bin/*.sh)
fi
rm -rf $TOMCAT/webapps/alimenty $TOMCAT/webapps/alimenty.war
cp target/alimenty.war $TOMCAT/webapps/
# The stand-in servers of the remote services (stubs/, zaslepki.SerwerUslug) run beside Tomcat.
pkill -f zaslepki.SerwerUslug || true
nohup java -cp "target/classes:target/alimenty/WEB-INF/lib/*:$TOMCAT/lib/servlet-api.jar" zaslepki.SerwerUslug > target/zaslepki.log 2>&1 &
# Backup and restore (gbak through Jaybird's service manager) log in to Firebird as gbak does.
ustawienie() { sed -n "s/^$1=//p" 002_alimenty/src/main/resources/alimenty.properties; }
export ISC_USER=$(ustawienie db.user) ISC_PASSWORD=$(ustawienie db.password)
CATALINA_OPTS="-Xmx2g -Dfile.encoding=UTF-8" $TOMCAT/bin/startup.sh >/dev/null
for i in $(seq 1 120); do
    curl -sf -o /dev/null http://localhost:8080/alimenty/jsf/login.xhtml && { echo "http://localhost:8080/alimenty/"; exit 0; }
    sleep 2
done
echo "Program nie wystartował: $TOMCAT/logs" >&2; exit 1
