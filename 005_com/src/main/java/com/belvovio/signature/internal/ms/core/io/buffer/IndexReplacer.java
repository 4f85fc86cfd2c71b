package com.belvovio.signature.internal.ms.core.io.buffer;

import com.belvovio.signature.internal.vendor.engine.ms.core.io.data.streams.buffer.transform.IndexTransform;

/**
 * Replaces matching and zero values in the source array, then performs the delegated action.
 */
public class IndexReplacer implements IndexTransform {
    //region Fields

    /**
     * Value to match.
     */
    private final int matchValue;

    /**
     * Replacement value
     */
    private final int replacementValue;

    /**
     * The delegate
     */
    private final IndexTransform delegate;

    //endregion

    //region Constructors

    /**
     * Initializes a new instance of the {@link IndexReplacer} class.
     *
     * @param matchValue       The match value.
     * @param replacementValue The replacement value.
     * @param delegate         The delegate.
     */
    public IndexReplacer(int matchValue, int replacementValue, IndexTransform delegate) {
        this.matchValue = matchValue;
        this.replacementValue = replacementValue;
        this.delegate = delegate;
    }

    //endregion

    //region Methods

    /**
     * Replaces value in source array and performs delegated action.
     *
     * @param area        The rectangular area for operation, related to starting corner of the
     *                    <paramref name="source" /> and <paramref name="destination" /> arrays.
     * @param source      The source array.
     * @param destination The destination array.
     */
    @Override
    public void apply(ArrayHelper area, int[] source, Cell2 destination, Cell2 size) {
        for (int i = 0; i < source.length; i++) {
            // Zero entries are replaced as well as matches. The source array is changed in place,
            // so the caller sees the replaced values.
            if (source[i] == matchValue || source[i] == 0) {
                source[i] = replacementValue;
            }
        }

        // The delegate gets the modified source array itself. Area, destination and size are
        // passed as results of copy().
        delegate.apply(area.copy(), source, destination.copy(), size.copy());
    }

    //endregion
}
