/*
 * Looks up digest AlgorithmIdentifiers through BouncyCastle's
 * DefaultDigestAlgorithmIdentifierFinder, by signature algorithm, digest OID or digest name. Each
 * of the three lookups passes its result through fixMissingParameters, so callers get the same
 * parameter handling whichever lookup they use.
 */
package de.dalrefen.common.crypto;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.operator.DefaultDigestAlgorithmIdentifierFinder;

public class GovDefaultDigestAlgorithmIdentifierFinder {

	private final DefaultDigestAlgorithmIdentifierFinder bcFinder =
			new DefaultDigestAlgorithmIdentifierFinder();

	public AlgorithmIdentifier find(AlgorithmIdentifier sigAlgId) {
		return fixMissingParameters(bcFinder.find(sigAlgId));
	}

	public AlgorithmIdentifier find(ASN1ObjectIdentifier digAlgOid) {
		return fixMissingParameters(bcFinder.find(digAlgOid));
	}

	public AlgorithmIdentifier find(String digAlgName) {
		return fixMissingParameters(bcFinder.find(digAlgName));
	}

	/**
	 * Replaces missing digest algorithm parameters with an explicit DER NULL.
	 */
	public static AlgorithmIdentifier fixMissingParameters(AlgorithmIdentifier algorithmIdentifier) {
		// Only absent parameters are replaced. An identifier that already has parameters,
		// including an explicit NULL, is returned unchanged. The replacement is a new
		// AlgorithmIdentifier with the same OID; the found one is not modified.
		if (algorithmIdentifier.getParameters() == null) {
			algorithmIdentifier = new AlgorithmIdentifier(
					algorithmIdentifier.getAlgorithm(), DERNull.INSTANCE);
		}
		return algorithmIdentifier;
	}

}
