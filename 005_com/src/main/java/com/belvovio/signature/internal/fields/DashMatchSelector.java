/*
 * Matches a node whose named attribute equals a value, or starts with that value followed by a
 * hyphen, as the |= selector does. It prints itself as a [name|="value"] selector or as plain
 * text. Both tests compare case-insensitively when isCaseInsensitive holds for the attribute name.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class DashMatchSelector
        extends AttributeSelectorBase
{
    private PseudoClassMatcher nameResolver;
    private String attrName;
    private String attrValue;

    DashMatchSelector(PseudoClassMatcher nameResolver, String attrName, String attrValue)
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
        // A PrefixedNameFilter resolver never matches, and neither does a missing attribute read
        // through node.getPrefix.
        if ((this.nameResolver instanceof PrefixedNameFilter)) {
            return false;
        }
        String actual = node.getPrefix(this.attrName);
        if (actual == null) {
            return false;
        }
        if (isCaseInsensitive(this.attrName))
        {
            if (StringHelper2.equalsIgnoreCase(actual, this.attrValue)) {
                return true;
            }
        }
        else if (StringHelper.equals(actual, this.attrValue)) {
            return true;
        }
        // Otherwise the value must start with the expected value followed by a hyphen.
        String dashed = this.attrValue + '-';
        // For expected en, the value en-US gives prefix en- and matches, while english gives eng
        // and fails. Values shorter than en- return false before substring could throw.
        if (actual.length() < dashed.length()) {
            return false;
        }
        String prefix = actual.substring(0, 0 + dashed.length());
        if (isCaseInsensitive(this.attrName)) {
            return StringHelper2.equalsIgnoreCase(prefix, dashed);
        }
        return StringHelper.equals(prefix, dashed);
    }

    @Override
    final String toSelectorText(boolean compact)
    {
        // Compact output with NameMode.NO_PREFIX keeps the bare escaped name; otherwise
        // resolvePrefix is applied.
        int useRawName = (compact) && (this.nameResolver == NameMode.NO_PREFIX) ? 1 : 0;
        String escapedName = ShapeUtils.escapeIdentifier(this.attrName);
        String escapedValue = ShapeUtils.escapeString(this.attrValue);
        String name = useRawName != 0 ? escapedName : this.nameResolver.resolvePrefix(escapedName);
        return "[" + name + "|" + "=\"" + escapedValue + "\"]";
    }

    @Override
    protected final String toPlainText()
    {
        return this.nameResolver.resolvePrefix(this.attrName) + "|=" + this.attrValue;
    }
}
