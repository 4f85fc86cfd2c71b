package de.dalrefen.ci.asn1;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1String;

/**
 * Any ASN.1 character string.
 */
public class CharString extends ANY {

    private final String value;

    public CharString(ASN1Encodable string) throws ParseException {
        super(string);
        if (!(string instanceof ASN1String)) {
            throw new ParseException("not a character string: " + string);
        }
        this.value = ((ASN1String) string).getString();
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
