/*
 * Works out which digest algorithms a trusted-time object uses, then builds one timestamp request
 * parameter per algorithm by hashing the given data. The trusted-time object may carry a Base64
 * timestamp token or a Base64 evidence record, but not both. The collection returned by
 * findDigestAlgorithms is the kind of input createTimestampParameter takes. Parsing is delegated
 * to the injected TimestampParser and EvidenceRecordParser. The class holds only these
 * collaborators and keeps no mutable state.
 */
package de.pelvodor.pronext.secureframework.operations.digest.signature;

import de.pelvodor.commons.ers.model.asn1.EvidenceRecord;
import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidHashAlgorithmException;
import de.pelvodor.pronext.secureframework.client.model.TimestampParameter;
import de.pelvodor.pronext.secureframework.client.model.TrustedTime;
import de.pelvodor.pronext.secureframework.common.ByteUtils;
import de.pelvodor.pronext.secureframework.common.digest.AlgorithmUtility;
import de.pelvodor.pronext.secureframework.common.digest.StreamDigest;
import de.pelvodor.pronext.secureframework.common.trustedtime.EvidenceRecordParser;
import de.pelvodor.pronext.secureframework.common.trustedtime.TimestampParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Objects;
import java.util.Optional;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.tsp.TimeStampToken;

public class TrustedTimeParser {

    private final TimestampParser timestampParser;

    private final EvidenceRecordParser evidenceRecordParser;

    private final AlgorithmUtility algorithmUtility;

    private final ByteUtils byteUtils;

    public TrustedTimeParser(TimestampParser timestampParser, EvidenceRecordParser evidenceRecordParser,
            AlgorithmUtility algorithmUtility, ByteUtils byteUtils) {
        this.timestampParser = timestampParser;
        this.evidenceRecordParser = evidenceRecordParser;
        this.algorithmUtility = algorithmUtility;
        this.byteUtils = byteUtils;
    }

    /**
     * A null trustedTime, or one with neither part set, yields an empty collection. Setting both
     * parts is rejected. Otherwise the result holds that part's algorithms.
     */
    public Collection<AlgorithmIdentifier> findDigestAlgorithms(TrustedTime trustedTime) throws IllegalParameterException {
        Collection<AlgorithmIdentifier> digestAlgorithms = new ArrayList<>();
        if (trustedTime != null) {
            if (trustedTime.getTimestamp() != null && trustedTime.getEvidenceRecord() != null) {
                throw new IllegalParameterException("A timestamp and an evidence record is given. Both not allowed.");
            }
            digestAlgorithms.addAll(parseDigestAlgorithms(trustedTime));
        }
        return digestAlgorithms;
    }

    /**
     * Hashes the same data once per algorithm, keeping iteration order. Duplicates produce
     * duplicate parameters, and an empty input yields an empty result. Lookup and stream errors
     * are rewrapped as IllegalParameterException.
     */
    public Collection<TimestampParameter> createTimestampParameter(byte[] data, Collection<AlgorithmIdentifier> digestAlgorithms)
            throws IllegalParameterException {
        try {
            Collection<TimestampParameter> timestampParameters = new ArrayList<>();
            for (AlgorithmIdentifier digestAlgorithm : digestAlgorithms) {
                TimestampParameter timestampParameter = createTimestampParameter(data, digestAlgorithm);
                timestampParameters.add(timestampParameter);
            }
            return timestampParameters;
        } catch (InvalidHashAlgorithmException | IOException e) {
            throw new IllegalParameterException(e);
        }
    }

    /**
     * Streams the whole container through the digest; the try-with-resources closes the
     * StreamDigest even if hashing fails.
     */
    private TimestampParameter createTimestampParameter(byte[] signatureContainer, AlgorithmIdentifier digestAlgorithm)
            throws InvalidHashAlgorithmException, IllegalParameterException, IOException {
        Digest digest = algorithmUtility.findDigest(digestAlgorithm);
        try (StreamDigest streamDigest = new StreamDigest(digest)) {
            streamDigest.write(signatureContainer);
            byte[] hash = streamDigest.doFinal();

            TimestampParameter timestampParameter = new TimestampParameter();
            timestampParameter.setHash(byteUtils.safeConvertToBase64String(hash));
            // The hash is stored as Base64, and the algorithm is converted back from an ASN.1
            // identifier to the client model's Algorithm.
            timestampParameter.setHashAlgorithm(algorithmUtility.transformAlgorithm(digestAlgorithm));

            return timestampParameter;
        }
    }

    /**
     * Timestamp algorithm first, then those of the evidence record. findDigestAlgorithms has
     * already ensured that at most one of the two is set.
     */
    private Collection<AlgorithmIdentifier> parseDigestAlgorithms(TrustedTime trustedTime) throws IllegalParameterException {
        Collection<AlgorithmIdentifier> digestAlgorithms = new ArrayList<>();

        findDigestAlgorithmFromTimestamp(trustedTime.getTimestamp()).ifPresent(digestAlgorithms::add);
        digestAlgorithms.addAll(findDigestAlgorithmsFromERS(trustedTime.getEvidenceRecord()));

        return digestAlgorithms;
    }

    private Optional<AlgorithmIdentifier> findDigestAlgorithmFromTimestamp(String timestampB64) throws IllegalParameterException {
        // Decodes with the JDK basic decoder, so malformed Base64 surfaces as
        // IllegalArgumentException rather than IllegalParameterException.
        byte[] timestamp = Optional.ofNullable(timestampB64).map(Base64.getDecoder()::decode).orElse(null);
        return findDigestAlgorithmFromTimestamp(timestamp);
    }

    /**
     * A null token yields an empty Optional; otherwise the token is parsed and the digest
     * algorithm named in it is returned.
     */
    public Optional<AlgorithmIdentifier> findDigestAlgorithmFromTimestamp(byte[] timestamp) throws IllegalParameterException {
        if (Objects.nonNull(timestamp)) {
            TimeStampToken timeStampToken = timestampParser.parseTimestamp(timestamp);
            AlgorithmIdentifier digestAlgorithm = timestampParser.parseDigestAlgorithm(timeStampToken);
            return Optional.of(digestAlgorithm);
        }
        return Optional.empty();
    }

    /**
     * A null record yields an empty collection. Otherwise every digest algorithm the parsed
     * evidence record reports is added, in the order given.
     */
    private Collection<AlgorithmIdentifier> findDigestAlgorithmsFromERS(String evidenceRecordB64) throws IllegalParameterException {
        Collection<AlgorithmIdentifier> digestAlgorithms = new ArrayList<>();

        if (evidenceRecordB64 != null) {
            byte[] evidenceRecordBytes = byteUtils.safeConvertBase64ToBytes(evidenceRecordB64);
            EvidenceRecord evidenceRecord = evidenceRecordParser.parseEvidenceRecord(evidenceRecordBytes);
            digestAlgorithms.addAll(Arrays.asList(evidenceRecord.getDigestAlgorithms()));
        }
        return digestAlgorithms;
    }

}
