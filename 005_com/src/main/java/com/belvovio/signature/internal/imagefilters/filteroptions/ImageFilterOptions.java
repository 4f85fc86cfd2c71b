package com.belvovio.signature.internal.imagefilters.filteroptions;

/**
 * Represents image filter options base class.
 */
public class ImageFilterOptions extends FilterOptionsBase {

    /**
     * Initializes a new instance of the <see cref="ImageFilterOptions"/> class.
     */
    public ImageFilterOptions() {
        // Adds no state; only runs the base constructor.
        super();
    }
}
