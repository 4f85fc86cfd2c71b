/*
 * Holds one named-blob record. A reader first sets the flags and the two byte counts, then passes
 * the raw bytes to setData, which splits them into a decoded name and a separate copy of the data.
 * The counts must be set before setData, because its bounds check and both slices read them.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.core.graphics.imaging.internal.text.AsciiEncoding;

public final class EmfAnsiNamedBlobRecord extends EmfRecordBase
{
    private int dwFlags;
    private int cbName;
    private int cbData;
    private byte[] data;
    private String name;
    private byte[] nameData;

    public EmfAnsiNamedBlobRecord(RecordBase aRecord)
    {
        super(aRecord);
    }

    public void setDwFlags(int value)
    {
        this.dwFlags = value;
    }

    public int getCbName()
    {
        return cbName;
    }

    public void setCbName(int value)
    {
        this.cbName = value;
    }

    public int getCbData()
    {
        return cbData;
    }

    public void setCbData(int value)
    {
        this.cbData = value;
    }

    // The blob holds the name in its first cbName bytes, followed by cbData bytes of data.
    public void setData(byte[] value)
    {
        // The sums are widened to long so that large counts cannot wrap. In int, cbName = cbData =
        // 2,000,000,000 would wrap to a negative sum and pass, but in long it is 4,000,000,000 and
        // throws. With cbName 4 and cbData 10, a 14-byte array passes and a 13-byte array throws.
        // A failed check changes no field.
        if (value == null || this.cbName < 0 || this.cbData < 0
                || (long) this.cbName + (long) this.cbData > value.length)
        {
            throw new IllegalArgumentException("Named blob sizes exceed record data length");
        }
        // The caller's array is kept by reference, not copied.
        this.data = value;
        this.name = AsciiEncoding.getInstance().getString(this.data, 0, this.cbName);
        byte[] data = new byte[this.cbData];
        // The data part starts right after the name, at offset cbName, and is copied into its own
        // array of exactly cbData bytes.
        System.arraycopy(this.data, cbName, data, 0, cbData);
        this.nameData = data;
    }

}
