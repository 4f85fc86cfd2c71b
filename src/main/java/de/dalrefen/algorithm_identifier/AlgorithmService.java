package de.dalrefen.algorithm_identifier;

/**
 * Looks algorithms up by name, object identifier or URI. Each lookup returns null for an unknown
 * or null key.
 */
public final class AlgorithmService {

	private AlgorithmService() {
	}

	/** By the Java platform's name, e.g. "SHA-256" (case is ignored). */
	public static DigestAlgorithm getDigestForJCAName(String jcaName) {
		for (DigestAlgorithm d : DigestAlgorithm.values()) {
			if (d.getJCAName().equalsIgnoreCase(jcaName)) {
				return d;
			}
		}
		return null;
	}

	/** By the short name, e.g. "SHA256" (case is ignored). */
	public static DigestAlgorithm getDigestForName(String name) {
		for (DigestAlgorithm d : DigestAlgorithm.values()) {
			if (d.name.equalsIgnoreCase(name)) {
				return d;
			}
		}
		return null;
	}

	public static DigestAlgorithm getDigestForOID(String oid) {
		for (DigestAlgorithm d : DigestAlgorithm.values()) {
			if (d.getOID().equals(oid)) {
				return d;
			}
		}
		return null;
	}

	/** By the algorithm URI of an XML signature. */
	public static SignatureAlgorithm getSignatureForURI(String uri) {
		for (SignatureAlgorithm s : SignatureAlgorithm.values()) {
			if (s.uri.equals(uri)) {
				return s;
			}
		}
		return null;
	}
}
