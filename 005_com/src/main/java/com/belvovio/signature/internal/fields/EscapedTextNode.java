package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper2;

/// <summary>
/// A run of escaped text in an output tree.
/// </summary>
final class EscapedTextNode extends OutputNode
{
    /// <summary>
    /// Initializes a new instance of the <see cref="EscapedTextNode"/> class.
    /// </summary>
    /// <param name="text">The text.</param>
    EscapedTextNode(String text)
    {
        // The text goes through ensureNotNull before it is stored. appendTo later reads its length
        // with no further check.
        StringHelper2.ensureNotNull(text);

        this.text = text;
    }

    /// <summary>
    /// Appends the escaped text to the builder.
    /// </summary>
    @Override
    final void appendTo(StringBuilder sb, NamespaceScope ns)
    {
        // Only U+00A0, &, < and > become entities; quotes and every other character are copied as
        // is. For example, "a<b&c" becomes "a&lt;b&amp;c".
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            switch(c)
            {
                case 160:
                    // escape nbsp
                    Adapters.append(sb,"&#xa0;");
                    break;
                case '&':
                    Adapters.append(sb,"&amp;");
                    break;
                case '<':
                    Adapters.append(sb,"&lt;");
                    break;
                case '>':
                    Adapters.append(sb,"&gt;");
                    break;
                default:
                    sb.append(c);
                    break;
            }
        }
    }

    /// <summary>
    /// Set the no-break flag for the node.
    /// </summary>
    /// <param name="noBreak">if set to <c>true</c> [no break].</param>
    @Override
    final void setNoBreak(boolean noBreak)
    {
        // Passing false does not simply clear the flag. It is recomputed from the text by
        // hasWhitespace, so it can still end up true.
        if (noBreak)
        {
            StringHelper2.ensureNotNull(text);
            this.noBreak = true;
        }
        else
        {
            this.noBreak = CssValues.hasWhitespace(text, true);
        }
    }

    /// <summary>
    /// Check if the node allows line breaks.
    /// </summary>
    /// <returns>True if line breaks are allowed, otherwise false.</returns>
    @Override
    final boolean allowsBreak()
    {
        // Always reports no break opportunity, whatever noBreak holds.
        return false;
    }

    /// <summary>
    /// Check if the node should not include line breaks.
    /// </summary>
    /// <returns>True if line breaks are not allowed, otherwise false.</returns>
    @Override
    final boolean isNoBreak()
    {
        return this.noBreak;
    }

    /// <summary>
    /// Gets the text.
    /// </summary>
    /// <value>The text.</value>
    final String getText()
    {
        return this.text;
    }

    private String text;

    private boolean noBreak;
}
