package de.dalrefen.xadestoolbox.xml.signature.verification;

import java.io.IOException;
import java.io.InputStream;

/**
 * Gives the content an XML signature refers to by a URI outside its own document.
 */
public interface XMLSigContentResolver {

    /**
     * @return the content, or null if this resolver does not know the URI
     */
    InputStream resolve(String uri) throws IOException;
}
