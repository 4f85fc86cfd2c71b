/*
 * Serializes a GIF comment extension: the extension introducer 0x21 and the comment label 0xfe,
 * followed by the text converted to ASCII bytes and written through GifIO.writeSubBlocks.
 */
package com.belvovio.signature.internal.gif.blocks;

import com.belvovio.signature.internal.core.ported.sdk.ex.ArgumentNullException;
import com.belvovio.signature.internal.c.a.s.i.decoder.AbstractPixelHandler;
import com.belvovio.signature.internal.c.a.s.i.decoder.GifIO;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.encoding.Encoding;

/**
 * This class implements the GIF comment extension block.
 */
public class CommentExtension extends AbstractPixelHandler {
    /**
     * Defaults to a single space, so an instance built with the no-argument constructor still
     * writes one byte of comment text.
     */
    private String text = " ";

    public CommentExtension() {
    }

    public CommentExtension(String text) {
        this.text = text;
    }

    @Override
    public void writeBlock(RandomAccessStream stream) {
        // Checked before any byte is written, so a null stream leaves nothing partial behind.
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        stream.writeByte((byte) 0x21);
        stream.writeByte((byte) 0xfe);
        GifIO.writeSubBlocks(Encoding.getASCII().getBytes(text), stream);
    }
}
