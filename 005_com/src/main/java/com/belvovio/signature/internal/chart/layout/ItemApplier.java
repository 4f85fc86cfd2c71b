/*
 * Applies one field setting to every slide-like item of a presentation. It walks the tags, custom
 * properties and layout slides collections in that order, passing each item, cast to BaseSlide, to
 * setFieldTextOnShape with the same field type, text and flag. Each iterator is disposed in a
 * finally block when it implements Disposable, even if an item throws.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.infra.types.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import java.util.Iterator;

public class ItemApplier extends TextMetrics implements IndexSourceTitleElement {
    private final Presentation2 presentation;

    final void applyToAll(byte fieldType, String text, boolean value) {
        Iterator iterator = this.presentation.getTags().enumerate();

        TaggedItem tag;
        try {
            while(iterator.hasNext()) {
                tag = (TaggedItem)iterator.next();
                // An item that is not a BaseSlide throws ClassCastException. That ends the whole
                // call, including the later collections, but the finally block still disposes this
                // iterator.
                this.setFieldTextOnShape(fieldType, text, (BaseSlide)tag, value);
            }
        } finally {
            if (TypeHelper.canCast(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }

        }

        iterator = this.presentation.getCustomProperties().enumerate();

        SmartArtNode node;
        try {
            while(iterator.hasNext()) {
                node = (SmartArtNode)iterator.next();
                this.setFieldTextOnShape(fieldType, text, (BaseSlide)node, value);
            }
        } finally {
            if (TypeHelper.canCast(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }

        }

        iterator = this.presentation.getLayoutSlides().enumerate();

        try {
            while(iterator.hasNext()) {
                Slide2 slide = (Slide2)iterator.next();
                this.setFieldTextOnShape(fieldType, text, (BaseSlide)slide, value);
            }
        } finally {
            if (TypeHelper.canCast(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }

        }

    }

    ItemApplier(Presentation2 presentation) {
        // The same presentation goes to the superclass and is also kept here for enumeration.
        super(presentation);
        this.presentation = presentation;
    }
}
