/*
 * Walks a par animation tree depth first and turns each qualifying par node into a paragraph
 * effect. Each effect is appended to the sequence's point-data effects, with a parent's effect
 * added before its children's.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.ParallelAnimation;

// Recursively adds effects of a par element and its nested par elements to the sequence
class ParagraphWalker {
    public static void addParagraphs(
        SeriesDataPoints sequence,
        ParallelAnimation parElement,
        StylesProvider stylesProvider
    ) {
        if (sequence == null) {
            throw new ArgumentNullException2("sequence");
        }

        if (parElement == null) {
            throw new ArgumentNullException2("parElement");
        }

        // Preset classes 0 and 1 add no effect of their own, but their nested par children are
        // still visited.
        if (parElement.getPresetClass() != 0 && parElement.getPresetClass() != 1) {
            ParagraphEffect paragraphEffect = ParagraphEffectFactory.create(sequence, parElement, stylesProvider);
            sequence.getPointData().getEffects().addItem(paragraphEffect);
        }

        // Only children named par are followed, and other children are skipped. stylesProvider is
        // not checked and is passed down unchanged.
        for(NamedChoice element : parElement.getChildren()) {
            if ("par".equals(element.getName())) {
                addParagraphs(sequence, (ParallelAnimation) element.asElement(), stylesProvider);
            }
        }
    }
}
