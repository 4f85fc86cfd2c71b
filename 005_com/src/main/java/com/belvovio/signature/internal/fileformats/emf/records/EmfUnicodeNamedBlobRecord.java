/*
 * Holds one named-blob record whose name is decoded with the encoding from
 * AsciiEncoding.getUnicodeInstance(). A reader sets the flags and both byte counts first, then
 * passes the raw bytes to setData. setData splits them into the decoded name and a separate copy
 * of the data, and both slices depend on the counts already set.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.core.graphics.imaging.internal.text.AsciiEncoding;

public final class EmfUnicodeNamedBlobRecord extends EmfRecordBase
{
    private int dwFlags;
    private int cbName;
    private int cbData;
    private byte[] data;
    private String name;
    private byte[] nameData;

    public EmfUnicodeNamedBlobRecord(RecordBase aRecord)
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
        // The sums are widened to long to stop wrap-around. In int, cbName = cbData =
        // 2,000,000,000 would wrap negative and pass, but in long it is 4,000,000,000 and throws.
        // With cbName 6 and cbData 2, an 8-byte array passes and a 7-byte array throws. A failed
        // check leaves every field unchanged.
        if (value == null || this.cbName < 0 || this.cbData < 0
                || (long) this.cbName + (long) this.cbData > value.length)
        {
            throw new IllegalArgumentException("Named blob sizes exceed record data length");
        }
        // The caller's array is kept by reference, not copied.
        this.data = value;
        this.name = AsciiEncoding.getUnicodeInstance().getString(this.data, 0, this.cbName);
        byte[] data = new byte[this.cbData];
        // The data part begins at offset cbName and is copied into a new array of exactly cbData
        // bytes.
        System.arraycopy(this.data, cbName, data, 0, cbData);
        this.nameData = data;
    }

}
