package de.pelvodor.commons.ers.model.asn1;

import de.pelvodor.commons.ers.EvidenceRecordVisitor;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

/**
 * RFC 4998: ArchiveTimeStampSequence ::= SEQUENCE OF ArchiveTimeStampChain, each later chain
 * renewing the hash trees of those before.
 */
public class ArchiveTimeStampSequence extends ASN1Object {

	private final ArchiveTimeStampChain[] archiveTimeStampChains;

	public ArchiveTimeStampSequence(final ArchiveTimeStampChain... archiveTimeStampChains) {
		this.archiveTimeStampChains = archiveTimeStampChains;
	}

	public static ArchiveTimeStampSequence getInstance(final Object object) {
		if (object instanceof ArchiveTimeStampSequence || object == null) {
			return (ArchiveTimeStampSequence) object;
		}
		final ASN1Sequence sequence = ASN1Sequence.getInstance(object);
		final ArchiveTimeStampChain[] chains = new ArchiveTimeStampChain[sequence.size()];
		for (int i = 0; i < chains.length; i++) {
			chains[i] = ArchiveTimeStampChain.getInstance(sequence.getObjectAt(i));
		}
		return new ArchiveTimeStampSequence(chains);
	}

	@Override
	public ASN1Primitive toASN1Primitive() {
		return new DERSequence(archiveTimeStampChains);
	}

	public ArchiveTimeStampChain[] getArchiveTimeStampChains() {
		return archiveTimeStampChains;
	}

	/**
	 * The chains are visited in order, the sequence itself last.
	 */
	public void accept(final EvidenceRecordVisitor visitor) {
		for (final ArchiveTimeStampChain chain : archiveTimeStampChains) {
			chain.accept(visitor);
		}
		visitor.visit(this);
	}
}
