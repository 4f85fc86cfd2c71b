package de.dalrefen.ci.asn1;

import de.dalrefen.ci.Run;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Primitive;

/**
 * A generic ASN.1 value.
 */
public class ASN1 extends ANY {

    private ASN1(byte[] encoded) {
        super(encoded);
    }

    public static class Factory {

        /**
         * Reads one complete ASN.1 value; anything else, trailing bytes included, is refused.
         */
        public static ANY generate(Run run) throws ParseException {
            try (ASN1InputStream in = new ASN1InputStream(run.getBytes())) {
                ASN1Primitive p = in.readObject();
                if (p == null || in.readObject() != null) {
                    throw new ParseException("not one ASN.1 value");
                }
                return new ASN1(der(p));
            } catch (IOException | RuntimeException e) {
                throw new ParseException("not ASN.1: " + e.getMessage(), e);
            }
        }
    }
}
