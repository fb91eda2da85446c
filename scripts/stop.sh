#!/bin/bash
# Stops Tomcat and Firebird.
cd "$(dirname "$0")/.."
TOMCAT=target/tomcat/apache-tomcat-9.0.98
[ -x $TOMCAT/bin/shutdown.sh ] && $TOMCAT/bin/shutdown.sh 30 -force >/dev/null 2>&1
pkill -f zaslepki.SerwerUslug
pkill -x fbguard; pkill -x firebird
true
