/*
 * Checks an evidence record against given documents as a visitor. Each visit method checks one
 * part and records an [E], [W] or [DONE] line in messages, optionally printing it, and any error
 * clears the valid flag. Checks rely on state shared between calls. A chain visit resets the
 * digester and the last timestamp and remembers the chain. An ArchiveTimeStamp visit clears the
 * running tree hash and stores its timestamp's DER bytes. Each PartialHashtree folds its level
 * into previousHash, and the timestamp visit compares its message imprint with the expected hash.
 * Exceptions are recorded as errors, never thrown.
 */
package de.pelvodor.commons.ers.internal;

import de.pelvodor.commons.ers.EvidenceRecordVisitor;
import de.pelvodor.commons.ers.internal.factory.DigesterFactory;
import de.pelvodor.commons.ers.model.DigestAlgorithm;
import de.pelvodor.commons.ers.model.asn1.ArchiveTimeStamp;
import de.pelvodor.commons.ers.model.asn1.ArchiveTimeStampChain;
import de.pelvodor.commons.ers.model.asn1.ArchiveTimeStampSequence;
import de.pelvodor.commons.ers.model.asn1.CryptoInfos;
import de.pelvodor.commons.ers.model.asn1.EncryptionInfo;
import de.pelvodor.commons.ers.model.asn1.EvidenceRecord;
import de.pelvodor.commons.ers.model.asn1.PartialHashtree;

import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.cms.Attributes;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.tsp.TimeStampToken;
import org.bouncycastle.tsp.TimeStampTokenInfo;

/**
 * Implements a validation of an EvidenceRecord according to RFC4998. Renewal
 * times are not checked. But the actual recursion of hashtrees and timestamps.
 * Also reencryption is not supported. Reencyrption must be checked using the
 * {@link CryptoInfos} and the {@link EncryptionInfo} elements.
 *
 */
public class PlainValidationErsVisitor implements EvidenceRecordVisitor
{
	/**
	 * Starts true and only error sets it false; nothing resets it, so one instance serves one
	 * validation.
	 */
	private boolean valid = true;

	private final List<String> messages = new ArrayList<>();

	private final DigesterFactory digesterFactory;

	private final byte[][] documents;

	private final PrintStream out;

	/**
	 * Set by the first algorithm visit after a chain visit, which clears it.
	 */
	private Digester currentDigest;

	/**
	 * Hash of the reduced tree built so far in the current ArchiveTimeStamp; it is null before
	 * that tree's first level.
	 */
	private byte[] previousHash;

	/**
	 * DER bytes of the timestamp of the last ArchiveTimeStamp visited in the current chain; null
	 * right after a chain visit.
	 */
	private byte[] lastTimestamp;

	/**
	 * Every chain visited so far, used to rebuild the sequence hash for hash-tree renewal checks.
	 */
	private final List<ArchiveTimeStampChain> lastAtscList = new ArrayList<>();

	public PlainValidationErsVisitor(DigesterFactory digesterFactory, PrintStream out, byte[]... documents)
	{
		this.digesterFactory = digesterFactory;
		this.out = out;
		this.documents = documents;
	}

	@Override
	public void inform(EvidenceRecord evidenceRecord)
	{
		// Errors here do not stop validation, and each unsupported algorithm adds its own message.
		if (evidenceRecord.getVersion() != 1)
			error("Version other than '1' is not supported, found version: " + evidenceRecord.getVersion());

		for (AlgorithmIdentifier digestAlgorithm : evidenceRecord.getDigestAlgorithms())
		{
			if (!DigestAlgorithm.isSupported(digestAlgorithm))
				error("Unsupported algorithm: " + digestAlgorithm.getAlgorithm());
		}
		done("inform");
	}

	@Override
	public void visit(CryptoInfos cryptoInfos)
	{
		warning("cannot handle CryptoInfos... these will be ignored");
		done("CryptoInfos");
	}

	@Override
	public void visit(EncryptionInfo encryptionInfo)
	{
		// Any EncryptionInfo makes the record invalid.
		error("reencryption is not supported");
		done("EncryptionInfo");
	}

	@Override
	public void visitAts(AlgorithmIdentifier digestAlgorithm)
	{
		// The first algorithm after a chain visit fixes the digester; later ones must map to the
		// same DigestAlgorithm, otherwise an error is reported and the first digester is kept.
		if (currentDigest == null)
		{
			currentDigest = digesterFactory.create(digestAlgorithm);
		} else if (currentDigest.getAlgorithm() != DigestAlgorithm.forOID(digestAlgorithm))
		{
			error("inconsistent use of algorithms (used algorithms differ in a ArchiveTimestampChain)");
		}
		done("AlgorithmIdentifier");
	}

	@Override
	public void visitAts(Attributes attributes)
	{
		warning("unknown Attributes in ArchiveTimeStamp");
		done("Attributes");
	}

	@Override
	public void visit(PartialHashtree partialHashtree)
	{
		try {
			ASN1OctetString[] hashOctets = partialHashtree.getHashValues();
			Collection<byte[]> hashValues = new ArrayList<>(hashOctets.length);

			for (ASN1OctetString hashValue : hashOctets)
			{
				hashValues.add(hashValue.getOctets());
			}

			// Only a first level is checked against expected values. With no stored timestamp and
			// no chain recorded, each document hash must appear. With no stored timestamp but
			// recorded chains, each H(H(d),H(atsc)) must appear. With a stored timestamp,
			// H(timestamp) must appear.
			if (null == previousHash)
			{
				if (null == lastTimestamp)
				{
					if (lastAtscList.isEmpty())
					{
						assertDocHashInInitialAts(hashValues);
					} else
					{
						assertDocHashInHashtreeRenewal(hashValues);
					}
				} else
				{
					assertHashInTimestampRenewal(hashValues);
				}
			} else
			{
				// Higher levels gain the previous level's hash before hashing, which restores the
				// parent link the generator removed; levels [a,b] then [c] give H(a,b), then H(c,
				// H(a,b)) via concatBinarySorted.
				hashValues.add(previousHash);
			}

			// Without a digester this throws, and handleException records it like any other
			// failure.
			previousHash = currentDigest.digest(hashValues);
		} catch (Exception e)
		{
			handleException(e);
		}
		done("PartialHashtree");
	}

	@Override
	public void visitAts(ContentInfo timeStamp)
	{
		try {
			// Content that is not a timestamp token fails to parse here, and the failure becomes
			// an error message.
			TimeStampToken timeStampToken = new TimeStampToken(timeStamp);
			TimeStampTokenInfo timeStampInfo = timeStampToken.getTimeStampInfo();
			AlgorithmIdentifier hashAlgorithm = timeStampInfo.getHashAlgorithm();
			byte[] timestampedDigest = timeStampInfo.getMessageImprintDigest();

			// A mismatch is only reported; the imprint is still compared afterwards.
			if (currentDigest != null && currentDigest.getAlgorithm() != DigestAlgorithm.forOID(hashAlgorithm))
			{
				error("algorithm mismatch: timestamp algorithm did not match tree algorithm");
			}

			assertCorrectTimestampedDigest(timestampedDigest);
		} catch (Exception e)
		{
			handleException(e);
		}
		done("ContentInfo");
	}

	@Override
	public void visit(ArchiveTimeStamp archiveTimeStamp)
	{
		// Clearing previousHash makes the next PartialHashtree a first level again.
		previousHash = null;

		try {
			// These DER bytes are what the generator's renewTimestampHashValue hashes, so
			// H(lastTimestamp) can be compared with renewal values.
			lastTimestamp = archiveTimeStamp.getTimeStamp().getEncoded(ASN1Encoding.DER);
		} catch (Exception e)
		{
			handleException(e);
		}

		done("ArchiveTimeStamp");
	}

	@Override
	public void visit(ArchiveTimeStampChain archiveTimeStampChain)
	{
		// After this reset, with lastTimestamp null and the list non-empty, a first level is
		// checked as a hash-tree renewal, and the next algorithm visit picks a fresh digester.
		lastAtscList.add(archiveTimeStampChain);
		lastTimestamp = null;
		currentDigest = null;
		done("ArchiveTimeStampChain");
	}

	@Override
	public void visit(ArchiveTimeStampSequence archiveTimeStampSequence)
	{
		done("ArchiveTimeStampSequence");
	}

	@Override
	public void visit(EvidenceRecord evidenceRecord)
	{
		done("EvidenceRecord");
	}

	/**
	 * Reflects errors only; warnings leave it true.
	 */
	public boolean isValid()
	{
		return valid;
	}

	/**
	 * Returns the live list, so later visits keep appending to it.
	 */
	public List<String> getMessages()
	{
		return messages;
	}

	/**
	 * Logs an error message.
	 * 
	 * @param message
	 */
	protected void error(String message)
	{
		message("E", message);
		valid = false;
	}

	/**
	 * Logs a warning message.
	 * 
	 * @param message
	 */
	protected void warning(String message)
	{
		message("W", message);
	}

	/**
	 * Creates a "DONE" log message, to indicate that the handling of the specific
	 * fields of the given class name was done. -> 'done("PartialHashtree")'
	 * will produce the following message: "[DONE] PartialHashtree".
	 * 
	 * @param message
	 */
	private void done(String message)
	{
		message("DONE", message);
	}

	/**
	 * formats the message and adds it to the main messages list && prints it to the {@link PrintStream} 'out'.
	 * 
	 * @param type
	 * @param message
	 */
	private void message(String type, String message)
	{
		String output = String.format("[%s] %s", type, message);
		messages.add(output);
		// With a null stream, messages are only collected in the list.
		if (out != null)
			out.println(output);
	}

	private void assertHashInTimestampRenewal(Collection<byte[]> hashValues) throws IOException
	{
		byte[] timestampDigest = currentDigest.digest(lastTimestamp);
		boolean contained = collectionContainsArray(hashValues, timestampDigest);
		if (!contained)
			error("missing hash H(timestamp) - expected " + DatatypeConverter.printHexBinary(timestampDigest));
	}

	private void assertDocHashInHashtreeRenewal(Collection<byte[]> hashValues) throws IOException
	{
		// Rebuilds the sequence from all chains seen so far and hashes its DER with the current
		// algorithm; every document then needs its H(H(d), H(atsc)) in the level.
		ArchiveTimeStampSequence atscSequence = new ArchiveTimeStampSequence(lastAtscList.toArray(new ArchiveTimeStampChain[0]));
		byte[] atscHash = currentDigest.digest(atscSequence.getEncoded(ASN1Encoding.DER));

		for (byte[] document : documents)
		{
			byte[] docHash = currentDigest.digest(document);

			byte[] target = currentDigest.digest(docHash, atscHash);

			boolean contained = collectionContainsArray(hashValues, target);
			if (!contained)
				error("missing hash H(H(d),H(atsc)) - expected " + DatatypeConverter.printHexBinary(target));
		}
	}

	/**
	 * Each document's plain hash must be present; with no documents nothing is checked.
	 */
	private void assertDocHashInInitialAts(Collection<byte[]> hashValues)
	{
		for (byte[] document : documents)
		{
			byte[] target = currentDigest.digest(document);

			boolean contained = collectionContainsArray(hashValues, target);
			if (!contained)
				error("missing document hash - expected " + DatatypeConverter.printHexBinary(target));
		}
	}

	/**
	 * The whole stack trace becomes the text of the error message.
	 */
	private void handleException(Throwable e)
	{
		StringWriter writer = new StringWriter();
		e.printStackTrace(new PrintWriter(writer));
		error(writer.toString());
	}

	private void assertCorrectTimestampedDigest(byte[] timestampedDigest) throws IOException
	{
		// Without a reduced hashtree, the timestamp covers the one hash that a first level would
		// hold: the previous timestamp's in a timestamp renewal, H(H(d),H(atsc)) in a hash-tree
		// renewal, else the one document's hash.
		if (previousHash == null)
		{
			// The timestamp-renewal case is tested first, so it needs no tree even for several
			// documents; with zero documents the last branch throws on documents[0], and visitAts
			// records that as an error.
			if (null != lastTimestamp)
			{
				assertHashInTimestampRenewal(List.of(timestampedDigest));
			} else if (documents.length > 1)
			{
				error("missing reduced hashtree for multiple documents");
			} else if (!lastAtscList.isEmpty())
			{
				assertDocHashInHashtreeRenewal(List.of(timestampedDigest));
			} else
			{
				byte[] docHash = currentDigest.digest(documents[0]);
				if (!Arrays.equals(docHash, timestampedDigest))
				{
					error("expected timestamp for hashvalue " + DatatypeConverter.printHexBinary(docHash));
				}
			}
		} else if (!Arrays.equals(previousHash, timestampedDigest))
		{
			error("expected timestamp for hashvalue " + DatatypeConverter.printHexBinary(previousHash));
		}
	}

	/**
	 * Checks whether one of the byte[] values in the given {@link Collection} is
	 * equal to the given target.
	 * 
	 * @param collection
	 * @param target
	 * @return <code>true</code> if the target is contained
	 */
	private boolean collectionContainsArray(Collection<byte[]> collection, byte[] target)
	{
		// Scans the whole collection without stopping at a match; an empty collection yields
		// false.
		boolean contained = false;
		for (byte[] element : collection)
		{
			if (Arrays.equals(target, element))
			{
				contained = true;
			}
		}
		return contained;
	}
}
