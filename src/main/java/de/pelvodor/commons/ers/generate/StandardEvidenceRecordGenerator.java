/*
 * Builds and renews RFC 4998 evidence records. generateEvidenceRecord turns the reduced hash trees
 * and timestamps from a ReducedHashtreeChainProvider into one new ArchiveTimeStampChain. It either
 * wraps that chain as a fresh record or appends it, with its digest algorithm, to the chains and
 * algorithms of a previous record. The renew methods compute the values to be timestamped in a
 * renewal: each document hash combined with the hash of the previous DER-encoded
 * ArchiveTimeStampSequence, or the hash of a DER-encoded timestamp. Digesters are created from the
 * injected factory as needed.
 */
package de.pelvodor.commons.ers.generate;

import de.pelvodor.commons.ers.internal.Digester;
import de.pelvodor.commons.ers.internal.factory.DigesterFactory;
import de.pelvodor.commons.ers.model.DigestAlgorithm;
import de.pelvodor.commons.ers.model.asn1.ArchiveTimeStamp;
import de.pelvodor.commons.ers.model.asn1.ArchiveTimeStampChain;
import de.pelvodor.commons.ers.model.asn1.ArchiveTimeStampSequence;
import de.pelvodor.commons.ers.model.asn1.EvidenceRecord;
import de.pelvodor.commons.ers.model.asn1.PartialHashtree;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * Generates an {@link EvidenceRecord} according to RFC4998.
 *
 */
public class StandardEvidenceRecordGenerator implements EvidenceRecordGenerator
{

	private DigesterFactory digesterFactory;

	public StandardEvidenceRecordGenerator(DigesterFactory digesterFactory)
	{
		this.digesterFactory = digesterFactory;
	}

	@Override
	public EvidenceRecord generateEvidenceRecord(AlgorithmIdentifier digestAlgorithm, ReducedHashtreeChainProvider hashtreeProvider,
			EvidenceRecord hashRenewedEvidence)
	{
		// The algorithm list grows by one per renewal: a new record holds only digestAlgorithm,
		// while a renewal copies the previous entries and appends the new one last, so [A] becomes
		// [A, B].
		AlgorithmIdentifier[] digestAlgorithms;
		if (null == hashRenewedEvidence)
		{
			digestAlgorithms = new AlgorithmIdentifier[] { digestAlgorithm };
		} else
		{
			AlgorithmIdentifier[] previousAlgorithms = hashRenewedEvidence.getDigestAlgorithms();
			digestAlgorithms = new AlgorithmIdentifier[previousAlgorithms.length + 1];
			System.arraycopy(previousAlgorithms, 0, digestAlgorithms, 0, previousAlgorithms.length);
			digestAlgorithms[digestAlgorithms.length - 1] = digestAlgorithm;
		}

		// In a renewal the previous chains are copied unchanged and the new chain is appended at
		// the end, so earlier chains keep their positions in the sequence.
		ArchiveTimeStampChain latestChain = generateCurrentChain(digestAlgorithm, hashtreeProvider);
		ArchiveTimeStampSequence archiveTimeStampSequence;
		if (null == hashRenewedEvidence)
		{
			archiveTimeStampSequence = new ArchiveTimeStampSequence(latestChain);
		} else
		{
			ArchiveTimeStampChain[] previousChains = hashRenewedEvidence.getArchiveTimeStampSequence().getArchiveTimeStampChains();
			ArchiveTimeStampChain[] chains = new ArchiveTimeStampChain[previousChains.length + 1];
			System.arraycopy(previousChains, 0, chains, 0, previousChains.length);
			chains[chains.length - 1] = latestChain;
			archiveTimeStampSequence = new ArchiveTimeStampSequence(chains);
		}
		return new EvidenceRecord(digestAlgorithms, archiveTimeStampSequence);
	}

	@Override
	public Collection<byte[]> renewDocumentGroupHashValues(DigestAlgorithm newAlgorithm, EvidenceRecord previousEvidence,
			Collection<byte[]> documents)
	{
		Digester digester = digesterFactory.create(newAlgorithm.getAlgorithmIdentifier());

		Collection<byte[]> renewedHashes = new ArrayList<>();
		// ha_i is the hash of the previous record's whole ArchiveTimeStampSequence in DER and is
		// computed once, outside the loop; each document d then yields H(ha_i, H(d)) in input
		// order, and an empty input gives an empty list.
		byte[] atsc_i = serializeTimeStampSequences(previousEvidence);
		byte[] ha_i = digester.digest(atsc_i);
		for (byte[] document : documents)
		{
			byte[] h_i = digester.digest(document);
			// Passing two arrays makes Digester.digest combine them with concatBinarySorted before
			// hashing.
			byte[] h_i_dash = digester.digest(ha_i, h_i);
			renewedHashes.add(h_i_dash);
		}
		return renewedHashes;
	}

	@Override
	public byte[] renewTimestampHashValue(ContentInfo timestamp, AlgorithmIdentifier digestAlgorithm)
	{
		try {
			Digester digester = digesterFactory.create(digestAlgorithm);
			// The timestamp is hashed in its DER encoding, the same bytes the validator hashes for
			// a timestamp renewal; an encoding failure surfaces as IllegalArgumentException.
			return digester.digest(timestamp.getEncoded(ASN1Encoding.DER));
		} catch (IOException e) {
			throw new IllegalArgumentException("failed to encode timestamp", e);
		}
	}

	@Override
	public byte[] renewTimestampHashValue(byte[] timestamp, AlgorithmIdentifier digestAlgorithm)
	{
		// The bytes are parsed as a CMS ContentInfo and its DER re-encoding is hashed, not the raw
		// input.
		return renewTimestampHashValue(ContentInfo.getInstance(timestamp), digestAlgorithm);
	}

	/**
	 * Produces one ArchiveTimeStamp per tree provider, in iteration order, each with
	 * digestAlgorithm and no attributes.
	 */
	private ArchiveTimeStampChain generateCurrentChain(AlgorithmIdentifier digestAlgorithm, ReducedHashtreeChainProvider hashtreeProvider)
	{
		List<ArchiveTimeStamp> archiveTimeStamps = new ArrayList<>();
		for (ReducedHashtreeProvider treeProvider : hashtreeProvider)
		{
			List<PartialHashtree> reducedHashtree = new ArrayList<>();
			Digester digester = digesterFactory.create(digestAlgorithm);
			// parentHash keeps the hash of the previous level as provided, so that hash can be
			// found and removed from the next level.
			byte[] parentHash = null;
			while (treeProvider.hasNext())
			{
				Collection<byte[]> level = treeProvider.next();
				// The last level a provider yields is read but never stored; only levels followed
				// by another one enter the reduced tree.
				if (treeProvider.hasNext())
				{
					if (treeProvider.containsParentHashValues())
					{
						// compute next parent hash value and remove the previous one
						byte[] nextParent = digester.digest(level.toArray(new byte[0][]));
						// Example: for levels [a,b], [P,c], [R] with P = H(a,b), the first level
						// sets parentHash to P and stays [a,b]. The second is hashed whole, then P
						// is removed to give [c]. R is dropped as the last level. The result
						// [[a,b],[c]] is what the validator rebuilds by appending each level's
						// parent hash.
						if (parentHash != null)
						{
							// remove previous parent link
							level = new ArrayList<>(level);
							// Removing from the copy made just above leaves the provider's own
							// collection unchanged.
							removeParentHash(parentHash, level);
						}
						parentHash = nextParent;
					}
					reducedHashtree.add(new PartialHashtree(level.toArray(new byte[0][])));
				}
			}
			PartialHashtree[] treeArray = reducedHashtree.toArray(new PartialHashtree[0]);
			// A tree with one level holding one hash is dropped. The validator then expects the
			// timestamp to cover that single hash directly.
			if(treeArray.length == 1 && treeArray[0].getHashValues().length == 1)
				treeArray = null;
			ContentInfo timestamp = treeProvider.getTimeStamp();
			// Attributes are null; a null tree array means the timestamp must cover the single
			// hash directly.
			ArchiveTimeStamp archiveTimestamp = new ArchiveTimeStamp(digestAlgorithm, null, treeArray, timestamp);
			archiveTimeStamps.add(archiveTimestamp);
		}
		return new ArchiveTimeStampChain(archiveTimeStamps.toArray(new ArchiveTimeStamp[0]));
	}

	/**
	 * Removes only the first element equal by content to parentHash; if nothing matches, the level
	 * stays as it is.
	 */
	private void removeParentHash(byte[] parentHash, Collection<byte[]> level)
	{
		Iterator<byte[]> i = level.iterator();
		while (i.hasNext())
		{
			byte[] hashValue = i.next();
			if (Arrays.equals(parentHash, hashValue))
			{
				i.remove();
				break;
			}
		}
	}

	/**
	 * The previous record's sequence in DER is the input to ha_i; an encoding failure becomes
	 * IllegalStateException.
	 */
	private byte[] serializeTimeStampSequences(EvidenceRecord previousEvidence)
	{
		try {
			return previousEvidence.getArchiveTimeStampSequence().getEncoded(ASN1Encoding.DER);
		} catch (IOException e) {
			throw new IllegalStateException("failed to serialize previous evidence", e);
		}
	}
}
