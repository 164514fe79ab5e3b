#!/bin/sh
# Starts the DSO counter server (com.evrovan.bizdev.platform.dso.Server, loopback port 8530)
# from the classes beside this script or the jars of ../lib (a web app's WEB-INF/classes and
# WEB-INF/lib); StartBean runs it and stops it through the client.
cd "$(dirname "$0")" || exit 1
exec "${JAVA_HOME:+$JAVA_HOME/bin/}java" -cp ".:../lib/*" com.evrovan.bizdev.platform.dso.Server
