package de.dalrefen.ci.asn1.cms;

/**
 * The signed content of a signed data: its bytes, unless detached.
 */
public class EncapsulatedContentInfo {

    private final byte[] content;

    public EncapsulatedContentInfo(byte[] content) {
        this.content = content;
    }

    /**
     * @return the content, or null for a detached signature
     */
    public byte[] getContent() {
        return content;
    }
}
