package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;

/// <summary>
/// A rule for elements that are styled to specify no wrapping.
/// </summary>
final class NoWrapStyleRule extends StyleRule
{
    /// <summary>
    /// Applies the styles to the given style declaration.
    /// </summary>
    /// <param name="info">The feature flags.</param>
    /// <param name="css">The CSS style.</param>
    @Override
    protected final void applyStyles(FeatureFlags info, CssStyleBuilder2 css)
    {
        // Monospace is always set. white-space: pre is added only when wrap is "off" in any letter
        // case.
        css.set(new NamedPart("font-family", new FontFamilyValue(CssValue.monospace)));

        // A missing wrap attribute gives "", which never matches "off".
        String wrapvalue = info.getAttributeValue("wrap", "");
        wrapvalue = StringHelper.toLowerInvariant(wrapvalue);
        if ("off".equals(wrapvalue))
        {
            css.set(new NamedPart("white-space", CssValue.pre));
        }
    }
}
