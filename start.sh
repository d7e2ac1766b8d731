#!/usr/bin/env bash
# Starts the app here: the API stand-in on 127.0.0.1 with the sample data, then the launcher
# activity under Robolectric pointed at it; prints the main screen and stops the server.
set -euo pipefail
cd "$(dirname "$0")"
port=$(python3 -c 'import socket; s = socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')
python3 stubs/api_server.py stubs/sample-data.json "$port" 2>/dev/null &
server=$!
trap 'kill $server' EXIT
mvn -B -q test -Dtest=AppStart -Dseminarios.api.url="http://127.0.0.1:$port/api/"
