/*
 * A base style whose style is picked from a shared registry by the context's style value; the
 * registry holds a single entry, at key 1.
 */
package com.belvovio.signature.internal.fields;

/**
 * Title style
 */
final class TitleStyle extends BaseStyle {
    /**
     * Default styles
     */
    private static StyleRegistry2 defaultStyles;

    /**
     * Init
     *
     * @param context Context
     */
    TitleStyle(RenderContext5 context) {
        super(context);
        setStyle(defaultStyles.findStyle(context.getStyle()));
    }

    /**
     * Init
     */
    static {
        defaultStyles = new StyleRegistry2();
        defaultStyles.setStyle(1, new ElementLayout(null, null, null));
    }
}
