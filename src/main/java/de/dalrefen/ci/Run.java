package de.dalrefen.ci;

import de.dalrefen.ci.asn1.ParseException;

import java.io.IOException;

/**
 * The encoded bytes of one ASN.1 parse, taken from a {@link Source}.
 */
public class Run {

    private final Source source;
    private final byte[] bytes;

    protected Run(Source source, byte[] bytes) {
        this.source = source;
        this.bytes = bytes;
    }

    public static Run create(Source source) throws ParseException {
        try {
            return new Run(source, source.getBytes());
        } catch (IOException e) {
            throw new ParseException("cannot read source: " + e.getMessage(), e);
        }
    }

    public Source getSource() {
        return source;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
