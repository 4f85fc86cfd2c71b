package de.dalrefen.ci.asn1;

import java.io.IOException;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;

/**
 * Any ASN.1 value, kept in its DER encoding; the typed values extend it.
 */
public class ANY {

    protected final byte[] encoded;

    public ANY(byte[] encoded) {
        this.encoded = encoded;
    }

    public ANY(ASN1Encodable value) throws ParseException {
        this(der(value));
    }

    protected static byte[] der(ASN1Encodable value) throws ParseException {
        try {
            return value.toASN1Primitive().getEncoded(ASN1Encoding.DER);
        } catch (IOException e) {
            throw new ParseException("cannot encode " + value, e);
        }
    }

    public byte[] getEncoded() {
        return encoded.clone();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ANY && Arrays.equals(encoded, ((ANY) obj).encoded);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(encoded);
    }
}
