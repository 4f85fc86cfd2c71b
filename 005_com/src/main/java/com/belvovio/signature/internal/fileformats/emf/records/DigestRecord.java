package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.fileformats.emf.objects.DigestIndex;

public final class DigestRecord extends EmfRecordBase {

    /**
     * digest is null until setDigest and is stored by reference, with no getter.
     */
    private DigestIndex digest;

    public DigestRecord(RecordBase baseRecord) {
        super(baseRecord);
    }

    /**
     * Sets the cryptographic digest of the file prior
     * to the addition of this record.
     */
    public void setDigest(DigestIndex value) {
        this.digest = value;
    }
}
