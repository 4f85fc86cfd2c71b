package de.dalrefen.ci.asn1.tsp;

import de.dalrefen.ci.asn1.ANY;
import de.dalrefen.ci.asn1.ParseException;
import de.dalrefen.ci.asn1.cms.SignedData;

import java.util.Date;

import org.bouncycastle.cms.CMSSignedData;

/**
 * A time-stamp token (RFC 3161): a signed data over a time-stamp info.
 */
public class TimeStampToken extends ANY {

    private final org.bouncycastle.tsp.TimeStampToken token;
    private final SignedData signedData;

    protected TimeStampToken(byte[] encoded) throws ParseException {
        super(encoded);
        try {
            CMSSignedData cms = new CMSSignedData(encoded);
            this.token = new org.bouncycastle.tsp.TimeStampToken(cms);
            this.signedData = new SignedData(cms);
        } catch (Exception e) {
            throw new ParseException("not a time-stamp token: " + e.getMessage(), e);
        }
    }

    public SignedData getSignedData() {
        return signedData;
    }

    public Date getGenTime() {
        return token.getTimeStampInfo().getGenTime();
    }

    /**
     * @return the digest of the time-stamped data held by the token
     */
    public byte[] getMessageImprintDigest() {
        return token.getTimeStampInfo().getMessageImprintDigest();
    }

    public String getMessageImprintAlgOID() {
        return token.getTimeStampInfo().getMessageImprintAlgOID().getId();
    }

    /**
     * @return the token as BouncyCastle reads it, for verification
     */
    public org.bouncycastle.tsp.TimeStampToken getToken() {
        return token;
    }
}
