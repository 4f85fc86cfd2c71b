package com.belvovio.signature.validation;

import com.belvovio.signature.exception.ErrorRaiser;

/**
 * Base class for validators.
 */
public class ValidatorBase {
    private boolean valid;

    protected void setValid(boolean value) {
        valid = value;
    }

    // Use as the default error handler.
    public void reportError(String errorNameKey, String... args) {
        // Passes the key and arguments through to ErrorRaiser unchanged. Subclasses call this for
        // each rule that fails.
        ErrorRaiser.raise(errorNameKey, args);
    }


    // Mark object as valid initially.
    public ValidatorBase() {
        setValid(true);
    }

    // Validate target using any chosen strategy.
    public void validate() {
    }
}
