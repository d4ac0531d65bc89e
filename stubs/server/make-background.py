#!/usr/bin/env python3
"""Writes background-teal.png: the stand-in's one shared virtual background, a plain teal 64x36 image."""
import struct, zlib, pathlib

W, H, RGB = 64, 36, (0x00, 0x80, 0x80)

def chunk(kind, data):
    return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xffffffff)

rows = b"".join(b"\x00" + bytes(RGB) * W for _ in range(H))
png = (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", W, H, 8, 2, 0, 0, 0))
       + chunk(b"IDAT", zlib.compress(rows, 9)) + chunk(b"IEND", b""))
pathlib.Path(__file__).with_name("background-teal.png").write_bytes(png)
