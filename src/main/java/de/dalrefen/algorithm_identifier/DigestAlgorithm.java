package de.dalrefen.algorithm_identifier;

/**
 * The digest algorithms, each with its short name, its name in the Java platform (JCA) and its
 * object identifier.
 */
public enum DigestAlgorithm implements Algorithm {

	SHA1("SHA1", "SHA-1", "1.3.14.3.2.26"),
	SHA224("SHA224", "SHA-224", "2.16.840.1.101.3.4.2.4"),
	SHA256("SHA256", "SHA-256", "2.16.840.1.101.3.4.2.1"),
	SHA384("SHA384", "SHA-384", "2.16.840.1.101.3.4.2.2"),
	SHA512("SHA512", "SHA-512", "2.16.840.1.101.3.4.2.3"),
	SHA3_256("SHA3-256", "SHA3-256", "2.16.840.1.101.3.4.2.8"),
	SHA3_384("SHA3-384", "SHA3-384", "2.16.840.1.101.3.4.2.9"),
	SHA3_512("SHA3-512", "SHA3-512", "2.16.840.1.101.3.4.2.10"),
	RIPEMD160("RIPEMD160", "RIPEMD160", "1.3.36.3.2.1");

	final String name;
	private final String jcaName;
	private final String oid;

	DigestAlgorithm(String name, String jcaName, String oid) {
		this.name = name;
		this.jcaName = jcaName;
		this.oid = oid;
	}

	public String getJCAName() {
		return jcaName;
	}

	@Override
	public String getOID() {
		return oid;
	}
}
