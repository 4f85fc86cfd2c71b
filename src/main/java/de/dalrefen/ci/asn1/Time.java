package de.dalrefen.ci.asn1;

import java.util.Date;

import org.bouncycastle.asn1.ASN1Encodable;

/**
 * A UTCTime or GeneralizedTime.
 */
public class Time extends ANY {

    private final Date date;

    public Time(ASN1Encodable time) throws ParseException {
        super(time);
        try {
            this.date = org.bouncycastle.asn1.cms.Time.getInstance(time).getDate();
        } catch (RuntimeException e) {
            throw new ParseException("not a time: " + time, e);
        }
    }

    public Date getDate() {
        return new Date(date.getTime());
    }
}
