/*
 * Writes an animation to the given ByteStream as one header chunk followed by one chunk per frame.
 * Each frame is encoded into a MemoryStream first, lossless or lossy as params select, so its
 * length is known before its header is written. The buffered bytes are then copied to the output,
 * and the buffer is disposed even when encoding throws.
 */
package com.belvovio.signature.internal.c.a.i.internal.webp.io;

import com.belvovio.signature.internal.shaded.lib.imaging.internal.codec.AnimFrame;
import com.belvovio.signature.internal.c.a.i.internal.encoder.ImageEncoder;
import com.belvovio.signature.internal.environment.BooleanUtil;
import com.belvovio.signature.internal.webp.ByteUtil;
import com.belvovio.signature.internal.webp.EncodeParams;
import com.belvovio.signature.internal.shaded.lib.imaging.internal.lossless.LosslessEncoder;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.MemoryStream;

public class WebPWriter {
    private final ByteStream output;

    public WebPWriter(ByteStream output) {
        this.output = output;
    }

    /**
     * The header is written once, then the frames in array order. An empty array yields the header
     * alone.
     */
    public void writeFrames(AnimFrame[] frames, EncodeParams params) {
        writeHeader(params);

        for (AnimFrame frame : frames) {
            writeFrame(frame, params);
        }
    }

    private void writeFrame(AnimFrame frame, EncodeParams params) {
        MemoryStream ms = new MemoryStream();
        try {
            if (params.isLossless()) {
                LosslessEncoder encoder = new LosslessEncoder(ms);
                encoder.encode(frame.getPixels(), frame.getWidth(), frame.getHeight());
            } else {
                ImageEncoder encoder = new ImageEncoder(ms);
                encoder.encode(frame.getPixels(), frame.getWidth(), frame.getHeight(), false);
            }
            // The header must go out before the buffered frame data, because it carries the
            // encoded length.
            writeFrameHeader(frame, (int) ms.getLength());
            ms.writeTo(output);
        } finally {
            ms.dispose();
        }
    }

    private void writeFrameHeader(AnimFrame frame, int size) {
        // "ANMF" chunk tag
        output.write(ByteUtil.toUInt32(1095650630), 0, 4);
        // 16 counts the fixed fields that follow: five 3-byte fields and the 1-byte options, 5*3+1
        // = 16.
        output.write(ByteUtil.toBytes(size + 16), 0, 4);
        // Offsets are stored halved with integer division, so x = 7 is written as 3. Width and
        // height are stored minus one, so 100 becomes 99.
        output.write(ByteUtil.toBytes(frame.getX() / 2), 0, 3);
        output.write(ByteUtil.toBytes(frame.getY() / 2), 0, 3);
        output.write(ByteUtil.toBytes(frame.getWidth() - 1), 0, 3);
        output.write(ByteUtil.toBytes(frame.getHeight() - 1), 0, 3);
        output.write(ByteUtil.toBytes(frame.getDuration()), 0, 3);

        frame.setOptions(frame.getOptions());
        // Bit 1 is set when the frame does not blend and bit 0 when it disposes, as the decoder
        // reads them. With blend set and dispose clear this gives (0 << 1) | 0 = 0.
        byte options = (byte) (
                (BooleanUtil.toInt(!frame.isBlend()) << 1) | BooleanUtil.toInt(frame.isDispose()));
        output.write(new byte[]{options}, 0, 1);
    }

    private void writeHeader(EncodeParams params) {
        // "ANIM" chunk tag
        output.write(ByteUtil.toUInt32(1095649613), 0, 4);
        // The payload is 6 bytes: 4 for the background color and 2 for the loop count.
        output.write(ByteUtil.toBytes(6), 0, 4);
        output.write(ByteUtil.toUInt32(params.getBackgroundColor()), 0, 4);
        // Only the low 2 bytes of the loop count are written.
        output.write(ByteUtil.toUInt32(params.getLoopCount()), 0, 2);
    }
}
