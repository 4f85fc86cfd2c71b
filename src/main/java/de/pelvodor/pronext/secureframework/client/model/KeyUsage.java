/*
 * Maps X.509 key usage flags to enum constants from two sources: the boolean array a certificate
 * reports, or a Bouncy Castle KeyUsage extension. Both paths return a TreeSet, so results iterate
 * in declaration order. fromBits depends on that order matching bit positions 0 to 8.
 * fromExtension instead tests each constant's mask.
 */
package de.pelvodor.pronext.secureframework.client.model;

import de.pelvodor.pronext.secureframework.client.exception.InvalidCertificateException;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public enum KeyUsage {

	/**
	 * Declaration order is load-bearing: fromBits maps array index i to values()[i], so reordering
	 * or inserting constants shifts every mapping. Masks follow the bit layout that Bouncy
	 * Castle's hasUsages tests; for example, 1 << 7 = 128 for digitalSignature.
	 */
	DIGITAL_SIGNATURE("digitalSignature", 1 << 7),
	CONTENT_COMMITMENT("contentCommitment", 1 << 6),
	KEY_ENCIPHERMENT("keyEncipherment", 1 << 5),
	DATA_ENCRYPTION("dataEncipherment", 1 << 4),
	KEY_AGREEMENT("keyAgreement", 1 << 3),
	KEY_CERT_SIGN("keyCertSign", 1 << 2),
	CRL_SIGN("cRLSign", 1 << 1),
	ENCIPHER_ONLY("encipherOnly ", 1),
	DECIPHER_ONLY("decipherOnly", 1 << 15);

	private final String name;
	private int        bitMask;

	private KeyUsage(String name, int bitMask) {
		this.name = name;
		this.bitMask = bitMask;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns an empty set for null or empty input and throws for more than nine flags. Example:
	 * {true, false, true} yields DIGITAL_SIGNATURE and KEY_ENCIPHERMENT.
	 */
	public static SortedSet<KeyUsage> fromBits(boolean[] keyUsage) throws InvalidCertificateException {
		Set<KeyUsage> keyUsages = new HashSet<>();
		if (keyUsage != null) {
			if (keyUsage.length > 9) {
				throw new InvalidCertificateException("Invalid key usage: length: " + keyUsage.length);
			}
			for (int i = 0; i < keyUsage.length; i++) {
				if (keyUsage[i]) {
					keyUsages.add(KeyUsage.values()[i]);
				}
			}
		}
		// EnumSet.copyOf rejects an empty collection, so this check returns the empty TreeSet
		// first.
		if (keyUsages.isEmpty()) {
			return new TreeSet<>();
		}
		return new TreeSet<>(EnumSet.copyOf(keyUsages));
	}

	public static SortedSet<KeyUsage> fromExtension(org.bouncycastle.asn1.x509.KeyUsage extension) {
		Set<KeyUsage> keyUsages = new HashSet<>();
		if (extension != null) {
			for (KeyUsage usage : KeyUsage.values()) {
				if (extension.hasUsages(usage.bitMask)) {
					keyUsages.add(usage);
				}
			}
		}
		if (keyUsages.isEmpty()) {
			return new TreeSet<>();
		}
		return new TreeSet<>(EnumSet.copyOf(keyUsages));
	}

}
