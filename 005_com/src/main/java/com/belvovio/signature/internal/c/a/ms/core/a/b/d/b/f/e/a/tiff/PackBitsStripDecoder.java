/*
 * Decodes PackBits-compressed TIFF strips. initDecoder wraps the strip reader in a PackBitsReader,
 * and each decodeChunk call reads the next buffer from it and expands its runs into the target
 * array.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.a.tiff;

import com.belvovio.signature.internal.ms.core.io.buffer.BufferResult;
import com.belvovio.signature.internal.ms.core.io.buffer.ImageLoadOptions;
import com.belvovio.signature.internal.ms.core.io.buffer.OperationResult;
import com.belvovio.signature.internal.shaded.imaging.ms.core.drawing.raster.image.common.formats.tiffformat.codec.bitwriter.StripReader;
import com.belvovio.signature.internal.imaging.runtime.ms.core.drawing.codec.raster.buffer.options.TiffOptions;
import com.belvovio.signature.internal.shaded.imaging.ms.core.drawing.raster.image.common.pipeline.BufferReader;

public class PackBitsStripDecoder extends TiffStripDecoder {
    private PackBitsReader decoder;

    public PackBitsStripDecoder(TiffOptions tiffOptions, int width, int height, ImageLoadOptions loadOptions) {
        super(tiffOptions, width, height, loadOptions);
    }

    @Override
    protected void initDecoder(StripReader reader) {
        this.decoder = new PackBitsReader(reader);
    }

    @Override
    protected OperationResult decodeChunk(byte[] buffer, int length) {
        // The length argument is not passed on; decoding is bounded by the size of buffer instead.
        return this.decoder.decodeRows(buffer);
    }

    private static class PackBitsReader {
        private BufferReader source;

        public PackBitsReader(BufferReader source) {
            this.source = source;
        }

        public OperationResult decodeRows(byte[] target) {
            new OperationResult();
            // A nonzero Result from the read marks failure, and its message is carried into the
            // returned result.
            BufferResult bufferResult = this.source.readBuffer().copy();
            OperationResult result;
            if (bufferResult.Result != 0) {
                result = new OperationResult();
                result.Success = false;
                result.ErrorMessage = bufferResult.ErrorMessage;
                return result;
            } else {
                // The decoded byte count becomes Value, which the base class uses as the number of
                // bytes to convert.
                int decodedLength = unpackBits(bufferResult.Buffer, 0, target, 0);
                result = new OperationResult();
                result.Success = true;
                result.Value = decodedLength;
                return result;
            }
        }

        /**
         * Expands runs until the target is full or the source runs out, and returns how many bytes
         * were written. A run that would overflow the target is cut short, and the remaining
         * source bytes are left unread. A header of -128 consumes only itself.
         */
        private static int unpackBits(byte[] source, int sourceOffset, byte[] target, int targetOffset) {
            int sourceIndex = sourceOffset;
            int targetIndex = targetOffset;
            int targetLength = target.length;
            int sourceLength = source.length;

            while(targetIndex < targetLength && sourceIndex < sourceLength) {
                byte header = source[sourceIndex++];
                // Example: header 2 copies the next three bytes unchanged.
                if (header >= 0 && header <= 127) {
                    // literal run of header + 1 bytes
                    for(int i = 0; i < header + 1 && targetIndex < targetLength && sourceIndex < sourceLength; ++i) {
                        target[targetIndex++] = source[sourceIndex++];
                    }
                } else if (header <= -1 && header >= -127) {
                    // the next byte repeated 1 - header times
                    if (sourceIndex >= sourceLength) {
                        break;
                    }

                    byte value = source[sourceIndex++];

                    for(int i = 0; i < 1 - header && targetIndex < targetLength; ++i) {
                        target[targetIndex++] = value;
                    }
                } else {
                }
            }

            // The count is relative to targetOffset, so it covers only bytes written by this call.
            return targetIndex - targetOffset;
        }
    }
}
