/*
 * Writes a GIF comment extension: the introducer byte 0x21, the comment label 0xFE, then the
 * stored text as ASCII bytes, passed to a data sub-block writer.
 */
package com.belvovio.signature.internal.drawing.fileformats.gif.blocks;

import com.belvovio.signature.internal.imaging.engine.core.fileformats.gif.BaseGifBlock;
import com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.drawing.internal.encoding.AsciiEncoding;
import com.belvovio.signature.internal.drawing.internal.gifcodec.DataSubBlockWriter;
import com.belvovio.signature.internal.system.io.ByteStream;

public class CommentExtension extends BaseGifBlock {
    /**
     * Defaults to one space, so a block built without text still writes one comment byte.
     */
    private String text = " ";

    public CommentExtension() {
    }

    public CommentExtension(String text) {
        this.text = text;
    }

    @Override
    public void write(ByteStream stream) {
        if (stream == null) {
            throw new ArgumentNullException2("stream");
        } else {
            // 33 is 0x21 and -2 is 0xFE as a signed byte; together they mark a comment extension.
            stream.writeByte((byte) 33);
            stream.writeByte((byte) -2);
            byte[] comment = AsciiEncoding.getInstance().getBytes(this.text);
            DataSubBlockWriter.create(0).write(comment, stream);
        }
    }
}
