package de.dalrefen.ci.asn1;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1Integer;

public class INTEGER extends ANY {

    private final BigInteger value;

    public INTEGER(BigInteger value) throws ParseException {
        super(new ASN1Integer(value));
        this.value = value;
    }

    public BigInteger getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
