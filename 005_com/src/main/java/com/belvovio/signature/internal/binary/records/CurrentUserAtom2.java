/*
 * Reads and writes the record kept in a compound file's "Current User" stream. readFrom loads that
 * stream's bytes and passes them to the inherited readRecord, and readBody parses the header
 * token, last edit offset and user name. writeBody must emit the same field order, and getBodySize
 * must stay equal to what it writes.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.chart.layout.DocumentFormatException;
import com.belvovio.signature.internal.cfb.CompoundFile;
import com.belvovio.signature.internal.cfb.CompoundStream;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.encoding.SingleByteEncoding;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.io.file.MemoryStream;

/// <summary>
/// Record read from the "Current User" stream.
/// </summary>
public class CurrentUserAtom2 extends RecordBase
{
    private long lastEditOffset;

    /**
     * Set to "" by default and by setUserName on null, so the size and write code never meet a
     * null name.
     */
    private String userName=""; //not null

    private long headerToken = (long)0xE391C05FL;

    public CurrentUserAtom2()
    {
        getHeader().setType(0x0FF6);
    }

    /**
     * Any RuntimeException raised while finding, casting or parsing the stream is rethrown as
     * DocumentFormatException.
     */
    public static CurrentUserAtom2 readFrom(CompoundFile document)
    {
        try
        {
            byte[] buffer = ((CompoundStream)document.getRootStorage().getEntry("Current User")).getData();
            MemoryStream ms = new MemoryStream(buffer);

            CurrentUserAtom2 cu = new CurrentUserAtom2();
            cu.readRecord(new BinaryReader(ms));
            ms.close();
            return cu;
        }
        catch (RuntimeException ex)
        {
            throw new DocumentFormatException("Unknown file format.", ex);
        }
    }

    /// <summary>
    /// Reads a record data from the specified stream.
    /// </summary>
    /// <param name="r">The BinaryReader to read data.</param>
    @Override
	protected void readBody(BinaryReader r)
    {
        // Kept so the bytes consumed can be compared with the header length at the end.
        int start = (int)r.getBaseStream().getPosition();

        r.readUInt32();

    	// Masking keeps the 32-bit value unsigned in the long field.
    	headerToken = r.readUInt32() & 0xffffffffL;

        lastEditOffset = r.readUInt32() & 0xffffffffL;
        // Byte count of the user name that follows the fixed fields.
        short initialLen = r.readInt16();

        r.readInt16();
        r.readByte();
        r.readByte();
        r.readInt16();

        SingleByteEncoding charset = new SingleByteEncoding(); 
        char[] buffer = charset.getChars(r.readBytes(initialLen));
        if (buffer != null)
        {

            userName = StringUtils.fromCharArray(buffer);
        }

        r.readInt32();
        // Fixed fields take 24 bytes plus the name: a 2-byte name gives len 26, and a header
        // length of 30 skips 4 trailing bytes so the stream ends at the record's end.
        int len = (int)r.getBaseStream().getPosition() - start;

        // skip the rest of the record body
        if (len < getHeader().getLength())
            r.readBytes(getHeader().getLength() - len);
    }

    /// <summary>
    /// Writes a record data from the specified stream.
    /// </summary>
    /// <param name="w">The BinaryWriter with the data.</param>
    @Override
    public void writeBody(BinaryWriter w)
    {
        // 0x14 is 20, the count of fixed bytes written before the name.
        w.writeUInt32((long)((long)0x0L | (long)0x14L));
        w.writeUInt32((long)((long)0x0L | (long)(headerToken & (long)0xffffffffL)));
        w.writeUInt32((long)((long)0x0L | (long)(lastEditOffset & (long)0xffffffffL)));
        // Character count equals the bytes written below, since each character becomes one byte.
        w.writeInt16((short)userName.length());
        w.writeInt16((short)1012);
        w.writeByte((byte)0x03);
        w.writeByte((byte)0x00);
        w.writeInt16((short)0x0000);
        // The cast keeps only the low 8 bits of each character.
        for (int i = 0; i < userName.length(); i++)
            w.writeByte((byte)userName.charAt(i));
        w.writeInt32(0x00000008);
    }

    /// <summary>
    /// Gets the size, in bytes, of the record body.
    /// </summary>
    @Override
    public int getBodySize()
    {
        // 20 fixed bytes, one per name character, and the trailing 4-byte value; a 3-character
        // name gives 27.
        return (int)((long)20 + (long)userName.length()) + 4;
    }

    /// <summary>
    /// Gets the last edit offset.
    /// </summary>
    public final long getLastEditOffset()
    {
        return lastEditOffset;
    }

    public final void setLastEditOffset(long lastEditOffset)
    {
        this.lastEditOffset = lastEditOffset;
    }


    public final String getUserName()
    {
        return userName;
    }
    public final void setUserName(String value)
    {
        userName = (value == null) ? "" : value;
    }
}
