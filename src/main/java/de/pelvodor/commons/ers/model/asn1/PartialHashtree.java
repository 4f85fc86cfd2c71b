/*
 * Models an ASN.1 SEQUENCE of OCTET STRING hash values, which can be built from raw byte arrays or
 * parsed from an existing sequence. Either way the values end up in one array, and toASN1Primitive
 * encodes that array as a DER sequence in the same order. getInstance is the parsing entry point,
 * and accept hands the object to a visitor.
 */
package de.pelvodor.commons.ers.model.asn1;

import de.pelvodor.commons.ers.EvidenceRecordVisitor;

import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

public class PartialHashtree extends ASN1Object {

	private final ASN1OctetString[] hashValues;

	public PartialHashtree(final byte[]... hashValues) {

		final List<ASN1OctetString> asnHashValues = new ArrayList<>();

		for (final byte[] hash : hashValues) {
			asnHashValues.add(new DEROctetString(hash));
		}

		// Hashes keep the order given. Calling with no arguments yields an empty array, which
		// encodes as an empty sequence.
		this.hashValues = asnHashValues.toArray(new ASN1OctetString[] {});
	}

	private PartialHashtree(final ASN1Sequence sequence) {

		final List<ASN1OctetString> asnHashValues = new ArrayList<>();

		for (final ASN1Encodable entry : sequence.toArray()) {
			// Each element must be an octet string. getInstance rejects anything else, so a
			// malformed sequence fails here rather than at encoding time.
			asnHashValues.add(ASN1OctetString.getInstance(entry));
		}

		this.hashValues = asnHashValues.toArray(new ASN1OctetString[] {});
	}

	@Override
	public ASN1Primitive toASN1Primitive() {
		return new DERSequence(this.hashValues);
	}

	public static PartialHashtree getInstance(final Object object) {
		// A null input comes back as null, and an existing instance is returned unchanged rather
		// than rebuilt.
		if (object instanceof PartialHashtree || object == null) {
			return (PartialHashtree) object;
		}
		if (object instanceof ASN1Sequence) {
			return new PartialHashtree((ASN1Sequence) object);
		}
		throw new IllegalArgumentException(
				"illegal object in getInstance: " + object.getClass().getName());
	}

	/**
	 * @return the hashValues
	 */
	public ASN1OctetString[] getHashValues() {
		// This is the same array that toASN1Primitive encodes, so any change to its entries shows
		// up in later encodings.
		return this.hashValues;
	}

	public void accept(final EvidenceRecordVisitor visitor) {
		visitor.visit(this);
	}
}
