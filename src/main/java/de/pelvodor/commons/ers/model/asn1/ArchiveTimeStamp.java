package de.pelvodor.commons.ers.model.asn1;

import de.pelvodor.commons.ers.EvidenceRecordVisitor;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.cms.Attributes;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * RFC 4998 ArchiveTimeStamp (implicit tags):
 * 
 * <pre>
 * ArchiveTimeStamp ::= SEQUENCE {
 *   digestAlgorithm [0] AlgorithmIdentifier OPTIONAL,
 *   attributes      [1] Attributes OPTIONAL,
 *   reducedHashtree [2] SEQUENCE OF PartialHashtree OPTIONAL,
 *   timeStamp       ContentInfo }
 * </pre>
 */
public class ArchiveTimeStamp extends ASN1Object {

	private final AlgorithmIdentifier digestAlgorithm;

	private final Attributes attributes;

	private final PartialHashtree[] reducedHashtree;

	private final ContentInfo timeStamp;

	public ArchiveTimeStamp(final AlgorithmIdentifier digestAlgorithm, final Attributes attributes,
			final PartialHashtree[] reducedHashtree, final ContentInfo timeStamp) {
		this.digestAlgorithm = digestAlgorithm;
		this.attributes = attributes;
		this.reducedHashtree = reducedHashtree;
		this.timeStamp = timeStamp;
	}

	private ArchiveTimeStamp(final ASN1Sequence sequence) {
		AlgorithmIdentifier algorithm = null;
		Attributes attrs = null;
		PartialHashtree[] tree = null;
		ContentInfo stamp = null;
		for (final ASN1Encodable entry : sequence.toArray()) {
			if (entry instanceof ASN1TaggedObject) {
				final ASN1TaggedObject tagged = (ASN1TaggedObject) entry;
				switch (tagged.getTagNo()) {
				case 0:
					algorithm = AlgorithmIdentifier.getInstance(ASN1Sequence.getInstance(tagged, false));
					break;
				case 1:
					attrs = Attributes.getInstance(ASN1Set.getInstance(tagged, false));
					break;
				case 2:
					final ASN1Sequence trees = ASN1Sequence.getInstance(tagged, false);
					tree = new PartialHashtree[trees.size()];
					for (int i = 0; i < tree.length; i++) {
						tree[i] = PartialHashtree.getInstance(trees.getObjectAt(i));
					}
					break;
				default:
					throw new IllegalArgumentException("unknown tag in ArchiveTimeStamp: " + tagged.getTagNo());
				}
			} else {
				stamp = ContentInfo.getInstance(entry);
			}
		}
		if (stamp == null) {
			throw new IllegalArgumentException("ArchiveTimeStamp without timeStamp");
		}
		this.digestAlgorithm = algorithm;
		this.attributes = attrs;
		this.reducedHashtree = tree;
		this.timeStamp = stamp;
	}

	public static ArchiveTimeStamp getInstance(final Object object) {
		if (object instanceof ArchiveTimeStamp || object == null) {
			return (ArchiveTimeStamp) object;
		}
		return new ArchiveTimeStamp(ASN1Sequence.getInstance(object));
	}

	@Override
	public ASN1Primitive toASN1Primitive() {
		final ASN1EncodableVector vector = new ASN1EncodableVector();
		if (digestAlgorithm != null) {
			vector.add(new DERTaggedObject(false, 0, digestAlgorithm));
		}
		if (attributes != null) {
			vector.add(new DERTaggedObject(false, 1, attributes));
		}
		if (reducedHashtree != null) {
			vector.add(new DERTaggedObject(false, 2, new DERSequence(reducedHashtree)));
		}
		vector.add(timeStamp);
		return new DERSequence(vector);
	}

	public ContentInfo getTimeStamp() {
		return timeStamp;
	}

	/**
	 * The parts are visited first, in the order the hash tree is rebuilt (algorithm, attributes,
	 * tree levels, time-stamp), and this time-stamp last.
	 */
	public void accept(final EvidenceRecordVisitor visitor) {
		if (digestAlgorithm != null) {
			visitor.visitAts(digestAlgorithm);
		}
		if (attributes != null) {
			visitor.visitAts(attributes);
		}
		if (reducedHashtree != null) {
			for (final PartialHashtree partialHashtree : reducedHashtree) {
				partialHashtree.accept(visitor);
			}
		}
		visitor.visitAts(timeStamp);
		visitor.visit(this);
	}
}
