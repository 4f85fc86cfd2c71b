/*
 * Decodes PackBits run-length data for the shared strip decoding loop in StripReaderBase.
 * initReader wraps the strip data reader in a decoder. Each decodeBlock call then makes that
 * decoder fetch the next raw block and expand its runs into the caller's buffer, reporting how
 * many bytes it produced or the read error.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.tiff.codec;

import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.common.DataRecoveryOptions;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.common.DecodeResult;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.common.ReadResult;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.header.ImageHeaderInfo;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.loading.BlockReader;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.strips.StripDataReader;

/**
 * <p>packBits image stripe reader.</p>
 */
public class PackBitsStripReader extends StripReaderBase {

    private static class PackBitsDecoder {
        //region Constructor

        public PackBitsDecoder(BlockReader imageReader) {
            source = imageReader;
        }

        //endregion

        //region Fields

        private BlockReader source;

        //endregion

        //region Methods

        /**
         * <p>Unpack compressed block.</p>
         *
         * @param arrayData buffer receiving the unpacked data
         * @return Result holding the number of unpacked bytes or the read error.
         */
        public DecodeResult unpack(byte[] arrayData) {
            DecodeResult result = new DecodeResult();

            // A non-zero read status ends the call as a failure carrying the reader's message, and
            // nothing is written to the buffer.
            ReadResult imageReaderResult = source.readNext().getResult();
            if (imageReaderResult.status != 0) {
                result = new DecodeResult();
                result.success = false;
                result.errorMessage = imageReaderResult.errorMessage;
                return result;
            }

            byte[] data = imageReaderResult.data;

            // Decoding always starts at index 0 of both arrays, so every block fills the buffer
            // from its start.
            int bytesDecodedCount = decodeRuns(data, 0, arrayData, 0);

            result = new DecodeResult();
            result.success = true;
            result.bytesCount = bytesDecodedCount;

            return result;
        }

        /**
         * Expands runs until the destination is full or the source runs out, and returns the
         * number of bytes written. A header of 0 to 127 copies the next header+1 bytes, while -1
         * to -127 repeats the following byte -header+1 times. For example, source {2, A, B, C, -3,
         * D} yields A B C D D D D and returns 7.
         */
        private static int decodeRuns(byte[] src, int srcStartIndex, byte[] dst, int dstStartIndex) {
            int inputIndex = srcStartIndex;
            int outputIndex = dstStartIndex;
            int dstLength = dst.length;
            int srcLength = src.length;
            while (outputIndex < dstLength && inputIndex < srcLength) {
                byte header = src[inputIndex++];

                if (header >= 0 && header <= 127) {
                    for (int x = 0; x < (header + 1); x++) {
                        // A literal run cut short by either array ending stops copying instead of
                        // throwing.
                        if (outputIndex >= dstLength || inputIndex >= srcLength) {
                            break;
                        }

                        dst[outputIndex++] = src[inputIndex++];
                    }
                }
                else if (header <= -1 && header >= -127) {
                    // A repeat header as the last source byte has no byte to repeat, so decoding
                    // stops there.
                    if (inputIndex >= srcLength) {
                        break;
                    }
                    byte packedByte = src[inputIndex++];
                    for (int x = 0; x < (-header + 1); x++) {
                        if (outputIndex >= dstLength) {
                            break;
                        }

                        dst[outputIndex++] = packedByte;
                    }
                }
                else {
                    // header -128 is a no-op
                }
            }

            return outputIndex - dstStartIndex;
        }

        //endregion
    }

    //region Constructor

    public PackBitsStripReader(ImageHeaderInfo imageHeader, int imageIndex, int framesCount, DataRecoveryOptions predictorInfo) {
        super(imageHeader, imageIndex, framesCount, predictorInfo);
    }

    //endregion

    //region Fields

    private PackBitsDecoder decoder;

    //endregion

    //region Methods

    @Override
    protected void initReader(StripDataReader imageReader) {
        decoder = new PackBitsDecoder(imageReader);
    }

    @Override
    protected DecodeResult decodeBlock(byte[] data, int count) {
        // The decoder bounds its output by the length of data alone.
        return decoder.unpack(data);
    }

    //endregion
}
