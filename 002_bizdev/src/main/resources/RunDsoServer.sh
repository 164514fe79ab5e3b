#!/bin/sh
# Starts the DSO counter server (com.evrovan.bizdev.platform.dso.Server, loopback port 8530)
# from the classes this script sits beside; StartBean runs it and stops it through the client.
cd "$(dirname "$0")" || exit 1
exec "${JAVA_HOME:+$JAVA_HOME/bin/}java" -cp . com.evrovan.bizdev.platform.dso.Server
