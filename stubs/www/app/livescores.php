<html><head><title>Live scores</title></head><body><h1>Live scores</h1></body></html>
