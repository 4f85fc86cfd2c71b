package com.belvovio.signature.internal.vendor.lib.ms.core.drawing.engine.imaging.base.formats.gif.blocks;

import com.belvovio.signature.internal.vendor.lib.ms.system.io.DataStream;
import com.belvovio.signature.internal.vendor.lib.ms.system.text.Encodings;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.libs.base.ms.core.graphics.imaging.impl.raster.formats.gif.ChangeTrackedObject;
import com.belvovio.signature.internal.vendor.lib.ms.core.drawing.engine.imaging.base.formats.gif.GifWriter;

/// <summary>
/// The Comment Extension contains text intended for display that is non-critical.
/// 00       Extension Introducer
/// 01       Extension Label
/// n bytes  Data sub-blocks
/// 00       Block Terminator
/// </summary>
public class CommentExtension extends ChangeTrackedObject {
    /**
     * An instance made without text writes a single space.
     */
    private String comment = " ";

    /// <summary>
    /// Initializes new instance of <see cref="T:CommentExtension"/> at default state.
    /// </summary>
    public CommentExtension() {
    }

    /// <summary>
    /// Creates an instance of the <see cref="T:CommentExtension"/> class.
    /// </summary>
    /// <param name="comment">The comment text.</param>
    public CommentExtension(String comment) {
        this.comment = comment;
    }


    @Override
    public void writeTo(DataStream stream) {
        if (stream == null) {
            throw new ArgumentNullException2("stream");
        }

        // 00       Extension Introducer
        // n bytes
        //        Known as Extension Introducer byte, it is always 0x21.
        stream.writeByte((byte) 33);

        // The Extension Label identifies the Extension Block as being a Comment Extension.
        stream.writeByte((byte) 254);

        // Unlike the application extension, no fixed-size block follows the 0xFE label. The text
        // is encoded with the same Encodings.getEncoding() as application identifiers and goes
        // straight into data sub-blocks.
        GifWriter.writeDataSubBlocks(Encodings.getEncoding().getBytes(this.comment), stream);
    }
}
