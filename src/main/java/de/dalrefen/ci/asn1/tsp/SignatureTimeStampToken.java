package de.dalrefen.ci.asn1.tsp;

import de.dalrefen.ci.Source;
import de.dalrefen.ci.asn1.ParseException;

import java.io.IOException;

/**
 * A time-stamp token over a signature or a content.
 */
public class SignatureTimeStampToken extends TimeStampToken {

    public SignatureTimeStampToken(Source source) throws ParseException {
        super(bytes(source));
    }

    private static byte[] bytes(Source source) throws ParseException {
        try {
            return source.getBytes();
        } catch (IOException e) {
            throw new ParseException("cannot read time-stamp token", e);
        }
    }
}
