package de.pelvodor.commons.ers.model.asn1;

import de.pelvodor.commons.ers.EvidenceRecordVisitor;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;

/**
 * RFC 4998: EncryptionInfo ::= SEQUENCE { encryptionInfoType OBJECT IDENTIFIER,
 * encryptionInfoValue ANY DEFINED BY encryptionInfoType }, kept as read.
 */
public class EncryptionInfo extends ASN1Object {

	private final ASN1Sequence sequence;

	private EncryptionInfo(final ASN1Sequence sequence) {
		this.sequence = sequence;
	}

	public static EncryptionInfo getInstance(final Object object) {
		if (object instanceof EncryptionInfo || object == null) {
			return (EncryptionInfo) object;
		}
		return new EncryptionInfo(ASN1Sequence.getInstance(object));
	}

	@Override
	public ASN1Primitive toASN1Primitive() {
		return sequence;
	}

	public void accept(final EvidenceRecordVisitor visitor) {
		visitor.visit(this);
	}
}
