/*
 * Holds document bytes, a detached-file reference and a signature type. All are fixed by the
 * constructor, with no setters.
 */
package de.pelvodor.pronext.secureframework.common.model;

public class DocumentDataAndTypeContainer {
    private byte[] documentData;
    private String detachedFileRef;
    private SignatureType signatureType;

    public DocumentDataAndTypeContainer(byte[] documentData, String detachedFileRef, SignatureType signatureType) {
        this.documentData = documentData;
        this.detachedFileRef = detachedFileRef;
        this.signatureType = signatureType;
    }

    public byte[] getDocumentData() {
        // Returns the stored array itself, so changes made by a caller are seen by every holder.
        return this.documentData;
    }

    public SignatureType getSignatureType() {
        return this.signatureType;
    }

    public String getDetachedFileRef() {
        return this.detachedFileRef;
    }

}
