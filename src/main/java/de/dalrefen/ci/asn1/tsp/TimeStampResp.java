package de.dalrefen.ci.asn1.tsp;

import de.dalrefen.ci.BSource;
import de.dalrefen.ci.Run;
import de.dalrefen.ci.Source;
import de.dalrefen.ci.asn1.ANY;
import de.dalrefen.ci.asn1.ParseException;

import org.bouncycastle.tsp.TimeStampResponse;

/**
 * A time-stamp response (RFC 3161).
 */
public class TimeStampResp extends ANY {

    private final SignatureTimeStampToken token;

    public TimeStampResp(Source source) throws ParseException {
        super(Run.create(source).getBytes());
        try {
            org.bouncycastle.tsp.TimeStampToken tst = new TimeStampResponse(encoded).getTimeStampToken();
            this.token = tst == null ? null : new SignatureTimeStampToken(new BSource(tst.getEncoded()));
        } catch (Exception e) {
            throw new ParseException("not a time-stamp response: " + e.getMessage(), e);
        }
    }

    /**
     * @return the token, or null if the response holds none
     */
    public TimeStampToken getTimeStampToken() {
        return token;
    }
}
