/*
 * Registers element layouts under fixed keys, each holding a data point spec of 0, a code and a
 * fraction made from a number. Key 1 uses 14 and 20, key 33 uses 0 and 20, keys from 35 take each
 * StyleDefaults.sizeCodes entry in turn with 20, and key 41 uses 0 and 95. Construction applies
 * the style found for the context's style.
 */
package com.belvovio.signature.internal.fields;

final class TickLabelLayout extends ShapeStyleBase {
    private static StyleRegistry2 styles = new StyleRegistry2();

    static {
        StyleRegistry2 registry = styles;
        ElementLayout layout = new ElementLayout(
                new DataPointSpec(0, 14, StyleDefaults.createFraction(20.0)));
        registry.setStyle(1, layout);
        styles.setStyle(33, new ElementLayout(
                new DataPointSpec(0, 0, StyleDefaults.createFraction(20.0))));
        for (int i = 0; i < StyleDefaults.sizeCodes
                .length; i++) {
            styles.setStyle(35 + i, new ElementLayout(
                    new DataPointSpec(0, StyleDefaults.sizeCodes[i],
                            StyleDefaults.createFraction(20.0)))
                                    );
        }
        styles.setStyle(41,
                new ElementLayout(new DataPointSpec(
                        0, 0,
                        StyleDefaults.createFraction(95.0))));
    }

    TickLabelLayout(RenderContext5 context) {
        super(context);
        setStyle(styles.findStyle(context.getStyle()));
    }
}
