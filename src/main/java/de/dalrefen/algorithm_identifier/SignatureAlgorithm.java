package de.dalrefen.algorithm_identifier;

/**
 * The signature algorithms of XML signatures, each with its algorithm URI and object identifier.
 */
public enum SignatureAlgorithm implements Algorithm {

	RSA_SHA1("http://www.w3.org/2000/09/xmldsig#rsa-sha1", "1.2.840.113549.1.1.5"),
	RSA_SHA256("http://www.w3.org/2001/04/xmldsig-more#rsa-sha256", "1.2.840.113549.1.1.11"),
	RSA_SHA384("http://www.w3.org/2001/04/xmldsig-more#rsa-sha384", "1.2.840.113549.1.1.12"),
	RSA_SHA512("http://www.w3.org/2001/04/xmldsig-more#rsa-sha512", "1.2.840.113549.1.1.13"),
	RSA_RIPEMD160("http://www.w3.org/2001/04/xmldsig-more#rsa-ripemd160", "1.3.36.3.3.1.2"),
	RSA_PSS_SHA256("http://www.w3.org/2007/05/xmldsig-more#sha256-rsa-MGF1", "1.2.840.113549.1.1.10"),
	RSA_PSS_SHA384("http://www.w3.org/2007/05/xmldsig-more#sha384-rsa-MGF1", "1.2.840.113549.1.1.10"),
	RSA_PSS_SHA512("http://www.w3.org/2007/05/xmldsig-more#sha512-rsa-MGF1", "1.2.840.113549.1.1.10"),
	ECDSA_SHA256("http://www.w3.org/2001/04/xmldsig-more#ecdsa-sha256", "1.2.840.10045.4.3.2"),
	ECDSA_SHA384("http://www.w3.org/2001/04/xmldsig-more#ecdsa-sha384", "1.2.840.10045.4.3.3"),
	ECDSA_SHA512("http://www.w3.org/2001/04/xmldsig-more#ecdsa-sha512", "1.2.840.10045.4.3.4");

	final String uri;
	private final String oid;

	SignatureAlgorithm(String uri, String oid) {
		this.uri = uri;
		this.oid = oid;
	}

	@Override
	public String getOID() {
		return oid;
	}
}
