package com.belvovio.signature.internal.vendor.lib.ms.core.drawing.engine.imaging.base.formats.gif.blocks;

import com.belvovio.signature.internal.vendor.lib.ms.system.io.DataStream;
import com.belvovio.signature.internal.vendor.lib.ms.system.text.Encodings;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArrayConverter;
import com.belvovio.signature.internal.c.a.ms.convert.MathHelper;
import com.belvovio.signature.internal.libs.base.ms.core.graphics.imaging.impl.raster.formats.gif.ChangeTrackedObject;
import com.belvovio.signature.internal.vendor.lib.ms.core.drawing.engine.imaging.base.formats.gif.GifWriter;

/// <summary>
/// Properties of the GIF application extension block.
/// </summary>
public class ApplicationExtension extends ChangeTrackedObject {
    /**
     * Fixed-size fields: writeTo always emits exactly 8 identifier bytes and 3 code bytes, so the
     * setters cut longer input and zero-fill the rest instead of resizing these arrays.
     */
    private final byte[] applicationCode = new byte[3];
    private final byte[] applicationIdentifier = new byte[8];
    private byte[] applicationData;

    /// <summary>
    /// Initializes new instance of <see cref="T:ApplicationExtension"/> at default state.
    /// </summary>
    public ApplicationExtension() {
    }

    /// <summary>
    /// Initializes new instance of <see cref="T:ApplicationExtension"/> and sets all its properties.
    /// </summary>
    /// <param name="applicationIdentifier">
    ///  Eight-character string to identify this application.
    ///    Maximum length of string is 8 characters.
    /// </param>
    /// <param name="applicationAuthenticationCode">
    /// Typically, the application code contains three bytes. A numerical value of such code can be used to identify some structure to the Application data.
    /// Maximum code length is 3 bytes.
    /// For example, a program may write a signature byte so other programs may attempt to interpret the data as a linked list, counted table, or some other data structure.
    /// </param>
    /// <param name="applicationData">Application data sub-blocks.</param>
    public ApplicationExtension(String applicationIdentifier, byte[] applicationAuthenticationCode, byte[] applicationData) {
        setApplicationIdentifier(applicationIdentifier);
        setApplicationAuthenticationCode(applicationAuthenticationCode);
        setApplicationData(applicationData);
        // Each setter above marks the object changed; clearing the flag here makes a freshly
        // constructed instance report no pending changes.
        setChanged(false);
    }

    /// <summary>
    ///  Typically, the application code contains three bytes. A numerical value of such code can be used to identify some structure to the Application data.
    /// For example, a program may write a signature byte so other programs may attempt to interpret the data as a linked list, counted table, or some other data structure.
    /// </summary>
    public void setApplicationAuthenticationCode(byte[] value) {
        // Null zeroes all three bytes. Longer input keeps its first 3 bytes; shorter input is
        // zero-padded, e.g. {7} is stored as {7, 0, 0}.
        if (value == null) {
            ArrayConverter.Array_Clear(ArrayConverter.boxing(this.applicationCode), 0, (int) 3);
        }
        else {
            ArrayConverter.Array_Copy(ArrayConverter.boxing(value), 0, ArrayConverter.boxing(this.applicationCode), 0, MathHelper.min(value.length, (int) 3));
            if (value.length < (int) 3) {
                ArrayConverter.Array_Clear(ArrayConverter.boxing(this.applicationCode), value.length, (int) 3 - value.length);
            }
        }
        setChanged(true);
    }

    /// <summary>
    /// Eight-character string to identify this application.
    /// </summary>
    public void setApplicationIdentifier(String value) {
        if (value == null) {
            ArrayConverter.Array_Clear(ArrayConverter.boxing(this.applicationIdentifier), 0, (int) 8);
        }
        else {
            // The cut is by encoded byte count, not characters, so with a multi-byte encoding
            // fewer than 8 characters may fit. A 5-byte result leaves bytes 5..7 zero.
            byte[] tmp = Encodings.getEncoding().getBytes(value);
            ArrayConverter.Array_Copy(ArrayConverter.boxing(tmp), 0, ArrayConverter.boxing(this.applicationIdentifier), 0, MathHelper.min(tmp.length, (int) 8));
            if (tmp.length < (int) 8) {
                ArrayConverter.Array_Clear(ArrayConverter.boxing(this.applicationIdentifier), tmp.length, (int) 8 - tmp.length);
            }
        }
        setChanged(true);
    }

    /// <summary>
    /// After the Application Identifier and Application Authentication Code fields, are one or more Data sub-blocks followed by the zero-length terminator sub-block.
    /// Within each Data sub-block is a length byte, followed by up to 255 bytes of data object.
    /// </summary>
    public void setApplicationData(byte[] value) {
        // Compares references only. The array is kept as given, not copied, so editing its
        // contents and passing the same array again does not mark the object changed.
        if (this.applicationData != value) {
            this.applicationData = value;
            setChanged(true);
        }
    }


    @Override
    public void writeTo(DataStream stream) {
        if (stream == null) {
            throw new ArgumentNullException2("stream");
        }

        // The Application Extension Block has the format:
        // 00       Extension Introducer
        // n bytes
        //        Known as Extension Introducer byte, it is always 0x21.
        stream.writeByte((byte) 33);

        // The Extension Label identifies the Extension Block as being an Application Extension.
        stream.writeByte((byte) 255);

        // The second byte is the block size and is always 11.
        stream.writeByte((byte) 11);

        // The block size 11 written above equals these 8 identifier bytes plus 3 code bytes, so
        // both fields must keep their fixed lengths and this order.
        stream.write(this.applicationIdentifier, 0, (int) 8);
        stream.write(this.applicationCode, 0, (int) 3);

        // Application data follows as data sub-blocks in the layout GifWriter.writeDataSubBlocks
        // produces.
        GifWriter.writeDataSubBlocks(this.applicationData, stream);
    }
}
