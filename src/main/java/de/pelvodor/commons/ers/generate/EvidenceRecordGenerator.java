package de.pelvodor.commons.ers.generate;

import de.pelvodor.commons.ers.model.DigestAlgorithm;
import de.pelvodor.commons.ers.model.asn1.EvidenceRecord;

import java.util.Collection;

import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * Generator for {@link EvidenceRecord}s.
 *
 */
public interface EvidenceRecordGenerator
{
	/**
	 * Generates a new or renewed {@link EvidenceRecord}. In case of
	 * <code>hashRenewedEvidence</code> {@code == null}, generates new initial
	 * {@link EvidenceRecord}. Else creates a renewed one.
	 * 
	 * @param digestAlgorithm that is used for the current renewal step
	 * @param reducedHashtrees that the current nesting is based on
	 * @param hashRenewedEvidence either existing {@link EvidenceRecord} or
	 *            <code>null</code>
	 * @return generated/renewed {@link EvidenceRecord}
	 */
	public EvidenceRecord generateEvidenceRecord(AlgorithmIdentifier digestAlgorithm, ReducedHashtreeChainProvider reducedHashtrees,
			EvidenceRecord hashRenewedEvidence);

	/**
	 * Renews the given document evidences of a {@link EvidenceRecord} with the new
	 * hash algorithm.
	 * 
	 * @param newAlgorithm that has to be used for hashing in this step
	 * @param previousEvidence that is renewed
	 * @param documentGroupEvidences collection of documents than have been evidenced in
	 *            the ers before
	 * @return list of new evidence renewals with the updated algorithm
	 */
	public Collection<byte[]> renewDocumentGroupHashValues(DigestAlgorithm newAlgorithm, EvidenceRecord previousEvidence,
			Collection<byte[]> documentGroupEvidences);

	/**
	 * Renews the timestamp hashing with the new hash algorithm.
	 * 
	 * @param timestamp to be DER encoded and hashed
	 * @param digestAlgorithm to be used
	 */
	public byte[] renewTimestampHashValue(ContentInfo timestamp, AlgorithmIdentifier digestAlgorithm);

	/**
	 * Renews the timestamp hashing with the new hash algorithm.
	 * 
	 * @param timestamp as byte array
	 * @param digestAlgorithm to be used for hashing
	 */
	public byte[] renewTimestampHashValue(byte[] timestamp, AlgorithmIdentifier digestAlgorithm);
}
