package com.belvovio.signature.options.verifyextensions;

import com.belvovio.signature.options.VerifyOptions;
import com.belvovio.signature.utils.common.Public;

/**
 * Class dedicated to verification extension options in combination with common verification options
 */
public abstract class VerifyExtensions {

    private VerifyOptions options;

    /**
     * Gets options.
     **/
    VerifyOptions getOptions() {
        // Package-private, so subclasses in other packages cannot read the options, although
        // setOptions is public.
        return options;
    }

    /**
     * Sets options
     **/
    public void setOptions(VerifyOptions value) {
        options = value;
    }

    /**
     * Class constructor.
     */
    @Public
    public VerifyExtensions() {
        // Options start null, and toString formats them even when unset.
        setOptions(null);
    }

    /**
     * Returns special string representation of this object.
     *
     * @return The string representation of this object.
     */
    @Override
    @Public
    public String toString() {
        return com.belvovio.signature.internal.c.a.ms.a.ay.format("VerifyExtensions.Options:{0}", getOptions());
    }
}
