/*
 * Color spec whose brush is parsed from a text value, falling back to an RGB string when parsing
 * yields the empty brush. Both strings are replaced lazily by empty strings when null, so neither
 * getter returns null. Equality and hashing extend the base with the text value only, and the
 * fallback text takes no part in them.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class TextNode3 extends ColorSpec
{
    private String fallbackText;
    private String text;

    @Override
    protected final Brush2 computeBase(FontResolver resolver)
    {
        Brush2 brush = Brush2.parse(this.getValue());
        // A parse equal to Brush2.EMPTY uses the fallback, and an empty fallback leaves the result
        // EMPTY.
        if (Brush2.areEqual(brush, Brush2.EMPTY))
        {
            return this.getFallbackText().length() > 0 ? SolidColor.fromRgbString(this.getFallbackText())
                : Brush2.EMPTY;
        }
        return brush;
    }

    @Override
    public final ColorSpec duplicate()
    {
        TextNode3 res = new TextNode3();
        res.setValue(this.getValue());
        res.setFallbackText(this.getFallbackText());
        this.copyItemsTo(res);
        return res;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (!super.equals(obj))
        {
            return false;
        }
        TextNode3 other = (TextNode3)obj;
        return Adapters.equals(other.getValue(), this.getValue());
    }

    @Override
    public final int hashCode()
    {
        // This goes through getValue, so a null text hashes as an empty string instead of
        // throwing.
        return super.hashCode() ^ this.getValue().hashCode();
    }

    @Override
    public final int getKind()
    {
        return 6;
    }

    final String getValue()
    {
        if (this.text == null)
        {
            this.text = "";
        }
        return this.text;
    }

    final void setValue(String value)
    {
        this.text = value;
    }

    final String getFallbackText()
    {
        if (this.fallbackText == null)
        {
            this.fallbackText = "";
        }
        return this.fallbackText;
    }

    final void setFallbackText(String value)
    {
        this.fallbackText = value;
    }

    @Override
    final boolean isEmpty()
    {
        // It reads the raw field rather than getValue, so the check does not initialize text.
        return !StringHelper2.isNotEmpty(this.text);
    }
}
