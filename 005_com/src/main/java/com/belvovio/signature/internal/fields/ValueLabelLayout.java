/*
 * Registers one element layout under key 1 holding only a data point spec of 0, 14 and a default
 * format; construction applies the style found for the context's style.
 */
package com.belvovio.signature.internal.fields;

final class ValueLabelLayout extends ShapeStyleBase {
    private static StyleRegistry2 styles = new StyleRegistry2();

    static {
        StyleRegistry2 registry = styles;
        ElementLayout layout = new ElementLayout(null,
                new DataPointSpec(0, 14, new DefaultFormat()), null);
        registry.setStyle(1, layout);
    }

    ValueLabelLayout(RenderContext5 context) {
        super(context);
        setStyle(styles.findStyle(context.getStyle()));
    }
}
