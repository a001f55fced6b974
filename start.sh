#!/bin/bash
# Starts the app under Robolectric against the firmware server stand-in:
#   ./start.sh [DATA_DIR]   (stubs/server/data by default)
set -e
cd "$(dirname "$0")"
port=$(python3 -c 'import socket; s = socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')
java stubs/server/FirmwareServer.java "$port" "$(realpath "${1:-stubs/server/data}")" &
trap 'kill $!' EXIT
until (echo > "/dev/tcp/127.0.0.1/$port") 2>/dev/null; do sleep 0.2; done
mvn -q -B test -Dtest=Start -Dcanlist.endpoint="http://127.0.0.1:$port"
