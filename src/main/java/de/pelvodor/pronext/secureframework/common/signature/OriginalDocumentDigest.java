/*
 * An ASN.1 value holding an algorithm identifier and a digest, encoded as a SEQUENCE of
 * AlgorithmIdentifier and OCTET STRING. CmsGenerator adds it as a signed attribute under OID. The
 * getInstance overloads parse it back from a sequence or from DER bytes.
 */
package de.pelvodor.pronext.secureframework.common.signature;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class OriginalDocumentDigest extends ASN1Object {

	/**
	 * The attribute type under which CmsGenerator stores this value.
	 */
	public static final ASN1ObjectIdentifier OID = new ASN1ObjectIdentifier("1.3.6.1.4.1.25676.22.4");

	private final AlgorithmIdentifier algorithm;

	private final byte[] digest;

	public OriginalDocumentDigest(AlgorithmIdentifier algorithm, byte[] digest) {
		this.digest = digest;
		this.algorithm = algorithm;
	}

	@Override
	public ASN1Primitive toASN1Primitive() {
		// Elements are written in a fixed order, algorithm first, which the positional parsing in
		// getInstance relies on.
		return new DERSequence(new ASN1Encodable[] { algorithm, new DEROctetString(digest) });
	}

	public AlgorithmIdentifier getAlgorithm() {
		return algorithm;
	}

	public byte[] getDigest() {
		return digest;
	}

	/**
	 * Only an ASN1Sequence or a byte array is accepted; any other type, including an
	 * OriginalDocumentDigest, throws IllegalArgumentException.
	 */
	public static OriginalDocumentDigest getInstance(Object o) {
		if (o instanceof ASN1Sequence)
			return getInstance((ASN1Sequence) o);
		if (o instanceof byte[])
			return getInstance((byte[]) o);
		throw new IllegalArgumentException("unknown object type: " + o.getClass() + " - " + o);
	}

	public static OriginalDocumentDigest getInstance(byte[] binary) {
		return getInstance(ASN1Sequence.getInstance(binary));
	}

	/**
	 * Reads the elements by position. Fewer than two elements make getObjectAt throw, and any
	 * extra elements are ignored.
	 */
	public static OriginalDocumentDigest getInstance(ASN1Sequence sequence) {
		var algorithm = sequence.getObjectAt(0);
		var digest = sequence.getObjectAt(1);
		return new OriginalDocumentDigest(AlgorithmIdentifier.getInstance(algorithm),
		    ASN1OctetString.getInstance(digest).getOctets());
	}
}
