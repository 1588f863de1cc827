#!/usr/bin/env python3
"""Writes the placeholder art under src/main/res: one solid shape per image (PNG), the loading GIF
and the coin sound (WAV). Standard library only; run from the worktree root:

    python3 tools/placeholder-art.py

Each image is a single flat shape in a colour of its family (file-type icons, tabs, statuses, ...),
so screens show something distinct where the code sets an image."""
import math
import os
import struct
import wave
import zlib

RES = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'res')


def rgba(hexstr):
    h = hexstr.lstrip('#')
    if len(h) == 6:
        h = 'FF' + h
    a, r, g, b = (int(h[i:i + 2], 16) for i in (0, 2, 4, 6))
    return (r, g, b, a)


def inside(shape, x, y, w, h, level=0):
    """Whether the pixel centre (x, y) lies in the shape on a w x h canvas."""
    cx, cy = x + 0.5, y + 0.5
    if shape == 'rect':
        return True
    if shape == 'circle':
        r = min(w, h) / 2.0
        return (cx - w / 2.0) ** 2 + (cy - h / 2.0) ** 2 <= r * r
    if shape == 'round':  # rounded rectangle, corner radius a quarter of the short side
        r = min(w, h) / 4.0
        dx = max(r - cx, cx - (w - r), 0)
        dy = max(r - cy, cy - (h - r), 0)
        return dx * dx + dy * dy <= r * r
    if shape == 'diamond':
        return abs(cx - w / 2.0) / (w / 2.0) + abs(cy - h / 2.0) / (h / 2.0) <= 1
    if shape in ('left', 'right', 'up', 'down'):  # triangle pointing that way, with a margin
        m = min(w, h) / 6.0
        u, v = {'left': (w - cx, cy), 'right': (cx, cy), 'up': (h - cy, cx), 'down': (cy, cx)}[shape]
        length = (w if shape in ('left', 'right') else h) - 2 * m
        across = (h if shape in ('left', 'right') else w)
        t = (u - m) / length  # 0 at the base, 1 at the tip
        if t < 0 or t > 1:
            return False
        half = (across / 2.0 - m) * (1 - t)
        return abs(v - across / 2.0) <= half
    if shape == 'bar':  # a bar filled from the bottom, level 0..6 (volume frames)
        top = h - (h - 4) * (level + 1) / 7.0
        return w * 0.2 <= cx <= w * 0.8 and cy >= top
    raise ValueError(shape)


def png(path, w, h, colour, shape, level=0):
    r, g, b, a = rgba(colour)
    rows = []
    for y in range(h):
        row = bytearray([0])
        for x in range(w):
            row += bytes((r, g, b, a)) if inside(shape, x, y, w, h, level) else b'\0\0\0\0'
        rows.append(bytes(row))

    def chunk(kind, data):
        c = struct.pack('>I', len(data)) + kind + data
        return c + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff)

    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0)) \
        + chunk(b'IDAT', zlib.compress(b''.join(rows), 9)) + chunk(b'IEND', b'')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as f:
        f.write(data)


def gif(path, size, frames, colour):
    """An endlessly looping GIF: one filled dot going round, one position per frame."""
    r, g, b, _ = rgba(colour)
    palette = bytes((255, 255, 255, r, g, b, 0, 0, 0, 0, 0, 0))  # 4 colours, 0 is transparent
    out = bytearray(b'GIF89a' + struct.pack('<HHBBB', size, size, 0xF1, 0, 0) + palette)
    out += b'\x21\xFF\x0BNETSCAPE2.0\x03\x01\x00\x00\x00'  # loop forever
    dot = size / 6.0
    for i in range(frames):
        ang = 2 * math.pi * i / frames
        px = size / 2.0 + (size / 2.0 - dot - 1) * math.sin(ang)
        py = size / 2.0 - (size / 2.0 - dot - 1) * math.cos(ang)
        pixels = [1 if (x + 0.5 - px) ** 2 + (y + 0.5 - py) ** 2 <= dot * dot else 0
                  for y in range(size) for x in range(size)]
        # graphic control: 10/100 s per frame, restore to background, colour 0 transparent
        out += b'\x21\xF9\x04\x09' + struct.pack('<H', 10) + b'\x00\x00'
        out += b'\x2C' + struct.pack('<HHHHB', 0, 0, size, size, 0)
        # LZW with minimum code size 2: a clear code before every two pixels keeps all codes at
        # 3 bits (no dictionary entry ever needs a wider code).
        codes = []
        for j in range(0, len(pixels), 2):
            codes.append(4)
            codes.extend(pixels[j:j + 2])
        codes.append(5)
        bits, nbits, stream = 0, 0, bytearray()
        for c in codes:
            bits |= c << nbits
            nbits += 3
            while nbits >= 8:
                stream.append(bits & 0xFF)
                bits >>= 8
                nbits -= 8
        if nbits:
            stream.append(bits & 0xFF)
        out.append(2)
        for j in range(0, len(stream), 255):
            block = stream[j:j + 255]
            out.append(len(block))
            out += block
        out.append(0)
    out += b'\x3B'
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as f:
        f.write(out)


def coins_wav(path):
    """A two-note chime (E6 then A6), 0.35 s, 16-bit mono 22.05 kHz."""
    rate = 22050
    samples = bytearray()
    for freq, dur in ((1318.5, 0.12), (1760.0, 0.23)):
        n = int(rate * dur)
        for k in range(n):
            env = math.exp(-4.0 * k / n) * min(1.0, k / 40.0)
            samples += struct.pack('<h', int(12000 * env * math.sin(2 * math.pi * freq * k / rate)))
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with wave.open(path, 'wb') as w:
        w.setnchannels(1)
        w.setsampwidth(2)
        w.setframerate(rate)
        w.writeframes(bytes(samples))


BLUE, BLUE_DARK, GREY = '#306FCD', '#1655B3', '#9E9E9E'

DRAWABLES = {
    # map
    'gps_point': (24, 24, '#2E6BE6', 'circle'),
    'ic_location_marker': (48, 48, '#E53935', 'down'),
    # navigation
    'ic_arrow_back_white_24dp': (48, 48, '#FFFFFF', 'left'),
    'ic_arrow_down': (24, 24, '#999999', 'down'),
    'ic_hashtag_16dp': (32, 32, '#26A69A', 'round'),
    # votes
    'ic_message_vote_img_single': (48, 48, '#FB8C00', 'circle'),
    'ic_message_vote_img_multi': (48, 48, '#8E24AA', 'round'),
    # selection mark in the forward list (the unselected one is a mipmap)
    'ic_notify_user_selected': (48, 48, BLUE, 'circle'),
    # red packets
    'ic_open_red_envelopes': (96, 96, '#FFA000', 'circle'),
    'open_rp': (96, 96, '#F5C242', 'circle'),
    # user statuses
    'ic_status_online_12dp': (24, 24, '#43A047', 'circle'),
    'ic_status_away_12dp': (24, 24, '#FFB300', 'circle'),
    'ic_status_busy_12dp': (24, 24, '#E53935', 'circle'),
    'ic_status_invisible_12dp': (24, 24, '#9E9E9E', 'circle'),
    # loading image shown by Glide
    'loading': (48, 48, '#BDBDBD', 'circle'),
    # voice recorder (com.ralrivan.voicebutton), drawn over a dark dialog
    'ic_recorder': (96, 96, '#90CAF9', 'circle'),
    'ic_voice_mic': (48, 72, '#FFFFFF', 'round'),
    'ic_voice_delete': (48, 48, '#EF5350', 'circle'),
    'ic_voice_tip': (48, 48, '#FFCA28', 'circle'),
    'record_cancel': (96, 96, '#E53935', 'round'),
    'simple_ic_voice_pop': (96, 96, '#616161', 'round'),
    'voice_to_short': (96, 96, '#FF7043', 'up'),
}
for level in range(7):
    DRAWABLES['volume_%d' % level] = (24, 72, '#FFFFFF', 'bar', level)

MIPMAPS = {
    'ic_launcher': (96, 96, BLUE, 'circle'),
    'tineco_logo': (96, 96, BLUE_DARK, 'round'),
    'icon_logo_long': (192, 48, BLUE_DARK, 'round'),
    'fc': (360, 640, '#E3F2FD', 'rect'),  # background of the shared QR poster
    # avatars' defaults
    'icon_avatar': (96, 96, '#78909C', 'circle'),
    'avatar_group': (96, 96, '#26A69A', 'circle'),
    'icon_group_avatar': (96, 96, '#00897B', 'circle'),
    'icon_organization_org': (96, 96, '#3F51B5', 'round'),
    # check marks: unselected grey, selected blue
    'gougou_icon': (48, 48, '#CCCCCC', 'circle'),
    'gougou_xuan': (48, 48, BLUE, 'circle'),
    'ic_notify_user_un_selected': (48, 48, '#DDDDDD', 'circle'),
    'ic_back': (48, 48, '#333333', 'left'),
    'top_icon_more': (32, 32, '#757575', 'circle'),
    # voice messages (last frame of the playing animation)
    'ic_voice_receive_play3': (48, 48, '#555555', 'right'),
    'ic_voice_sent_play3': (48, 48, BLUE_DARK, 'left'),
    # file types
    'icon_word_tip': (96, 96, '#1565C0', 'round'),
    'icon_excel_tip': (96, 96, '#2E7D32', 'round'),
    'icon_ppt_tip': (96, 96, '#E65100', 'round'),
    'icon_pdf_tip': (96, 96, '#C62828', 'round'),
    'icon_other_tip': (96, 96, '#757575', 'round'),
    'icon_vioce_tip': (96, 96, '#6A1B9A', 'round'),
    'icon_wen_zi': (96, 96, '#00838F', 'round'),
    'icon_video_above': (48, 48, '#99000000', 'circle'),  # play mark over video thumbnails
    'icon_red_packet_pin': (32, 32, '#E53935', 'circle'),
    # message composer: keyboard / voice toggle
    'icon_room_keyboard': (48, 48, '#607D8B', 'round'),
    'icon_room_voice': (48, 48, '#607D8B', 'circle'),
    # bottom tabs: grey, blue when chosen; one shape per tab
    'tab_message': (48, 48, GREY, 'circle'),
    'tab_message_choosed': (48, 48, BLUE, 'circle'),
    'tab_org': (48, 48, GREY, 'rect'),
    'tab_org_choosed': (48, 48, BLUE, 'rect'),
    'tab_find': (48, 48, GREY, 'diamond'),
    'tab_find_choosed': (48, 48, BLUE, 'diamond'),
    'tab_mine': (48, 48, GREY, 'up'),
    'tab_mine_choosed': (48, 48, BLUE, 'up'),
}

if __name__ == '__main__':
    for folder, table in (('drawable-nodpi', DRAWABLES), ('mipmap-nodpi', MIPMAPS)):
        for name, spec in table.items():
            png(os.path.join(RES, folder, name + '.png'), *spec)
    gif(os.path.join(RES, 'raw', 'load.gif'), 48, 8, BLUE)
    coins_wav(os.path.join(RES, 'raw', 'coins.wav'))
