package com.belvovio.signature.dispatch;

import com.belvovio.signature.options.VerifyOptionsCollection;

/**
 * Holds the options of a signature verification session.
 */
public class VerifyHandler extends SignatureProcess {
    /**
     * Options of one verification session. They must be set before getValid or getDefaultFirstPage
     * is called.
     */
    private VerifyOptionsCollection verifyOptions;

    /**
     * @return the verifyOptions
     */
    public VerifyOptionsCollection getVerifyOptions() {
        return verifyOptions;
    }

    /**
     * @param verifyOptions the verifyOptions to set
     */
    public void setVerifyOptions(VerifyOptionsCollection verifyOptions) {
        this.verifyOptions = verifyOptions;
    }

    /**
     * @return the valid
     */
    public boolean getValid() {
        // Reads the flag from the verify options on every call. Nothing is cached here.
        return getVerifyOptions().isValid();
    }

    @Override
    int getDefaultFirstPage() {
        // Taken from the verify options' maximum document page number.
        return getVerifyOptions().getMaxDocumentPageNumber();
    }

    public void init() {
    }
}
