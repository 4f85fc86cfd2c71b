package de.dalrefen.ci;

import java.io.IOException;

/**
 * Bytes that an ASN.1 object is read from.
 */
public abstract class Source {

    /**
     * @return the whole content of this source
     * @throws IOException if the content cannot be read
     */
    public abstract byte[] getBytes() throws IOException;
}
