package com.belvovio.signature.internal.fields;

/// <summary>
/// Represents style list collection and theme used for style templates.
/// </summary>
final class ShapeStyleSheets {
    private Annotation2 styleList;
    private EffectCollection theme;

    /// <summary>
    /// Gets the style collection, creating it on first access.
    /// </summary>
    final Annotation2 getStyleList() {
        // Created lazily, so this never returns null, even after setStyleList(null). The theme has
        // no such default and may be null.
        if (styleList == null) {
            styleList = new Annotation2();
        }

        return styleList;
    }

    final void setStyleList(Annotation2 value) {
        styleList = value;
    }

    /// <summary>
    /// Gets the theme.
    /// </summary>
    final EffectCollection getTheme() {
        return theme;
    }

    final void setTheme(EffectCollection value) {
        theme = value;
    }
}
