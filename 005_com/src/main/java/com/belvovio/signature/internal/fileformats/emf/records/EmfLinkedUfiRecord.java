/*
 * Holds a linked count, an array of DigestIndex entries and reserved bytes. Each is set separately
 * and stored as given.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.fileformats.emf.objects.DigestIndex;

public final class EmfLinkedUfiRecord extends EmfRecordBase
{
    /**
     * This count and ufis are set independently. Nothing here ties ufis.length to it.
     */
    private int unumLinkedUFI;
    private DigestIndex[] ufis;
    private byte[] reserved;

    public EmfLinkedUfiRecord(RecordBase aRecord)
    {
        super(aRecord);
    }

    public int getUNumLinkedUFI()
    {
        return unumLinkedUFI;
    }

    public void setUNumLinkedUFI(int value)
    {
        this.unumLinkedUFI = value;
    }

    /**
     * Returns the stored array itself, so edits by the caller show in the record.
     */
    public DigestIndex[] getUfis()
    {
        return ufis;
    }

    public void setUfis(DigestIndex[] value)
    {
        this.ufis = value;
    }

    public void setReserved(byte[] value)
    {
        this.reserved = value;
    }
}
