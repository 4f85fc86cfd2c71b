/*
 * Parses and checks the ten-byte header of an Mtx font: one version byte that must be 3, followed
 * by three offsets. Construction throws InvalidOperationException2 when the data is null or
 * shorter than ten bytes, the version differs, the second offset exceeds the third, or the third
 * lies past the end of the data.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.core.api.shared.impl.types.TypeHelper;

class MtxFontHeader {
    public byte   version;
    public int    firstBlockOffset;
    public int    dataBlockOffset;
    public int    codeBlockOffset;

    public MtxFontHeader(byte[] data) {
        if (data == null || data.length < 10) {
            throw new InvalidOperationException2("Header of Mtx font is shorter than 10 bytes. Maybe data is corrupted");
        }
        this.version = data[0];
        if (TypeHelper.toInt(this.version, 6) != TypeHelper.toInt((byte) 3, 6)) {
            throw new InvalidOperationException2("Version number must be 3. Maybe data is corrupted");
        }
        // Each offset is stored as three big-endian bytes.
        this.firstBlockOffset = TypeHelper.toInt(data[1], 6) << 16 | TypeHelper.toInt(data[2], 6) << 8  | TypeHelper.toInt(data[3], 6);
        this.dataBlockOffset  = TypeHelper.toInt(data[4], 6) << 16 | TypeHelper.toInt(data[5], 6) << 8  | TypeHelper.toInt(data[6], 6);
        this.codeBlockOffset  = TypeHelper.toInt(data[7], 6) << 16 | TypeHelper.toInt(data[8], 6) << 8  | TypeHelper.toInt(data[9], 6);
        if (this.dataBlockOffset > this.codeBlockOffset) {
            throw new InvalidOperationException2("Offset of second block is more than offset of third block. Maybe data is corrupted");
        }
        if (this.codeBlockOffset > data.length) {
            throw new InvalidOperationException2("Offset of third block is more total file length. Maybe data is corrupted");
        }
    }
}
