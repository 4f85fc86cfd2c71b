/*
 * Holds a label and a numeric code that packs a byte type above a number.
 */
package com.aspose.email;

class ExtensionEntry {
	private String name;
	private final int number;
	private final byte type;

	public ExtensionEntry(String name, int number, byte type) {
		this.number = number;
		this.type = type;
		this.name = name;
	}

	public final int getCode() {
		// The number is sign-extended through short; the type is ORed in at bits 8–15. Example:
		// number 5 and type 2 give 0x205, which is 517.
		return (((int)((short)this.number)) | (this.type & 0xff) << 8);
	}

	public final String getLabel() {
		return this.name;
	}

}
