package com.belvovio.signature.internal.fields;

import java.io.InputStream;

/**
 * Allows to license the product.
 */
public class WordsLicense {
    /**
     * Sets the API license.
     *
     * @param stream The license stream.
     */
    public void setLicense(InputStream stream) throws Exception {
        // A null stream is rejected before LicenseValidator is created or anything is read.
        if (stream == null) {
            throw new NullPointerException("stream");
        }
        LicenseValidator checker;
        (checker = new LicenseValidator()).loadLicense(stream);
    }

}
