/*
 * Registers one style, an element layout built with no settings, under key 1, and on construction
 * applies the style registered for the render context's style.
 */
package com.belvovio.signature.internal.fields;

final class CategoryLabelLayout extends ShapeStyleBase {
    private static StyleRegistry2 styles = new StyleRegistry2();

    static {
        StyleRegistry2 registry = styles;
        ElementLayout layout = new ElementLayout(null, null, null);
        registry.setStyle(1, layout);
    }

    CategoryLabelLayout(RenderContext5 context) {
        super(context);
        setStyle(styles.findStyle(context.getStyle()));
    }
}
