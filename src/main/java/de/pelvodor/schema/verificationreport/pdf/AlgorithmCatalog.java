/*
 * Translates algorithm object identifiers from verification reports into readable names for the
 * PDF report. A table is filled once when the class loads. It maps dotted OID strings, taken from
 * Bouncy Castle identifier constants, to names for RSA, RSASSA-PSS, DSA, ECDSA and plain-ECDSA
 * signatures and for bare digests. Callers may pass an identifier with or without the urn:oid:
 * prefix, because each public lookup strips the prefix before reading the table.
 */
package de.pelvodor.schema.verificationreport.pdf;

import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.asn1.bsi.BSIObjectIdentifiers;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.teletrust.TeleTrusTObjectIdentifiers;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

public class AlgorithmCatalog {

	/**
	 * Prefix of the URN form of an identifier; removeOidPrefix deletes it, so a value like
	 * urn:oid:X and the bare X hit the same table key.
	 */
	public static final String URN_OID = "urn:oid:";

	/**
	 * Keys are the dotted-decimal strings returned by getId(), and values are the display names.
	 * Keys are unique but names are not: MD4withRSA, for instance, is stored under one PKCS and
	 * two OIW identifiers, so the table cannot be inverted by name. If two constants ever yielded
	 * the same OID string, the later put would overwrite the earlier name. Entries are added only
	 * in this static block.
	 */
	protected static final Map<String, String> oidsAndAlgorithmNames = new HashMap<>();

	static {
		oidsAndAlgorithmNames.put(PKCSObjectIdentifiers.rsaEncryption.getId(), "RSA");
		oidsAndAlgorithmNames.put(PKCSObjectIdentifiers.id_RSASSA_PSS.getId(), "RSAPSS");
		oidsAndAlgorithmNames.put(PKCSObjectIdentifiers.sha1WithRSAEncryption.getId(), "SHA1withRSA");
		oidsAndAlgorithmNames.put(PKCSObjectIdentifiers.sha224WithRSAEncryption.getId(), "SHA224withRSA");
		oidsAndAlgorithmNames.put(PKCSObjectIdentifiers.sha256WithRSAEncryption.getId(), "SHA256withRSA");
		oidsAndAlgorithmNames.put(PKCSObjectIdentifiers.sha384WithRSAEncryption.getId(), "SHA384withRSA");
		oidsAndAlgorithmNames.put(PKCSObjectIdentifiers.sha512WithRSAEncryption.getId(), "SHA512withRSA");

		oidsAndAlgorithmNames.put(PKCSObjectIdentifiers.md2WithRSAEncryption.getId(), "MD2withRSA");
		oidsAndAlgorithmNames.put(PKCSObjectIdentifiers.md4WithRSAEncryption.getId(), "MD4withRSA");
		oidsAndAlgorithmNames.put(OIWObjectIdentifiers.md4WithRSAEncryption.getId(), "MD4withRSA");

		oidsAndAlgorithmNames.put(PKCSObjectIdentifiers.md5WithRSAEncryption.getId(), "MD5withRSA");

		oidsAndAlgorithmNames.put(OIWObjectIdentifiers.sha1WithRSA.getId(), "SHA1withRSA");
		oidsAndAlgorithmNames.put(OIWObjectIdentifiers.md4WithRSA.getId(), "MD4withRSA");
		oidsAndAlgorithmNames.put(OIWObjectIdentifiers.md5WithRSA.getId(), "MD5withRSA");

		oidsAndAlgorithmNames.put(TeleTrusTObjectIdentifiers.rsaSignatureWithripemd128.getId(), "RIPEMD128withRSA");
		oidsAndAlgorithmNames.put(TeleTrusTObjectIdentifiers.rsaSignatureWithripemd160.getId(), "RIPEMD160withRSA");
		oidsAndAlgorithmNames.put(TeleTrusTObjectIdentifiers.rsaSignatureWithripemd256.getId(), "RIPEMD256withRSA");

		oidsAndAlgorithmNames.put(OIWObjectIdentifiers.dsaWithSHA1.getId(), "SHA1withDSA");
		oidsAndAlgorithmNames.put(NISTObjectIdentifiers.dsa_with_sha224.getId(), "SHA224withDSA");
		oidsAndAlgorithmNames.put(NISTObjectIdentifiers.dsa_with_sha256.getId(), "SHA256withDSA");
		oidsAndAlgorithmNames.put(NISTObjectIdentifiers.dsa_with_sha384.getId(), "SHA384withDSA");
		oidsAndAlgorithmNames.put(NISTObjectIdentifiers.dsa_with_sha512.getId(), "SHA512withDSA");

		oidsAndAlgorithmNames.put(X9ObjectIdentifiers.ecdsa_with_SHA1.getId(), "ECDSAwithSHA1");
		oidsAndAlgorithmNames.put(X9ObjectIdentifiers.ecdsa_with_SHA224.getId(), "SHA224withECDSA");
		oidsAndAlgorithmNames.put(X9ObjectIdentifiers.ecdsa_with_SHA256.getId(), "SHA256withECDSA");
		oidsAndAlgorithmNames.put(X9ObjectIdentifiers.ecdsa_with_SHA384.getId(), "SHA384withECDSA");
		oidsAndAlgorithmNames.put(X9ObjectIdentifiers.ecdsa_with_SHA512.getId(), "SHA512withECDSA");

		oidsAndAlgorithmNames.put(BSIObjectIdentifiers.ecdsa_plain_RIPEMD160.getId(), "RIPEMD160withPLAIN-ECDSA");
		oidsAndAlgorithmNames.put(BSIObjectIdentifiers.ecdsa_plain_SHA1.getId(), "SHA1withPLAIN-ECDSA");
		oidsAndAlgorithmNames.put(BSIObjectIdentifiers.ecdsa_plain_SHA224.getId(), "SHA224withPLAIN-ECDSA");
		oidsAndAlgorithmNames.put(BSIObjectIdentifiers.ecdsa_plain_SHA256.getId(), "SHA256withPLAIN-ECDSA");
		oidsAndAlgorithmNames.put(BSIObjectIdentifiers.ecdsa_plain_SHA384.getId(), "SHA384withPLAIN-ECDSA");
		oidsAndAlgorithmNames.put(BSIObjectIdentifiers.ecdsa_plain_SHA512.getId(), "SHA512withPLAIN-ECDSA");

		// SHA-3 signature entries are grouped by digest size, each size with a DSA, a PKCS#1 v1.5
		// RSA and an ECDSA identifier.
		oidsAndAlgorithmNames.put(NISTObjectIdentifiers.id_dsa_with_sha3_224.getId(), "SHA3-224withDSA");
		oidsAndAlgorithmNames.put(NISTObjectIdentifiers.id_rsassa_pkcs1_v1_5_with_sha3_224.getId(), "SHA3-224withRSA");
		oidsAndAlgorithmNames.put(NISTObjectIdentifiers.id_ecdsa_with_sha3_224.getId(), "SHA3-224withECDSA");
		oidsAndAlgorithmNames.put(NISTObjectIdentifiers.id_dsa_with_sha3_256.getId(), "SHA3-256withDSA");
		oidsAndAlgorithmNames.put(NISTObjectIdentifiers.id_rsassa_pkcs1_v1_5_with_sha3_256.getId(), "SHA3-256withRSA");
		oidsAndAlgorithmNames.put(NISTObjectIdentifiers.id_ecdsa_with_sha3_256.getId(), "SHA3-256withECDSA");
		oidsAndAlgorithmNames.put(NISTObjectIdentifiers.id_dsa_with_sha3_384.getId(), "SHA3-384withDSA");
		oidsAndAlgorithmNames.put(NISTObjectIdentifiers.id_rsassa_pkcs1_v1_5_with_sha3_384.getId(), "SHA3-384withRSA");
		oidsAndAlgorithmNames.put(NISTObjectIdentifiers.id_ecdsa_with_sha3_384.getId(), "SHA3-384withECDSA");
		oidsAndAlgorithmNames.put(NISTObjectIdentifiers.id_dsa_with_sha3_512.getId(), "SHA3-512withDSA");
		oidsAndAlgorithmNames.put(NISTObjectIdentifiers.id_rsassa_pkcs1_v1_5_with_sha3_512.getId(), "SHA3-512withRSA");
		oidsAndAlgorithmNames.put(NISTObjectIdentifiers.id_ecdsa_with_sha3_512.getId(), "SHA3-512withECDSA");

		// From here on the identifiers denote digest algorithms alone, so their names carry no
		// "with" part.
		oidsAndAlgorithmNames.put(OIWObjectIdentifiers.idSHA1.getId(), "SHA1");
		oidsAndAlgorithmNames.put(TeleTrusTObjectIdentifiers.ripemd128.getId(), "RIPEMD128");
		oidsAndAlgorithmNames.put(TeleTrusTObjectIdentifiers.ripemd160.getId(), "RIPEMD160");
		oidsAndAlgorithmNames.put(TeleTrusTObjectIdentifiers.ripemd256.getId(), "RIPEMD256");

		oidsAndAlgorithmNames.put(NISTObjectIdentifiers.id_sha224.getId(), "SHA224");
		oidsAndAlgorithmNames.put(NISTObjectIdentifiers.id_sha256.getId(), "SHA256");
		oidsAndAlgorithmNames.put(NISTObjectIdentifiers.id_sha384.getId(), "SHA384");
		oidsAndAlgorithmNames.put(NISTObjectIdentifiers.id_sha512.getId(), "SHA512");

		oidsAndAlgorithmNames.put(NISTObjectIdentifiers.id_sha3_224.getId(), "SHA3-224");
		oidsAndAlgorithmNames.put(NISTObjectIdentifiers.id_sha3_256.getId(), "SHA3-256");
		oidsAndAlgorithmNames.put(NISTObjectIdentifiers.id_sha3_384.getId(), "SHA3-384");
		oidsAndAlgorithmNames.put(NISTObjectIdentifiers.id_sha3_512.getId(), "SHA3-512");

		oidsAndAlgorithmNames.put(PKCSObjectIdentifiers.md2.getId(), "MD2");
		oidsAndAlgorithmNames.put(PKCSObjectIdentifiers.md4.getId(), "MD4");
		oidsAndAlgorithmNames.put(PKCSObjectIdentifiers.md5.getId(), "MD5");

	}

	/**
	 * Returns null for any identifier not in the table; a null argument fails with a
	 * NullPointerException inside removeOidPrefix.
	 */
	public static String getNameForOid(final String oid) {
		return oidsAndAlgorithmNames.get(removeOidPrefix(oid));
	}

	/**
	 * String.replace drops every occurrence of the prefix, not only a leading one, and returns a
	 * bare identifier unchanged, so stripping twice gives the same result as stripping once.
	 */
	public static String removeOidPrefix(final String oid) {
		return oid.replace(URN_OID, "");
	}

	/**
	 * Builds the form "name (oid)" with the prefix removed from both parts; for an input urn:oid:X
	 * whose bare X maps to SHA256, the result is "SHA256 (X)".
	 */
	public static String readableAlgorithm(final String algorithmOid) {
		String oid = removeOidPrefix(algorithmOid);
		// getNameForOid strips the prefix again, which has no effect on the already bare value.
		String algorithmName = getNameForOid(oid);
		// For an identifier absent from the table the name is null, which String.format renders as
		// the text null, so the output still shows the raw OID, e.g. "null (X)".
		return String.format("%s (%s)", algorithmName, oid);
	}

	/**
	 * Private, so the class is used only through its static members.
	 */
	private AlgorithmCatalog() {
		// don't instantiate me
	}
}
