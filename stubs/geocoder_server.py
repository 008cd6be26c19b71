#!/usr/bin/env python3
"""Stand-in for the geocoder service that GeocoderApiClient calls, which can't be had here.

Answers POST /api/geocoder/autocomplete and POST /api/geocoder/reverse from a places file.
Python 3's standard library only. Start: python3 stubs/geocoder_server.py [PORT] [PLACES_FILE]
(by default 8085 and the places.json beside this file); it listens on 127.0.0.1.
"""
import json
import math
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

# The keys of a place that AddressDetails.fromJson reads.
DETAIL_KEYS = ("source", "type", "name", "buildingNumber", "street", "district", "city",
               "municipality", "county", "country", "postCode", "addressLine",
               "formattedAddress", "lat", "lng", "placeId")


def unset(value):
    """The client sends an unset field as the string "null"."""
    return value is None or value == "null"


def point(value):
    """(lat, lng) from a {"lat", "lng"} object, or None when it or a component is unset."""
    if not isinstance(value, dict):
        return None
    lat, lng = value.get("lat"), value.get("lng")
    if not isinstance(lat, (int, float)) or not isinstance(lng, (int, float)):
        return None
    return lat, lng


def distance_km(place, at):
    lat1, lng1, lat2, lng2 = map(math.radians, (place["lat"], place["lng"], at[0], at[1]))
    a = (math.sin((lat2 - lat1) / 2) ** 2
         + math.cos(lat1) * math.cos(lat2) * math.sin((lng2 - lng1) / 2) ** 2)
    return 12742 * math.asin(math.sqrt(a))


def details(place):
    return {key: place[key] for key in DETAIL_KEYS if key in place}


def prediction(place, search_text):
    line1 = place.get("name") or " ".join(
        part for part in (place.get("street"), place.get("buildingNumber")) if part)
    line2 = ", ".join(part for part in (place.get("city"), place.get("country")) if part)
    return {"source": place["source"], "type": place["type"], "searchText": search_text,
            "addressLine1": line1, "addressLine2": line2,
            "href": place.get("href"), "placeId": place.get("placeId")}


def autocomplete(places, body):
    text, city = body.get("searchText"), body.get("cityName")
    if unset(text) or not text:
        return []
    found = [p for p in places
             if text.lower() in p.get("addressLine", "").lower()
             and (unset(city) or p.get("city") == city)]
    focus = point(body.get("focusPoint"))
    if focus:
        found.sort(key=lambda p: distance_km(p, focus))
    return [{"addressPrediction": prediction(p, text), "addressDetails": details(p)}
            for p in found]


def reverse(places, body):
    at = point(body.get("location"))
    if at is None or not places:
        return None
    return details(min(places, key=lambda p: distance_km(p, at)))


class Handler(BaseHTTPRequestHandler):
    places = []

    def do_POST(self):
        try:
            body = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))))
        except ValueError:
            body = None
        if not isinstance(body, dict):
            return self.reply(400, {"error": "body is not a JSON object"})
        if self.path == "/api/geocoder/autocomplete":
            return self.reply(200, autocomplete(self.places, body))
        if self.path == "/api/geocoder/reverse":
            found = reverse(self.places, body)
            if found is None:
                return self.reply(400, {"error": "location is unset"})
            return self.reply(200, found)
        self.reply(404, {"error": "no such endpoint"})

    def reply(self, code, value):
        out = json.dumps(value).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(out)))
        self.end_headers()
        self.wfile.write(out)


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8085
    path = sys.argv[2] if len(sys.argv) > 2 else os.path.join(
        os.path.dirname(os.path.abspath(__file__)), "places.json")
    with open(path, encoding="utf-8") as f:
        Handler.places = json.load(f)
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print(f"geocoder stand-in on http://127.0.0.1:{port} with {len(Handler.places)} places",
          flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
