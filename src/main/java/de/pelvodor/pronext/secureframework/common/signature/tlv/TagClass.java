/*
 * Maps the top two bits of a tag byte to one of the four ASN.1 tag classes, and exposes each
 * class's bit pattern.
 */
package de.pelvodor.pronext.secureframework.common.signature.tlv;

public enum TagClass {

    UNIVERSAL((byte) 0),
    APPLICATION((byte) 64),
    CONTEXT_SPECIFIC((byte) 128),
    PRIVATE((byte) 192);

    final byte value;

    private TagClass(byte value) {
	this.value = value;
    }

    public byte getValue() {
	return value;
    }

    public static TagClass fromTag(byte tag) {
	// Example: tag 0xA0 masks to 128, which matches CONTEXT_SPECIFIC; the four values cover every
	// two-bit combination, so the loop always finds a match.
	int masked = tag & 0b1100_0000;
	for (TagClass tagClass : TagClass.values()) {
	    // The mask with 0xff undoes sign extension, so the byte stored for 128 compares as 128 and
	    // not -128.
	    if (masked == (tagClass.value & 0xff)) {
		return tagClass;
	    }
	}
	throw new IllegalStateException("should not be possible");
    }

}
