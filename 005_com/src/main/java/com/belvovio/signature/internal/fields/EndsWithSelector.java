/*
 * Matches a node whose named attribute ends with a given value, and prints itself as a
 * [name$="value"] selector or as plain text. It compares case-insensitively when isCaseInsensitive
 * holds for the attribute name.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class EndsWithSelector
        extends AttributeSelectorBase
{
    private PseudoClassMatcher nameResolver;
    private String attrName;
    private String attrValue;

    EndsWithSelector(PseudoClassMatcher nameResolver, String attrName, String attrValue)
    {
        // Argument checks; the name is expected in lower case. The results are not used.
        StringHelper2.validateArgument(attrName);
        StringHelper.equals(StringHelper.toLowerCase(attrName), attrName);
        this.nameResolver = nameResolver;
        this.attrName = attrName;
        this.attrValue = attrValue;
    }

    @Override
    final boolean matches(XmlNode node, int index)
    {
        // A PrefixedNameFilter resolver, an empty expected value or a missing attribute never
        // matches.
        if ((this.nameResolver instanceof PrefixedNameFilter)) {
            return false;
        }
        if (this.attrValue.length() == 0) {
            return false;
        }
        String actual = node.getPrefix(this.attrName);
        if (actual == null) {
            return false;
        }
        // The length check keeps the substring start from going negative.
        if (actual.length() < this.attrValue.length()) {
            return false;
        }
        // Takes the last attrValue.length() characters: for file.pdf and pdf that is substring(5,
        // 8), which gives pdf.
        String suffix = actual.substring(actual.length() - this.attrValue.length(), actual.length() - this.attrValue.length() + this.attrValue.length());
        if (isCaseInsensitive(this.attrName)) {
            return StringHelper2.equalsIgnoreCase(suffix, this.attrValue);
        }
        return StringHelper.equals(suffix, this.attrValue);
    }

    @Override
    final String toSelectorText(boolean compact)
    {
        // Compact output with NameMode.NO_PREFIX keeps the bare escaped name; otherwise
        // resolvePrefix is applied to it.
        int useRawName = (compact) && (this.nameResolver == NameMode.NO_PREFIX) ? 1 : 0;
        String escapedName = ShapeUtils.escapeIdentifier(this.attrName);
        String escapedValue = ShapeUtils.escapeString(this.attrValue);
        String name = useRawName != 0 ? escapedName : this.nameResolver.resolvePrefix(escapedName);
        return "[" + name + "$" + "=\"" + escapedValue + "\"]";
    }

    @Override
    protected final String toPlainText()
    {
        // Plain text uses the resolved but unescaped name and the raw value, giving name$=value
        // with no brackets or quotes.
        return this.nameResolver.resolvePrefix(this.attrName) + "$=" + this.attrValue;
    }
}
