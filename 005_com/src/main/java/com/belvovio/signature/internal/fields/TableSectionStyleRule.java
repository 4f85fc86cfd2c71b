package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;

/// <summary>
/// A rule for sections of a table (thead, tbody, tfoot)
/// </summary>
final class TableSectionStyleRule extends StyleRule
{
    /// <summary>
    /// Gets a value indicating whether child styles should not be applied to this node.
    /// </summary>
    /// <value>
    /// <c>true</c> if child styles must be ignored; otherwise, <c>false</c>.
    /// </value>
    @Override
    protected final boolean ignoresChildStyles()
    {
        // False, so child styles are applied to sections.
        return false;
    }

    /// <summary>
    /// Applies the styles to the given style.
    /// </summary>
    /// <param name="info">The info.</param>
    /// <param name="css">The CSS.</param>
    @Override
    protected final void applyStyles(FeatureFlags info, CssStyleBuilder2 css)
    {
        // These defaults are set before the section display and before the inherited, attribute
        // and layout rules.
        css.set(new NamedPart("vertical-align", CssValue.middle));
        css.set(new NamedPart("border-top-color", CssValue.inherit));
        css.set(new NamedPart("border-right-color", CssValue.inherit));
        css.set(new NamedPart("border-bottom-color", CssValue.inherit));
        css.set(new NamedPart("border-left-color", CssValue.inherit));

        // The index follows the table order: thead is 0, tbody 1, tfoot 2. Any other name gets no
        // display value.
        switch (sectionNames.indexOf(info.getElementName()))
        {
            case 0:
                css.set(new NamedPart("display", CssValue.tableHeaderGroup));
                break;
            case 1:
                css
                    .set(new NamedPart("display", CssValue.tableRowGroup));
                break;
            case 2:
                css.set(new NamedPart("display", CssValue.tableFooterGroup));
                break;
        }

        // Any hidden attribute, whatever its value, sets visibility to collapse.
        if (info.findAttribute("hidden") != null)
            css.set(new NamedPart("visibility", CssValue.collapse));
        applyInherited(info, css, true);
        applyAttributes((XmlNode)info, css);
        applyLayout((XmlNode)info, css);

        XmlNode child = info.getFirstChild();
        // Only when the first child is a table whose rules attribute is "groups" in any case. The
        // section then gets solid top and bottom borders of width 1.0 in unit 6.
        if (child != null && "table".equals(child.getElementName()))
        {
            String rules = child.getAttributeValue("rules", "");
            rules = StringHelper.toLowerInvariant(rules);

            if ("groups".equals(rules))
            {
                // Single top/bottom border for the section
                CssLength width = new CssLength(1.0, 6);
                css.set(new NamedPart("border-top-width", width));
                css.set(new NamedPart("border-bottom-width", width));

                css.set(new NamedPart("border-top-style", CssValue.solid));
                css.set(new NamedPart("border-bottom-style", CssValue.solid));
            }
        }
    }

    /// <summary>
    /// The section names.
    /// </summary>
    private static final ElementNameTable sectionNames = new ElementNameTable("thead", "tbody", "tfoot");
}
