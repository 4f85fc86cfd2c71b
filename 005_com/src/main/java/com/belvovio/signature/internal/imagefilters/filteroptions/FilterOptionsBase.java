package com.belvovio.signature.internal.imagefilters.filteroptions;

/**
 * Abstract and stateless; subclasses carry every option.
 */
public abstract class FilterOptionsBase {
    /**
     * Initializes a new instance of <see cref="FilterOptionsBase"/> class.
     */
    public FilterOptionsBase() {
    }
}
