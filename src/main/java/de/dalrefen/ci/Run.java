package de.dalrefen.ci;

import de.dalrefen.ci.asn1.ParseException;

import java.io.IOException;

/**
 * The encoded bytes of one ASN.1 parse, taken from a {@link Source}.
 */
public class Run {

    private final byte[] bytes;

    protected Run(byte[] bytes) {
        this.bytes = bytes;
    }

    public static Run create(Source source) throws ParseException {
        try {
            return new Run(source.getBytes());
        } catch (IOException e) {
            throw new ParseException("cannot read source: " + e.getMessage(), e);
        }
    }

    public byte[] getBytes() {
        return bytes;
    }
}
