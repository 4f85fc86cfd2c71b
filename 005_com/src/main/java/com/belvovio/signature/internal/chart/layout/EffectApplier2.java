/*
 * Applies a paragraph effect's properties to the Shape3 style whose key is the shape descriptor's
 * id. A null effect or context throws ArgumentNullException2; an id without text or with no
 * matching style returns without applying anything.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;

class EffectApplier2 {

    public static void applyEffect(ParagraphEffect effect, ShapeDescriptor context, StylesProvider stylesProvider) {
        if (effect == null) {
            throw new ArgumentNullException2("effect");
        } else if (context == null) {
            throw new ArgumentNullException2("context");
        } else if (!DataUtils.hasText(context.getId())) {
            return;
        } else if (!stylesProvider.getStyles().containsKey(context.getId())) {
            return;
        } else {
            // The stored style is cast to Shape3, so a style of another type fails with
            // ClassCastException.
            effect.getEffectProperties().apply((Shape3) stylesProvider.getStyles().get_Item(context.getId()));
        }
    }
}
