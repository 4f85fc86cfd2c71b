/*
 * Holds a record body as a raw byte array and exposes it as text, one byte per character. readBody
 * takes exactly the header length in bytes and writeBody emits the array unchanged. getBodySize
 * reports the array length, so the size and the output stay in step after setText.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class ByteStringAtom extends OwnedRecord {

	protected byte[] data;

	public ByteStringAtom(RecordTree parent)
    {
        super(parent);
        this.data = new byte[0];
        this.getHeader().setType(4008);
    }

    @Override
	protected void readBody(BinaryReader reader)
    {
    	this.data = reader.readBytes(this.getHeader().getLength());
    }

    @Override
	public void writeBody(com.belvovio.signature.internal.io.file.BinaryWriter writer)
    {
        writer.writeBytes(data);
    }

    @Override
	public int getBodySize()
    {
        return this.data.length;
    }

    /**
     * Each byte becomes the char with the same unsigned value, so 0xE9 reads back as 'é' rather
     * than as a negative value; an empty body yields "".
     */
    public String getText() {
        if (this.data.length > 0)
        {
            char[] chrData = new char[this.data.length];
            for (int i = 0; i < this.data.length; i++)
            {
                chrData[i] = (char)(this.data[i] & 0xFF);
            }

            return StringUtils.fromCharArray(chrData);
        }

        return "";
    }

    /**
     * Only the low 8 bits of each char are kept, so 'é' (0xE9) round-trips but '€' (0x20AC) is
     * stored as 0xAC; null leaves the current data untouched.
     */
    public void setText(String value)
    {
        if (value != null)
        {
            this.data = new byte[value.length()];

            for (int i = 0; i < this.data.length; i++)
            {
                this.data[i] = (byte)(value.charAt(i) & 0xFF);
            }
        }
    }

}
