/*
 * Reverses PNG-style prediction filters on a buffer whose rows each start with a filter-type byte
 * followed by stride - 1 data bytes. decode walks the rows from top to bottom and undoes, in place
 * in the input array, the filter named by each row's first byte. It then appends the restored data
 * bytes, without the filter byte, to the output. Because decoding happens in place, the Up,
 * Average and Paeth steps read the already restored bytes of the row above, so rows must be
 * handled in order.
 */
package com.aspose.tasks.private_.predictor;

import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.io.MemoryStream;

public class PredictorDecoder {
    public PredictorDecoder(int samples, int bits, int samplesPerPixel) {
        // Bytes per pixel is whole bytes per sample times samples per pixel, with sub-byte samples
        // counted as one byte. For example, 16 bits and 3 samples give 2 * 3 = 6, while 4 bits and
        // 3 samples give 3.
        bytesPerPixel = (bits >= 8 ? bits >> 3 : 1) * samplesPerPixel;
        // One extra byte per row holds the leading filter type, so samples here is the row length
        // in bytes.
        stride = samples + 1;
    }

    private int stride = 0;
    private int bytesPerPixel = 0;

    public byte[] decode(byte[] data) {
        MemoryStream result = new MemoryStream();
        // Integer division means trailing bytes that do not fill a whole row are ignored; for
        // example, 25 bytes with stride 8 give 3 rows.
        int rows = data.length / stride;
        for (int row = 0; row < rows; ++row) {
            // Only filter types 0 to 4 are accepted. Any other value, including a negative one
            // from the signed byte, throws ArgumentException2.
            int filter = data[(stride * row)];
            switch ((byte) filter) {
                case 0:
                    break;
                case 1:
                    undoSub(data, row, stride);
                    break;
                case 2:
                    undoUp(data, row, stride);
                    break;
                case 3:
                    undoAverage(data, row, stride);
                    break;
                case 4:
                    undoPaeth(data, row, stride);
                    break;
                default:
                    throw new ArgumentException2();
            }
            result.write(data, row * stride + 1, stride - 1);
        }
        return result.toArray();
    }

    private void undoAverage(byte[] data, int row, int stride) {
        if (row == 0) {
            // Bytes before the first full pixel have no left neighbour and no row above, so their
            // average prediction is 0 and they stay as stored.
            for (int col = 1 + bytesPerPixel; col < stride; ++col) {
                byte a = data[row * stride + col - bytesPerPixel];
                data[row * stride + col] = (byte) (((data[row * stride + col]) & 0xFF) + MathHelper.floor(
                        (((a) & 0xFF) / 2.0)));
            }
        } else {
            // The first pixel has no left neighbour, so only half the byte above, rounded down, is
            // added back.
            for (int col = 1; col <= bytesPerPixel; ++col) {
                data[row * stride + col] = (byte) (((data[row * stride + col]) & 0xFF) + MathHelper.floor(
                        (((data[(row - 1) * stride + col]) & 0xFF)
                                / 2.0)));
            }

            for (int col = 1 + bytesPerPixel; col < stride; ++col) {
                byte a = data[row * stride + col - bytesPerPixel];
                byte b = data[(row - 1) * stride + col];
                data[row * stride + col] = (byte) (((data[row * stride + col]) & 0xFF) + MathHelper.floor(
                        (((a) & 0xFF) + ((b) & 0xFF)) / 2.0));
            }
        }
    }

    private void undoPaeth(byte[] data, int row, int stride) {
        if (row == 0) {
            data[0] = (byte) (((data[0]) & 0xFF) + ((PaethPredictor.predict((byte) 0, (byte) 0, (byte) 0)) & 0xFF));
            for (int col = 1 + bytesPerPixel; col < stride; ++col) {
                byte a = data[row * stride + col - bytesPerPixel];
                data[row * stride + col] = (byte) (((data[row * stride + col]) & 0xFF) + ((PaethPredictor.predict(a,
                        (byte) 0,
                        (byte) 0)) & 0xFF));
            }
        } else {
            // With a = c = 0 the predictor returns the byte above, so the first pixel is restored
            // as with Up.
            for (int col = 1; col <= bytesPerPixel; ++col) {
                data[row * stride + col] = (byte) (((data[row * stride + col]) & 0xFF) + ((PaethPredictor.predict(
                        (byte) 0,
                        data[(row - 1) * stride + col],
                        (byte) 0)) & 0xFF));
            }
            for (int col = 1 + bytesPerPixel; col < stride; ++col) {
                byte a = data[row * stride + col - bytesPerPixel];
                byte b = data[(row - 1) * stride + col];
                byte c = data[(row - 1) * stride + col - bytesPerPixel];
                data[row * stride + col] = (byte) (((data[row * stride + col]) & 0xFF) + ((PaethPredictor.predict(a,
                        b,
                        c)) & 0xFF));
            }
        }
    }

    private void undoSub(byte[] data, int row, int stride) {
        // The first pixel's bytes are left as they are because their left neighbour counts as 0.
        // Additions wrap modulo 256 through the byte cast.
        for (int col = 1 + bytesPerPixel; col < stride; ++col) {
            byte a = data[row * stride + col - bytesPerPixel];
            data[row * stride + col] = (byte) ((data[row * stride + col] & 0xFF) + (a & 0xFF));
        }
    }

    private void undoUp(byte[] data, int row, int stride) {
        // The first row has no row above, which counts as zeros, so Up leaves it unchanged.
        if (row == 0) {
            return;
        }
        for (int col = 1; col < stride; ++col) {
            byte b = data[(row - 1) * stride + col];
            data[row * stride + col] = (byte) ((data[row * stride + col] & 0xFF) + (b & 0xFF));
        }
    }
}
