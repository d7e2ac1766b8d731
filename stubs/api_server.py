#!/usr/bin/env python3
"""Stand-in for the seminar portal's API (the real one can't be reached from here).

Usage: python3 stubs/api_server.py DATA.json PORT
Serves on 127.0.0.1, under /api/, the routes the app's APIClient calls, from the data file
{"events": [...], "schedules": [...], "speakers": [...], "sponsors": [...], "photos": [...]}
where schedules, speakers, sponsors and photos carry event_id. Unknown ids and routes answer 404.
"""
import json
import re
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

LISTS = ("schedules", "speakers", "sponsors", "photos")


def answer(data, path):
    """Returns the JSON value for an API path, or None for 404."""
    parts = path.split("?")[0].strip("/").split("/")
    if parts[:1] != ["api"]:
        return None
    parts = parts[1:]
    events = {str(event["id"]): event for event in data.get("events", [])}
    if parts == ["events"]:
        return data.get("events", [])
    if len(parts) >= 2 and parts[0] == "events" and parts[1] in events:
        if len(parts) == 2:
            return events[parts[1]]
        if len(parts) == 3 and parts[2] in LISTS:
            return [item for item in data.get(parts[2], []) if str(item.get("event_id")) == parts[1]]
    if len(parts) == 2 and parts[0] == "speakers":
        return next((s for s in data.get("speakers", []) if str(s["id"]) == parts[1]), None)
    return None


class Handler(BaseHTTPRequestHandler):
    data = {}

    def do_GET(self):
        body = answer(self.data, self.path)
        payload = json.dumps(body if body is not None else {"error": "not found"}).encode("utf-8")
        self.send_response(200 if body is not None else 404)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)

    def log_message(self, format, *args):
        sys.stderr.write("api_server: %s\n" % (format % args))


def main():
    if len(sys.argv) != 3 or not re.fullmatch(r"\d+", sys.argv[2]):
        sys.exit("usage: api_server.py DATA.json PORT")
    with open(sys.argv[1], encoding="utf-8") as f:
        Handler.data = json.load(f)
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[2])), Handler)
    print("api_server: serving %s on http://127.0.0.1:%s/api/" % (sys.argv[1], sys.argv[2]), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
