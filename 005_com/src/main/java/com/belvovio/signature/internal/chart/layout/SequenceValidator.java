/*
 * Checks sequenceCollection and seqElement, in that order, throwing ArgumentNullException2 that
 * names the first one found null. styles is accepted without any check.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.SeqElement;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;

class SequenceValidator {

    public static void validateArguments(SeriesCollection2 sequenceCollection, SeqElement seqElement,
                                         StylesProvider styles) {
        if (sequenceCollection == null) {
            throw new ArgumentNullException2("sequenceCollection");
        }

        if (seqElement == null) {
            throw new ArgumentNullException2("seqElement");
        }
    }
}
