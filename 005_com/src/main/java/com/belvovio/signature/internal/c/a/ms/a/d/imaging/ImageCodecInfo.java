/*
 * Carries the descriptive data of an image codec: format and class GUIDs, names, MIME type, file
 * extension, flags, version, and signature byte patterns and masks, all filled in through setters.
 * The two GUIDs are written into Guid2 objects owned by this instance, whereas strings and byte
 * arrays are stored by reference as passed.
 */
package com.belvovio.signature.internal.c.a.ms.a.d.imaging;

import com.belvovio.signature.internal.shared.runtime.ms.convert.Guid2;

public final class ImageCodecInfo implements Cloneable {
    private Guid2 formatId = new Guid2();
    private Guid2 codecClsid = new Guid2();
    private String formatDescription;
    private String codecName;
    private int version;
    private int flags;
    private byte[][] signaturePatterns;
    private byte[][] signatureMasks;
    private String mimeType;
    private String filenameExtension;

    public Guid2 getCodecClsid() {
        // Returns the owned Guid2 itself, so any change a caller makes to it alters this record.
        return codecClsid;
    }

    public void writeCodecClsid(Guid2 value) {
        // Copies into the existing field rather than replacing it, so the caller's Guid2 is not
        // retained.
        value.copyTo(this.codecClsid);
    }

    public String getCodecName() {
        return codecName;
    }

    public void setCodecName(String value) {
        this.codecName = value;
    }

    public String getFilenameExtension() {
        return filenameExtension;
    }

    public void setFilenameExtension(String value) {
        this.filenameExtension = value;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int value) {
        this.flags = value;
    }

    public void setFormatDescription(String value) {
        this.formatDescription = value;
    }

    public Guid2 getFormatId() {
        return formatId;
    }

    public void writeFormatId(Guid2 value) {
        value.copyTo(this.formatId);
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String value) {
        this.mimeType = value;
    }

    public void setSignatureMasks(byte[][] value) {
        this.signatureMasks = value;
    }

    public void setSignaturePatterns(byte[][] value) {
        this.signaturePatterns = value;
    }

    public void setVersion(int value) {
        this.version = value;
    }

}
