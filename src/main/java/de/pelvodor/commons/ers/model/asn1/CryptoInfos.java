package de.pelvodor.commons.ers.model.asn1;

import de.pelvodor.commons.ers.EvidenceRecordVisitor;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;

/**
 * RFC 4998: CryptoInfos ::= SEQUENCE SIZE (1..MAX) OF Attribute, kept as read.
 */
public class CryptoInfos extends ASN1Object {

	private final ASN1Sequence attributes;

	private CryptoInfos(final ASN1Sequence attributes) {
		this.attributes = attributes;
	}

	public static CryptoInfos getInstance(final Object object) {
		if (object instanceof CryptoInfos || object == null) {
			return (CryptoInfos) object;
		}
		return new CryptoInfos(ASN1Sequence.getInstance(object));
	}

	@Override
	public ASN1Primitive toASN1Primitive() {
		return attributes;
	}

	public void accept(final EvidenceRecordVisitor visitor) {
		visitor.visit(this);
	}
}
