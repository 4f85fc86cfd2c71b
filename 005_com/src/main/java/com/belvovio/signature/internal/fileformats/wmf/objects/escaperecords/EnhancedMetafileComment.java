/*
 * Carries the fields of an escape comment that embeds enhanced-metafile bytes. It extends
 * EscapeData, so it can be stored in an EscapeRecord's payload field. Every member is a plain
 * getter or setter with no checks, so the code that reads or writes the record must fill in these
 * values and validate them.
 */
package com.belvovio.signature.internal.fileformats.wmf.objects.escaperecords;

/**
 * Comment type 1
 *
 * @see
 * Specs [2.3.3 MFCOMMENT: Old Metafile Format Comment Escape]
 * and 2.2.12 EMFSPOOL Records [Commenting Private]
 */
public class EnhancedMetafileComment extends EscapeData {
    private int commentIdentifier;
    private int commentType;
    private int version;
    private int checksum;
    private int flags;
    /**
     * The count, current size and remaining bytes are stored separately, and setting one of them
     * never updates the others.
     */
    private int commentRecordCount;
    private int currentRecordSize;
    private int remainingBytes;
    /**
     * This size is held apart from the array below, so it can differ from
     * enhancedMetafileData.length unless callers keep the two equal.
     */
    private int enhancedMetafileDataSize;
    /**
     * This array is separate from the data array inherited from EscapeData, and neither one is
     * filled from the other.
     */
    private byte[] enhancedMetafileData;

    public int getCommentIdentifier() {
        return commentIdentifier;
    }

    public void setCommentIdentifier(int commentIdentifier) {
        this.commentIdentifier = commentIdentifier;
    }

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getChecksum() {
        return checksum;
    }

    public void setChecksum(int checksum) {
        this.checksum = checksum;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getCommentRecordCount() {
        return commentRecordCount;
    }

    public void setCommentRecordCount(int commentRecordCount) {
        this.commentRecordCount = commentRecordCount;
    }

    public int getCurrentRecordSize() {
        return currentRecordSize;
    }

    public void setCurrentRecordSize(int currentRecordSize) {
        this.currentRecordSize = currentRecordSize;
    }

    public int getRemainingBytes() {
        return remainingBytes;
    }

    public void setRemainingBytes(int remainingBytes) {
        this.remainingBytes = remainingBytes;
    }

    public int getEnhancedMetafileDataSize() {
        return enhancedMetafileDataSize;
    }

    public void setEnhancedMetafileDataSize(int enhancedMetafileDataSize) {
        this.enhancedMetafileDataSize = enhancedMetafileDataSize;
    }

    /**
     * Returns the stored array itself rather than a copy, so a caller that changes it also changes
     * this record.
     */
    public byte[] getEnhancedMetafileData() {
        return enhancedMetafileData;
    }

    /**
     * Keeps the caller's array reference, so later changes to that array show through the getter.
     */
    public void setEnhancedMetafileData(byte[] enhancedMetafileData) {
        this.enhancedMetafileData = enhancedMetafileData;
    }
}
