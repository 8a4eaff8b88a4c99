#!/usr/bin/env python3
"""Stand-in for the app's Parse backend, which can't be had here.

Keeps each class's objects in a data file of its own, <data dir>/<Class>.json (a JSON array of
objects, each with its "objectId" and fields), read afresh for every request. It answers the
Parse SDK's query for a class, POST <server>/classes/<Class> with {"_method": "GET", "limit": n},
with {"results": [...]}, the first n objects of that class.

    python3 stubs/parse_server.py [data dir, default stubs/data] [port, default 1337]
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

DATA = sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(__file__), 'data')
PORT = int(sys.argv[2]) if len(sys.argv) > 2 else 1337


class ParseHandler(BaseHTTPRequestHandler):

    def do_POST(self):
        body = json.loads(self.rfile.read(int(self.headers.get('Content-Length', 0))) or b'{}')
        parts = self.path.split('?')[0].rstrip('/').split('/')
        if len(parts) < 2 or parts[-2] != 'classes' or body.get('_method') != 'GET':
            return self.answer(404, {'code': 119, 'error': 'not served by this stand-in'})
        path = os.path.join(DATA, os.path.basename(parts[-1]) + '.json')
        objects = []
        if os.path.exists(path):
            with open(path, encoding='utf-8') as f:
                objects = json.load(f)
        self.answer(200, {'results': objects[:int(body.get('limit', 100))]})

    def answer(self, status, document):
        data = json.dumps(document).encode('utf-8')
        self.send_response(status)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == '__main__':
    print(f'Parse stand-in on http://localhost:{PORT}/parse/, data in {DATA}', flush=True)
    ThreadingHTTPServer(('localhost', PORT), ParseHandler).serve_forever()
