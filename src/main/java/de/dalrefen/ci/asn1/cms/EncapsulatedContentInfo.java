package de.dalrefen.ci.asn1.cms;

import de.dalrefen.ci.asn1.OBJECTIDENTIFIER;

/**
 * The signed content of a signed data: its type and, unless detached, its bytes.
 */
public class EncapsulatedContentInfo {

    private final OBJECTIDENTIFIER contentType;
    private final byte[] content;

    public EncapsulatedContentInfo(OBJECTIDENTIFIER contentType, byte[] content) {
        this.contentType = contentType;
        this.content = content;
    }

    public OBJECTIDENTIFIER getContentType() {
        return contentType;
    }

    /**
     * @return the content, or null for a detached signature
     */
    public byte[] getContent() {
        return content;
    }
}
