/*
 * Decodes PackBits-compressed blocks. initDecoder wraps the source in a PackBitsDecoder. Each
 * decodeBlock call takes a copy of the source's current KeyedData and unpacks its bytes into the
 * given buffer, up to the buffer's full length. The returned GraphicsState reports either failure,
 * carrying the data's label, or success with the byte count in width.
 */
package com.belvovio.signature.internal.c.a.s.i.decoding;

import com.belvovio.signature.internal.c.a.s.i.bilevel.Decoder;
import com.belvovio.signature.internal.c.a.s.i.contracts.SourceProvider;
import com.belvovio.signature.internal.c.a.s.i.imaging2.BackgroundInfo;
import com.belvovio.signature.internal.c.a.s.i.imaging2.GraphicsState;
import com.belvovio.signature.internal.c.a.s.i.imaging2.KeyedData;
import com.belvovio.signature.internal.tiff.tags.TiffOptions;

public class PackBitsCodec extends BlockDecoder {

    private PackBitsDecoder decoder;

    public PackBitsCodec(TiffOptions options, int width, int height, BackgroundInfo background) {
        super(options, width, height, background);
    }

    @Override
    protected void initDecoder(Decoder source) {
        this.decoder = new PackBitsDecoder(source);

    }

    @Override
    protected GraphicsState decodeBlock(byte[] buffer, int size) {
        return this.decoder.decode(buffer);
    }

    private static class PackBitsDecoder {
        private SourceProvider source;

        public PackBitsDecoder(SourceProvider source) {
            this.source = source;
        }

        public GraphicsState decode(byte[] buffer) {
            new GraphicsState();
            KeyedData keyedStream = this.source.getSource().copy();
            // A non-zero length marks a failed read: the result is disabled, carries the label in
            // fontName, and no bytes are unpacked.
            if (keyedStream.length != 0) {
                GraphicsState failed = new GraphicsState();
                failed.enabled = false;
                failed.fontName = keyedStream.label;
                return failed;
            }

            int written = unpackPackBits(keyedStream.data, 0, buffer, 0);

            GraphicsState decoded = new GraphicsState();
            decoded.enabled = true;
            decoded.width = written;
            return decoded;
        }

        /**
         * A header byte n from 0 to 127 copies the next n+1 bytes, n from -1 to -127 repeats the
         * next byte 1-n times, and -128 is skipped. For example FE AA writes AA three times, and
         * 02 01 02 03 copies three bytes. Returns the number of bytes written into dest.
         */
        private static int unpackPackBits(byte[] source, int src, byte[] dest, int dest_idx) {
            int idx = src, destIdx = dest_idx;
            int decEndX = dest.length, srcEndX = source.length;

            // Decoding stops as soon as dest is full or source runs out, so a truncated literal
            // run or a repeat header with no value byte ends it early.
            while (destIdx < decEndX && idx < srcEndX) {
                byte nextValue, runLength = (byte) (source[idx++] & 0xFF);

                if (runLength >= 0 && runLength <= 127) {
                    for (int n = 0; n < runLength + 1; n++) {
                        if (destIdx < decEndX && idx < srcEndX) {
                            nextValue = source[idx++];
                            dest[destIdx++] = nextValue;
                        } else
                            break;
                    }
                } else if (runLength <= -1 && runLength >= -127) {
                    if (idx >= srcEndX) {
                        break;
                    }
                    nextValue = source[idx++];
                    for (int n = 0; n < -runLength + 1 && destIdx < decEndX; n++) {
                        dest[destIdx++] = nextValue;
                    }
                } else {//run_len == -128 - convention is to skip this byte
                }
            }
            return destIdx - dest_idx;
        }
    }
}
