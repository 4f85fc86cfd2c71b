/*
 * Walks the children of a parallel animation element and passes each child named "seq" to a
 * handler chosen by that child's node type. Node type 6 feeds the timeline's par root and node
 * type 7 feeds its seq root. Children with other names are skipped, and any other seq node type
 * aborts with an exception.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.ParallelAnimation;
import com.belvovio.signature.internal.odf.text.SeqElement;
import com.belvovio.signature.internal.chart.layout.impl.util.NameTable;

class AnimationSequenceBuilder {
    private static final NameTable SEQ_KEY = new NameTable("seq");

    public static void applySequence(ThemeFormatSet timeLine, ParallelAnimation parElement, StylesProvider styleBag) {
        if (timeLine == null) {
            throw new ArgumentNullException2("animationTimeLine");
        }
        if (parElement == null) {
            throw new ArgumentNullException2("parElement");
        }
        // The element itself must have node type 5, so any other kind is rejected before its
        // children are read.
        if (parElement.getNodeType() != 5) {
            throw new InvalidOperationException2();
        }
        for (NamedChoice child : parElement.getChildren()) {
            // SEQ_KEY holds only "seq", so index 0 means the child's name matched; every other
            // name leads to no action.
            switch (SEQ_KEY.indexOf(child.getName())) {
                case 0: {
                    AnimationSequenceBuilder.applySequenceElement(timeLine, (SeqElement) child.asElement(), styleBag);
                }
            }
        }
    }

    private static void applySequenceElement(ThemeFormatSet timeLine, SeqElement seqElement, StylesProvider styleBag) {
        switch (seqElement.getNodeType()) {
            case 6: {
                ParSequenceHandler.appendParNodes((SeriesDataPoints) timeLine.getParRoot(), seqElement, styleBag);
                break;
            }
            case 7: {
                SequenceValidator.validateArguments((SeriesCollection2) timeLine.getSeqRoot(), seqElement, styleBag);
                break;
            }
            default: {
                // A seq child of any other node type stops the loop here, after earlier children
                // have already been applied to the timeline.
                throw new ArgumentOutOfRangeException2("seqElement", "Only root sequence types allowed");
            }
        }
    }
}
