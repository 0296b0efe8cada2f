#!/usr/bin/env python3
"""Writes the server replacement's placeholder media into data/media/ (run from stubs/server):
video.mp4 - 2 s of H.264 (Baseline, 32x16, one I_PCM frame a second, grey) in MP4, no sound;
audio.mp3 - 60 s of MPEG-2 Layer III silence (16 kHz mono, 8 kbit/s);
app.apk   - an empty zip archive: a download that is no package;
report.pdf - one page saying "Report", the financial reports' document."""
import struct
import zipfile


class Bits:
    def __init__(self):
        self.bits = []

    def u(self, n, v):
        self.bits += [(v >> i) & 1 for i in range(n - 1, -1, -1)]

    def ue(self, v):
        n = (v + 1).bit_length()
        self.u(n - 1, 0)
        self.u(n, v + 1)

    def align(self, bit):
        while len(self.bits) % 8:
            self.bits.append(bit)

    def trailing(self):
        self.bits.append(1)
        self.align(0)

    def bytes(self):
        return bytes(int(''.join(map(str, self.bits[i:i + 8])), 2) for i in range(0, len(self.bits), 8))


def nal(ref_idc, kind, rbsp):
    out, zeros = bytearray([ref_idc << 5 | kind]), 0
    for b in rbsp:  # emulation prevention
        if zeros >= 2 and b <= 3:
            out.append(3)
            zeros = 0
        out.append(b)
        zeros = zeros + 1 if b == 0 else 0
    return bytes(out)


def sps():
    b = Bits()
    b.u(8, 66)
    b.u(8, 0xC0)
    b.u(8, 10)
    for v in (0, 0, 2, 1):  # sps id, log2_max_frame_num-4, poc type, ref frames
        b.ue(v)
    b.u(1, 0)
    b.ue(1)  # width 2 macroblocks
    b.ue(0)  # height 1 macroblock
    b.u(4, 0b1100)  # frame_mbs_only, direct_8x8, no cropping, no vui
    b.trailing()
    return nal(3, 7, b.bytes())


def pps():
    b = Bits()
    b.ue(0)
    b.ue(0)
    b.u(2, 0)
    for v in (0, 0, 0):
        b.ue(v)
    b.u(3, 0)
    b.ue(0)  # qp, qs, chroma offset (se 0 == ue 0)
    b.ue(0)
    b.ue(0)
    b.u(3, 0b100)  # deblocking control present
    b.trailing()
    return nal(3, 8, b.bytes())


def idr(pic_id):
    b = Bits()
    b.ue(0)  # first mb
    b.ue(7)  # I slice
    b.ue(0)  # pps
    b.u(4, 0)  # frame_num
    b.ue(pic_id)
    b.u(2, 0)  # dec_ref_pic_marking
    b.ue(0)  # slice_qp_delta
    b.ue(1)  # deblocking off
    for mb in range(2):
        b.ue(25)  # I_PCM
        b.align(0)
        b.bits += [int(c) for byte in bytes([0x80] * 384) for c in format(byte, '08b')]
    b.trailing()
    return nal(3, 5, b.bytes())


def box(kind, *parts):
    body = b''.join(parts)
    return struct.pack('>I', 8 + len(body)) + kind + body


def full(kind, version_flags, *parts):
    return box(kind, struct.pack('>I', version_flags), *parts)


def mp4():
    s, p = sps(), pps()
    samples = [struct.pack('>I', len(f)) + f for f in (idr(0), idr(1))]
    scale, dur = 1000, 2000
    matrix = struct.pack('>9I', 0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)
    avcc = box(b'avcC', bytes([1, 66, 0xC0, 10, 0xFF, 0xE1]), struct.pack('>H', len(s)), s,
               bytes([1]), struct.pack('>H', len(p)), p)
    avc1 = box(b'avc1', bytes(6), struct.pack('>H', 1), bytes(16), struct.pack('>HHIIIH', 32, 16, 0x480000, 0x480000, 0, 1),
               bytes(32), struct.pack('>Hh', 24, -1), avcc)
    ftyp = box(b'ftyp', b'isom', struct.pack('>I', 512), b'isomavc1')

    def moov(mdat_start):
        offsets = [mdat_start + 8]
        offsets.append(offsets[0] + len(samples[0]))
        stbl = box(b'stbl', full(b'stsd', 0, struct.pack('>I', 1), avc1),
                   full(b'stts', 0, struct.pack('>III', 1, 2, scale)),
                   full(b'stss', 0, struct.pack('>III', 2, 1, 2)),
                   full(b'stsc', 0, struct.pack('>IIII', 1, 1, 1, 1)),
                   full(b'stsz', 0, struct.pack('>II', 0, 2), *[struct.pack('>I', len(x)) for x in samples]),
                   full(b'stco', 0, struct.pack('>I', 2), *[struct.pack('>I', o) for o in offsets]))
        minf = box(b'minf', full(b'vmhd', 1, bytes(8)),
                   box(b'dinf', full(b'dref', 0, struct.pack('>I', 1), full(b'url ', 1))), stbl)
        mdia = box(b'mdia', full(b'mdhd', 0, struct.pack('>IIIIHH', 0, 0, scale, dur, 0x55C4, 0)),
                   full(b'hdlr', 0, bytes(4), b'vide', bytes(12), b'video\0'), minf)
        tkhd = full(b'tkhd', 3, struct.pack('>IIIII', 0, 0, 1, 0, dur), bytes(8), struct.pack('>hhhH', 0, 0, 0, 0),
                    matrix, struct.pack('>II', 32 << 16, 16 << 16))
        mvhd = full(b'mvhd', 0, struct.pack('>IIII', 0, 0, scale, dur), struct.pack('>IH', 0x10000, 0x100), bytes(10),
                    matrix, bytes(24), struct.pack('>I', 2))
        return box(b'moov', mvhd, box(b'trak', tkhd, mdia))

    size = len(moov(0))
    return ftyp + moov(len(ftyp) + size) + box(b'mdat', *samples)


def mp3():
    # MPEG-2, Layer III, no CRC, 8 kbit/s, 16 kHz, mono: 36-byte frames of 576 samples; zero side info is silence.
    frame = bytes([0xFF, 0xF3, 0x18, 0xC0]) + bytes(32)
    return frame * 1667


def pdf():
    # One A4 page saying "Report"; the xref table gives each object's byte offset.
    text = b'BT /F1 24 Tf 72 760 Td (Report) Tj ET'
    objs = [b'<< /Type /Catalog /Pages 2 0 R >>', b'<< /Type /Pages /Kids [3 0 R] /Count 1 >>',
            b'<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>',
            b'<< /Length %d >>\nstream\n%s\nendstream' % (len(text), text),
            b'<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>']
    out, offsets = b'%PDF-1.4\n', []
    for i, body in enumerate(objs, 1):
        offsets.append(len(out))
        out += b'%d 0 obj\n' % i + body + b'\nendobj\n'
    xref = len(out)
    out += b'xref\n0 %d\n0000000000 65535 f \n' % (len(objs) + 1) + b''.join(b'%010d 00000 n \n' % o for o in offsets)
    return out + b'trailer\n<< /Size %d /Root 1 0 R >>\nstartxref\n%d\n%%%%EOF\n' % (len(objs) + 1, xref)


if __name__ == '__main__':
    with open('data/media/video.mp4', 'wb') as f:
        f.write(mp4())
    with open('data/media/audio.mp3', 'wb') as f:
        f.write(mp3())
    zipfile.ZipFile('data/media/app.apk', 'w').close()
    with open('data/media/report.pdf', 'wb') as f:
        f.write(pdf())
