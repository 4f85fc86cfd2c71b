package de.pelvodor.pronext.secureframework.operations.digest.timestamp;

import de.pelvodor.pronext.secureframework.client.exception.CMUnreachableException;
import de.pelvodor.pronext.secureframework.client.exception.CorruptTimestampException;
import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidHashAlgorithmException;
import de.pelvodor.pronext.secureframework.client.exception.SystemCommunicationException;
import de.pelvodor.pronext.secureframework.client.exception.TSSUnreachableException;
import de.pelvodor.pronext.secureframework.client.exception.TrustedListException;
import de.pelvodor.pronext.secureframework.client.model.EvidenceRecordParameter;
import de.pelvodor.pronext.secureframework.client.model.TimestampParameter;
import de.pelvodor.pronext.secureframework.client.model.VerifyReport;
import de.pelvodor.pronext.secureframework.common.digest.AlgorithmUtility;
import de.pelvodor.pronext.secureframework.common.digest.StreamDigest;
import de.pelvodor.pronext.secureframework.common.model.TimestampData;
import de.pelvodor.pronext.secureframework.operations.common.transport.rest.SignatureManagement;
import de.pelvodor.pronext.secureframework.operations.digest.signature.TrustedTimeParser;

import java.io.IOException;
import java.io.InputStream;

import lombok.RequiredArgsConstructor;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.util.io.Streams;

/**
 * Issuing timestamps and verifying evidence records go straight to SignatureManagement. Timestamp
 * verification hashes the content locally first.
 */
@RequiredArgsConstructor
public class TimestampService {

	private final SignatureManagement signatureManagement;
	private final TrustedTimeParser trustedTimeParser;
	private final AlgorithmUtility algorithmUtility;

	/**
	 * Get a Time Stamp Token for the given data
	 *
	 * @param timestampParameter the timestamp request parameters
	 * @return the time stamp
	 * @throws IllegalParameterException
	 * @throws TSSUnreachableException
	 * @throws CorruptTimestampException
	 * @throws SystemCommunicationException
	 */
	public String getTimestamp(TimestampParameter timestampParameter) throws IllegalParameterException, TSSUnreachableException, CorruptTimestampException, SystemCommunicationException {
		return signatureManagement.getTimestamp(timestampParameter);
	}

	/**
	 * Check if the given Evidence Record is valid
	 *
	 * @param evidenceRecordParameter the evidence record to verify
	 * @return the verification report of this Evidence Record
	 * @throws SystemCommunicationException
	 * @throws IllegalParameterException
	 * @throws CMUnreachableException
	 * @throws TrustedListException
	 */
	public VerifyReport verifyEvidenceRecord(EvidenceRecordParameter evidenceRecordParameter) throws SystemCommunicationException, IllegalParameterException, CMUnreachableException, TrustedListException {
		return signatureManagement.verifyEvidenceRecord(evidenceRecordParameter);
	}

	/**
	 * Check if the timestamp is valid
	 *
	 * @param timestamp the encoded timestamp
	 * @param content the timestamped content, hashed with the timestamp's digest algorithm
	 * @return the validation report
	 * @throws IllegalParameterException
	 * @throws SystemCommunicationException
	 * @throws CMUnreachableException
	 * @throws TrustedListException
	 * @throws InvalidHashAlgorithmException
	 * @throws IOException
	 */
	public VerifyReport verifyTimestamp(byte[] timestamp, InputStream content) throws IllegalParameterException, SystemCommunicationException, CMUnreachableException, TrustedListException, InvalidHashAlgorithmException, IOException {

		// The algorithm is read from the timestamp itself so the local hash matches what was
		// stamped. If none is found this throws IllegalArgumentException, which is unchecked and
		// not declared.
		AlgorithmIdentifier digestAlgorithm = trustedTimeParser.findDigestAlgorithmFromTimestamp(timestamp)
				.orElseThrow(() -> new IllegalArgumentException("no digest algorithm found in timestamp"));
		Digest digest = algorithmUtility.findDigest(digestAlgorithm);

		byte[] hash;
		// The stream digest is closed after doFinal. The content stream is read to its end but not
		// closed here; the caller owns it.
		try (StreamDigest streamDigest = new StreamDigest(digest)) {
			Streams.pipeAll(content, streamDigest);
			hash = streamDigest.doFinal();
		}

		TimestampData timestampData = new TimestampData();
		// Only the timestamp and the hash are sent, never the content itself.
		timestampData.setTimestamp(timestamp);
		timestampData.setHash(hash);

		return signatureManagement.verifyTimestamp(timestampData);
	}

}
