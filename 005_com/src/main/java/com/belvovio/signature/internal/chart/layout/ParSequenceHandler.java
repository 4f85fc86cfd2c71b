/*
 * Checks both arguments for null, requires the sequence element's node type to be 6, then walks
 * its children in order. Each child must be named "par", and each one is passed to
 * ParagraphWalker.addParagraphs together with the target sequence and styles.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.ParallelAnimation;
import com.belvovio.signature.internal.odf.text.SeqElement;

class ParSequenceHandler {
    public static void appendParNodes(SeriesDataPoints sequence, SeqElement seqElement, StylesProvider styles) {
        if (sequence != null) {
            if (seqElement != null) {
                // Any node type other than 6 ends with an InvalidOperationException2 that carries
                // no message.
                if (seqElement.getNodeType() == 6) {
                    for (NamedChoice node : seqElement.getChildren()) {
                        // Children are checked one at a time, so every "par" child before the
                        // first wrongly named one has already been added to the sequence when the
                        // exception is thrown.
                        if (!"par".equals(node.getName())) {
                            throw new InvalidOperationException2("par node container expected");
                        }

                        ParagraphWalker.addParagraphs(sequence, (ParallelAnimation)node.asElement(), styles);
                    }

                } else {
                    throw new InvalidOperationException2();
                }
            } else {
                throw new ArgumentNullException2("seqElement");
            }
        } else {
            throw new ArgumentNullException2("sequence");
        }
    }
}
