package com.belvovio.signature.internal.c.a.s.i.propertystorage;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.c.a.s.ms.System.BitConverter;

/**
 * Recognises MP4 by an ftyp box at the very start of the data. The result is fixed at
 * construction.
 */
class Mp4Detector
{

    /**
     * <summary>
     * Holds current data being processed
     * </summary>
     */
    private final byte[] data;

    /**
     * <summary>
     * Is MP4 data
     * </summary>
     */
    private boolean isMp4Flag;

    /**
     * <summary>
     * Gets a value indicating whether this instance is MP4.
     * </summary>
     * <value><c>true</c> if this instance is MP4; otherwise, <c>false</c>.</value>
     */
    public final boolean isMp4()
    {
        return isMp4Flag;
    }

    /**
     * MIME type and extension are constant and are returned whether or not the data was
     * recognised.
     */
    public final String getMimeType()
    {
        return "video/mp4";
    }

    /**
     * <summary>Gets the extension</summary>
     */
    public final String getExtension()
    {
        return "mp4";
    }

    /**
     * <summary>
     * Initializes a new instance of the <see cref="Mp4Detector" /> class.
     * </summary>
     * <param name="data">The data.</param>
     */
    public Mp4Detector(byte[] data)
    {
        // Set data
        this.data = data;
        detect();
    }

    /**
     * <summary>
     * Detects if data contains MP4 data
     * </summary>
     */
    private void detect()
    {
        // Fewer than 8 bytes cannot hold a box header (4-byte length plus 4-byte type), so the
        // flag stays false.
        if (data.length < 8)
            return;

        MemoryStream stream = new MemoryStream(data);
        try
        {
            BinaryReader reader = new BinaryReader(stream);
            try
            {
                // Skip box length
                reader.readUInt32();

                // The box length is ignored; only the type field is checked.
                long fourCC = reader.readUInt32();
                if (isFtypBox(fourCC))
                    isMp4Flag = true;
            }
            finally
            {
                if (reader != null)
                    reader.dispose();
            }
        }
        finally
        {
            if (stream != null)
                stream.dispose();
        }
    }

    /**
     * <summary>
     * Checks the ftyp box
     * </summary>
     * <param name="fourCC">The four CC.</param>
     * <returns><c>true</c> if this instance is FTYP box; otherwise, <c>false</c>.</returns>
     */
    private boolean isFtypBox(long fourCC)
    {
        // Turns the type value back into four bytes with BitConverter and compares them as text
        // with ftyp.
        return "ftyp".equals(Encoding.getUTF8().getString(BitConverter.getBytesUInt32(fourCC)));
    }
}
