package com.belvovio.signature.internal.fileformats.emf.objects;

public final class DigestIndex extends EmfObject {

    /**
     * Both values are stored unchecked. The digest is held as one int, not as a byte array.
     */
    private int checksum;
    private int index;

    /**
     * Sets the cryptographic digest for the file.
     */
    public void setChecksum(int value) {
        this.checksum = value;
    }

    /**
     * Sets index within the .emf file of the byte immediately following
     * the last byte of the cryptographic digest.
     */
    public void setIndex(int index) {
        this.index = index;
    }
}
