/*
 * Matches a node whose named attribute equals a given value exactly, and prints itself as a
 * [name="value"] selector or as plain text. It compares case-insensitively when isCaseInsensitive
 * holds for the attribute name.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class EqualsSelector
        extends AttributeSelectorBase
{
    private PseudoClassMatcher nameResolver;
    private String attrName;
    private String attrValue;

    EqualsSelector(PseudoClassMatcher nameResolver, String attrName, String attrValue)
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
        // A PrefixedNameFilter resolver never matches, nor does a node lacking the attribute,
        // which node.getPrefix reports as null.
        if ((this.nameResolver instanceof PrefixedNameFilter)) {
            return false;
        }
        String actual = node.getPrefix(this.attrName);
        if (actual == null) {
            return false;
        }
        if (isCaseInsensitive(this.attrName)) {
            return StringHelper2.equalsIgnoreCase(this.attrValue, actual);
        }
        return StringHelper.equals(this.attrValue, actual);
    }

    @Override
    final String toSelectorText(boolean compact)
    {
        // Compact output with NameMode.NO_PREFIX keeps the bare escaped name; in other cases the
        // name runs through resolvePrefix. The value is always quoted.
        int useRawName = (compact) && (this.nameResolver == NameMode.NO_PREFIX) ? 1 : 0;
        String escapedName = ShapeUtils.escapeIdentifier(this.attrName);
        String escapedValue = ShapeUtils.escapeString(this.attrValue);
        String name = useRawName != 0 ? escapedName : this.nameResolver.resolvePrefix(escapedName);
        return "[" + name + "=" + "\"" + escapedValue + "\"]";
    }

    @Override
    protected final String toPlainText()
    {
        // Unlike toSelectorText, this form skips escaping and quoting and gives name=value.
        return this.nameResolver.resolvePrefix(this.attrName) + "=" + this.attrValue;
    }
}
