/*
 * Decodes a pixel format descriptor in strict stream order: two unsigned 16-bit values, a 32-bit
 * flags word, twenty single bytes of color bit counts, shifts, buffer and layer settings, then
 * three 32-bit masks, 40 bytes in total.
 */
package com.belvovio.signature.internal.emf.readers;

import com.belvovio.signature.internal.bundled.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.fileformats.emf.objects.PixelFormatDescriptor;

public class PixelFormatReader {
    public static PixelFormatDescriptor readPixelFormat(BinaryReader binaryReader) {
        PixelFormatDescriptor pfd = new PixelFormatDescriptor();
        pfd.setNSize(binaryReader.readUInt16());
        pfd.setNVersion(binaryReader.readUInt16());
        pfd.setDwFlags(binaryReader.readInt32());
        // Each byte field consumes exactly one byte, so dropping or reordering any of these twenty
        // setters misaligns every later field, including the three masks.
        pfd.setIPixelType(binaryReader.readByte());
        pfd.setCColorBits(binaryReader.readByte());
        pfd.setCRedBits(binaryReader.readByte());
        pfd.setCRedShift(binaryReader.readByte());
        pfd.setCGreenBits(binaryReader.readByte());
        pfd.setCGreenShift(binaryReader.readByte());
        pfd.setCBlueBits(binaryReader.readByte());
        pfd.setCBlueShift(binaryReader.readByte());
        pfd.setCAlphaBits(binaryReader.readByte());
        pfd.setCAlphaShift(binaryReader.readByte());
        pfd.setCAccumBits(binaryReader.readByte());
        pfd.setCAccumRedBits(binaryReader.readByte());
        pfd.setCAccumGreenBits(binaryReader.readByte());
        pfd.setCAccumBlueBits(binaryReader.readByte());
        pfd.setCAccumAlphaBits(binaryReader.readByte());
        pfd.setCDepthBits(binaryReader.readByte());
        pfd.setCStencilBits(binaryReader.readByte());
        pfd.setCAuxBuffers(binaryReader.readByte());
        pfd.setILayerType(binaryReader.readByte());
        pfd.setBReserved(binaryReader.readByte());
        // The masks are read last, which leaves the reader just past the descriptor.
        pfd.setDwLayerMask(binaryReader.readInt32());
        pfd.setDwVisibleMask(binaryReader.readInt32());
        pfd.setDwDamageMask(binaryReader.readInt32());
        return pfd;
    }
}
