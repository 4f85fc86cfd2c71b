package com.belvovio.signature.internal.cms.signer;

import com.belvovio.signature.internal.core.api.shared.crypto.names.NameTable;
import com.belvovio.signature.internal.crypto.transform.ObjectIdentifier;
import com.belvovio.signature.internal.core.api.shared.exceptions.ArgumentNullException;

/**
 * Contains the digitally signed content.
 */
public final class ContentInfo {
    private ObjectIdentifier contentType;
    /**
     * Kept as given by the caller, not copied, so later changes to that array are signed too.
     */
    private byte[] content;

    private static final NameTable CONTENT_TYPES = new NameTable(
            "1.2.840.113549.1.7.1",
            "1.2.840.113549.1.7.2",
            "1.2.840.113549.1.7.3",
            "1.2.840.113549.1.7.5",
            "1.2.840.113549.1.7.6");

    /**
     * Initializes a new instance of the ContentInfo class.
     *
     * @param content content
     */
    public ContentInfo(byte[] content) {
        // Uses the first entry of CONTENT_TYPES as the default content type.
        this(new ObjectIdentifier("1.2.840.113549.1.7.1"), content);
    }

    /**
     * Initializes a new instance of the ContentInfo class.
     *
     * @param oid     content type
     * @param content content
     */
    public ContentInfo(ObjectIdentifier oid, byte[] content) {
        if (oid == null) {
            throw new ArgumentNullException("oid");
        }
        if (content == null) {
            throw new ArgumentNullException("content");
        }
        contentType = oid;
        this.content = content;
    }

    /**
     * Gets a copy of the digitally signed content.
     */
    public byte[] getContent() {
        // Returns a copy so callers cannot alter the stored bytes; each call allocates a new
        // array.
        return (byte[]) content.clone();
    }

}
