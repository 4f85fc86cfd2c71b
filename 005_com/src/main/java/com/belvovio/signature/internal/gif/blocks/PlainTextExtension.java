/*
 * Serializes a GIF plain text extension: introducer 0x21, label 0x01 and a block size of 12, then
 * the text grid's position, size, cell size and colours, then the text bytes as sub-blocks. Every
 * field is set only by the constructor, so an instance made with the no-argument constructor
 * writes zeros and a single space.
 */
package com.belvovio.signature.internal.gif.blocks;

import com.belvovio.signature.internal.core.ported.sdk.ex.ArgumentNullException;
import com.belvovio.signature.internal.c.a.s.i.decoder.AbstractPixelHandler;
import com.belvovio.signature.internal.c.a.s.i.decoder.GifIO;
import com.belvovio.signature.internal.core.ported.sdk.imaging.ops.Operators;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.core.ported.sdk.ms.System.BitConverter;

/**
 * This class implements the GIF plain text extension block.
 */
public class PlainTextExtension extends AbstractPixelHandler {
    /**
     * Evaluates to 15, computed as 12 plus 3.
     */
    public static final byte BlockSize = (byte) (Operators.toInt((byte) 12, 6) + 3);
    private int top;
    private int left;
    private int width;
    private int height;
    private byte cellWidth;
    private byte cellHeight;
    private byte foregroundColor;
    private byte backgroundColor;
    /**
     * A one-byte default so that even an empty instance writes a text sub-block.
     */
    private byte[] text = new byte[]{' '};

    public PlainTextExtension() {
    }

    public PlainTextExtension(int left, int top, int width, int height, byte cellWidth, byte cellHeight, byte foregroundColor, byte backgroundColor, byte[] text) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        // The caller's array is stored by reference, so changes made to it later show up in what
        // writeBlock writes.
        this.text = text;
    }

    /**
     * Writes block into stream.
     *
     * @param stream File stream to write block to.
     */
    @Override
    public void writeBlock(RandomAccessStream stream) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }

        stream.writeByte((byte) 0x21);
        stream.writeByte((byte) 1);
        // Twelve counts the header bytes that follow: four two-byte values (8) plus four single
        // bytes (4).
        stream.writeByte((byte) 12);

        byte[] weight = new byte[2];
        // Written in the order left, top, width, height, which the GIF plain text block requires,
        // even though the fields are declared with top first.
        stream.write(BitConverter.getBytesUInt16(left), 0, 2);
        stream.write(BitConverter.getBytesUInt16(top), 0, 2);
        stream.write(BitConverter.getBytesUInt16(width), 0, 2);
        stream.write(BitConverter.getBytesUInt16(height), 0, 2);
        // Cell size and the two colour indexes take one byte each, closing the 12-byte header
        // before the text.
        stream.writeByte(cellWidth);
        stream.writeByte(cellHeight);
        stream.writeByte(foregroundColor);
        stream.writeByte(backgroundColor);
        GifIO.writeSubBlocks(text, stream);
    }
}
