package de.pelvodor.commons.ers.model.asn1;

import de.pelvodor.commons.ers.EvidenceRecordVisitor;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

/**
 * RFC 4998: ArchiveTimeStampChain ::= SEQUENCE OF ArchiveTimeStamp, each later time-stamp renewing
 * the one before.
 */
public class ArchiveTimeStampChain extends ASN1Object {

	private final ArchiveTimeStamp[] archiveTimeStamps;

	public ArchiveTimeStampChain(final ArchiveTimeStamp... archiveTimeStamps) {
		this.archiveTimeStamps = archiveTimeStamps;
	}

	public static ArchiveTimeStampChain getInstance(final Object object) {
		if (object instanceof ArchiveTimeStampChain || object == null) {
			return (ArchiveTimeStampChain) object;
		}
		final ASN1Sequence sequence = ASN1Sequence.getInstance(object);
		final ArchiveTimeStamp[] archiveTimeStamps = new ArchiveTimeStamp[sequence.size()];
		for (int i = 0; i < archiveTimeStamps.length; i++) {
			archiveTimeStamps[i] = ArchiveTimeStamp.getInstance(sequence.getObjectAt(i));
		}
		return new ArchiveTimeStampChain(archiveTimeStamps);
	}

	@Override
	public ASN1Primitive toASN1Primitive() {
		return new DERSequence(archiveTimeStamps);
	}

	/**
	 * The time-stamps are visited in order, the chain itself last.
	 */
	public void accept(final EvidenceRecordVisitor visitor) {
		for (final ArchiveTimeStamp archiveTimeStamp : archiveTimeStamps) {
			archiveTimeStamp.accept(visitor);
		}
		visitor.visit(this);
	}
}
