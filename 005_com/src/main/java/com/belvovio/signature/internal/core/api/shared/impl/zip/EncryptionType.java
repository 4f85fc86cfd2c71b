/*
 * Factory methods build ZipEnumBase values that differ by status code. createAes128 uses 17,
 * createAes192 uses 18, createAes256 uses 19 and createRange uses 20. The three Aes factories also
 * record an algorithm string. createRange instead stores a start and an end through inherited
 * setters.
 */
package com.belvovio.signature.internal.core.api.shared.impl.zip;

public class EncryptionType extends ZipEnumBase {
	
	/**
	 * Set only by the three Aes factories; it stays null for createRange and for both public
	 * constructors.
	 */
	private String algorithm;

	public EncryptionType (final String name, int status) {
		super (name, status);
	}

	public EncryptionType () {
	}

	public static EncryptionType createAes128(
			final String name, CryptoHeader header, String algorithm) {
		EncryptionType obj = new EncryptionType(name, 17);
		obj.setHeader(header);
		obj.algorithm = algorithm;
		return obj;
	}

	public static EncryptionType createAes256(
			final String name, CryptoHeader header, String algorithm) {
		EncryptionType obj = new EncryptionType(name, 19);
		obj.setHeader(header);
		obj.algorithm = algorithm;
		return obj;
	}

	public static EncryptionType createAes192(
			final String name, CryptoHeader header, String algorithm) {
		EncryptionType obj = new EncryptionType(name, 18);
		obj.setHeader(header);
		obj.algorithm = algorithm;
		return obj;
	}

    /**
     * No check that start is at most end is made here; both values are stored as given.
     */
    public static EncryptionType createRange(
            final String name, CryptoHeader header, long start, long end) {
    	EncryptionType obj = new EncryptionType(name, 20);
        obj.setName(name);
        obj.setHeader(header);
        obj.setRangeStart(start);
        obj.setRangeEnd(end);
        return obj;
    }

}
