package de.pelvodor.commons.ers.model.asn1;

import de.pelvodor.commons.ers.EvidenceRecordVisitor;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * RFC 4998 EvidenceRecord (implicit tags):
 * 
 * <pre>
 * EvidenceRecord ::= SEQUENCE {
 *   version                  INTEGER { v1(1) },
 *   digestAlgorithms         SEQUENCE OF AlgorithmIdentifier,
 *   cryptoInfos              [0] CryptoInfos OPTIONAL,
 *   encryptionInfo           [1] EncryptionInfo OPTIONAL,
 *   archiveTimeStampSequence ArchiveTimeStampSequence }
 * </pre>
 */
public class EvidenceRecord extends ASN1Object {

	private final int version;

	private final AlgorithmIdentifier[] digestAlgorithms;

	private final CryptoInfos cryptoInfos;

	private final EncryptionInfo encryptionInfo;

	private final ArchiveTimeStampSequence archiveTimeStampSequence;

	/**
	 * A version 1 record without crypto or encryption information.
	 */
	public EvidenceRecord(final AlgorithmIdentifier[] digestAlgorithms,
			final ArchiveTimeStampSequence archiveTimeStampSequence) {
		this.version = 1;
		this.digestAlgorithms = digestAlgorithms;
		this.cryptoInfos = null;
		this.encryptionInfo = null;
		this.archiveTimeStampSequence = archiveTimeStampSequence;
	}

	private EvidenceRecord(final ASN1Sequence sequence) {
		if (sequence.size() < 3) {
			throw new IllegalArgumentException("EvidenceRecord needs at least 3 entries, found " + sequence.size());
		}
		this.version = ASN1Integer.getInstance(sequence.getObjectAt(0)).intValueExact();
		final ASN1Sequence algorithms = ASN1Sequence.getInstance(sequence.getObjectAt(1));
		this.digestAlgorithms = new AlgorithmIdentifier[algorithms.size()];
		for (int i = 0; i < digestAlgorithms.length; i++) {
			digestAlgorithms[i] = AlgorithmIdentifier.getInstance(algorithms.getObjectAt(i));
		}
		CryptoInfos infos = null;
		EncryptionInfo encryption = null;
		for (int i = 2; i < sequence.size() - 1; i++) {
			final ASN1TaggedObject tagged = ASN1TaggedObject.getInstance(sequence.getObjectAt(i));
			if (tagged.getTagNo() == 0) {
				infos = CryptoInfos.getInstance(ASN1Sequence.getInstance(tagged, false));
			} else if (tagged.getTagNo() == 1) {
				encryption = EncryptionInfo.getInstance(ASN1Sequence.getInstance(tagged, false));
			} else {
				throw new IllegalArgumentException("unknown tag in EvidenceRecord: " + tagged.getTagNo());
			}
		}
		this.cryptoInfos = infos;
		this.encryptionInfo = encryption;
		this.archiveTimeStampSequence = ArchiveTimeStampSequence.getInstance(sequence.getObjectAt(sequence.size() - 1));
	}

	/**
	 * Reads a record from its encoding (a byte array) or from an ASN.1 sequence.
	 * 
	 * @throws IllegalArgumentException if the data is not an evidence record
	 */
	public static EvidenceRecord getInstance(final Object object) {
		if (object instanceof EvidenceRecord || object == null) {
			return (EvidenceRecord) object;
		}
		return new EvidenceRecord(ASN1Sequence.getInstance(object));
	}

	@Override
	public ASN1Primitive toASN1Primitive() {
		final ASN1EncodableVector vector = new ASN1EncodableVector();
		vector.add(new ASN1Integer(version));
		vector.add(new DERSequence(digestAlgorithms));
		if (cryptoInfos != null) {
			vector.add(new DERTaggedObject(false, 0, cryptoInfos));
		}
		if (encryptionInfo != null) {
			vector.add(new DERTaggedObject(false, 1, encryptionInfo));
		}
		vector.add(archiveTimeStampSequence);
		return new DERSequence(vector);
	}

	public int getVersion() {
		return version;
	}

	public AlgorithmIdentifier[] getDigestAlgorithms() {
		return digestAlgorithms;
	}

	public ArchiveTimeStampSequence getArchiveTimeStampSequence() {
		return archiveTimeStampSequence;
	}

	/**
	 * The visitor is informed of the record first, then walks its parts, and visits the record
	 * last.
	 */
	public void accept(final EvidenceRecordVisitor visitor) {
		visitor.inform(this);
		if (cryptoInfos != null) {
			cryptoInfos.accept(visitor);
		}
		if (encryptionInfo != null) {
			encryptionInfo.accept(visitor);
		}
		archiveTimeStampSequence.accept(visitor);
		visitor.visit(this);
	}
}
