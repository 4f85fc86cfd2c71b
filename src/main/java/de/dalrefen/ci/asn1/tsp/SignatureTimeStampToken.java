package de.dalrefen.ci.asn1.tsp;

import de.dalrefen.ci.Run;
import de.dalrefen.ci.Source;
import de.dalrefen.ci.asn1.ParseException;

/**
 * A time-stamp token over a signature or a content.
 */
public class SignatureTimeStampToken extends TimeStampToken {

    public SignatureTimeStampToken(Source source) throws ParseException {
        super(Run.create(source).getBytes());
    }
}
