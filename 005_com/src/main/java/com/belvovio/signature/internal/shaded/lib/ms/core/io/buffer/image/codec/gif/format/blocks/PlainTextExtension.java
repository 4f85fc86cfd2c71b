package com.belvovio.signature.internal.shaded.lib.ms.core.io.buffer.image.codec.gif.format.blocks;

import com.belvovio.signature.internal.shaded.lib.ms.util.TypeConverter;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.ms.convert.BitConverter;
import com.belvovio.signature.internal.shaded.lib.ms.convert.io.DataStream;
import com.belvovio.signature.internal.libs.base.ms.core.graphics.imaging.impl.raster.formats.gif.ChangeTrackedObject;
import com.belvovio.signature.internal.shaded.lib.ms.core.io.buffer.image.codec.gif.format.NodeContainer;

/**
 * The plain text extension class.
 */
public class PlainTextExtension extends ChangeTrackedObject {
    /**
     * 12 + 3 = 15, the number of bytes writeTo emits before the text: introducer, label and size
     * byte, plus the 12 bytes that the size declares.
     */
    public final static byte BLOCK_SIZE = (byte) (TypeConverter.castToInt32((byte) 12, 6) + 3);
    private int left;
    private int top;
    private int textGridWidth;
    private int textGridHeight;
    private byte cellWidth;
    private byte cellHeight;
    private byte foregroundColorIndex;
    private byte backgroundColorIndex;
    /**
     * A single space (32) by default. The full constructor keeps the caller's array itself, so
     * later edits to that array reach the output.
     */
    private byte[] text = new byte[] { 32 };

    /**
     * Initializes a new instance of the {@link PlainTextExtension} class.
     */
    public PlainTextExtension() {
    }

    /**
     * Initializes a new instance of the {@link PlainTextExtension} class.
     *
     * @param left                    The left.
     * @param top                     The top.
     * @param textGridWidth           Width of the text grid.
     * @param textGridHeight          Height of the text grid.
     * @param cellWidth               Width of the cell.
     * @param cellHeight              Height of the cell.
     * @param foregroundColorIndex    Index of the foreground color.
     * @param backgroundColorIndex    Index of the background color.
     * @param text                    The text.
     */
    public PlainTextExtension(int left, int top, int textGridWidth, int textGridHeight, byte cellWidth, byte cellHeight, byte foregroundColorIndex, byte backgroundColorIndex, byte[] text) {
        this.left = left;
        this.top = top;
        this.textGridWidth = textGridWidth;
        this.textGridHeight = textGridHeight;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.foregroundColorIndex = foregroundColorIndex;
        this.backgroundColorIndex = backgroundColorIndex;
        this.text = text;
    }

    /**
     * Write this instance to stream.
     *
     * @param stream the stream.
     */
    @Override
    public void writeTo(DataStream stream) {
        if (stream == null) {
            throw new ArgumentNullException2("stream");
        }

        stream.writeByte((byte) 33);
        stream.writeByte((byte) 1);
        // 12 = four 2-byte values (position and grid size) plus four 1-byte values (cell size and
        // color indices). Changing the fields written below means changing this byte.
        stream.writeByte((byte) 12);
        byte[] bytes = new byte[2];

        stream.write(BitConverter.getBytesUInt16(this.left), 0, 2);
        stream.write(BitConverter.getBytesUInt16(this.top), 0, 2);
        stream.write(BitConverter.getBytesUInt16(this.textGridWidth), 0, 2);
        stream.write(BitConverter.getBytesUInt16(this.textGridHeight), 0, 2);
        stream.writeByte(this.cellWidth);
        stream.writeByte(this.cellHeight);
        stream.writeByte(this.foregroundColorIndex);
        stream.writeByte(this.backgroundColorIndex);

        // The text follows the fixed part as data sub-blocks.
        NodeContainer.writeSubBlocks(this.text, stream);
    }
}
