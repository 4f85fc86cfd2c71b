/*
 * Parses an RFC 3161 time-stamp token with Bouncy Castle and reads its generation time, message
 * imprint digest and hash algorithm. Byte input is first parsed as a CMS ContentInfo and then
 * wrapped in a TimeStampToken. Both parse failures surface as IllegalParameterException, so
 * callers handle one checked type.
 */
package de.pelvodor.pronext.secureframework.common.trustedtime;

import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;

import java.io.IOException;
import java.util.Date;

import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.tsp.TSPException;
import org.bouncycastle.tsp.TimeStampToken;

public class TimestampParser {

    public TimeStampToken parseTimestamp(byte[] timestamp) throws IllegalParameterException {
	try {
	    // Bytes that are not a valid ContentInfo make getInstance throw IllegalArgumentException,
	    // which the catch below converts.
	    ContentInfo contentInfo = ContentInfo.getInstance(timestamp);
	    return parseTimestamp(contentInfo);
	} catch (IllegalArgumentException e) {
	    throw new IllegalParameterException(e);
	}
    }

    public TimeStampToken parseTimestamp(ContentInfo contentInfo) throws IllegalParameterException {
	try {
	    // TSPException means the content is not a usable time-stamp token, and IOException means
	    // it could not be decoded; both become IllegalParameterException.
	    return new TimeStampToken(contentInfo);
	} catch (TSPException | IOException e) {
	    throw new IllegalParameterException(e);
	}
    }

    public Date parseTime(TimeStampToken timeStampToken) throws IllegalParameterException {
	return timeStampToken.getTimeStampInfo().getGenTime();
    }

    public byte[] parseMessageImprintDigest(TimeStampToken timeStampToken) {
	// Returns the hash of the time-stamped data as stored in the token, for comparison with a
	// freshly computed digest.
	return timeStampToken.getTimeStampInfo().getMessageImprintDigest();
    }

    public AlgorithmIdentifier parseDigestAlgorithm(TimeStampToken timeStampToken) {
	return timeStampToken.getTimeStampInfo().getHashAlgorithm();
    }

}
