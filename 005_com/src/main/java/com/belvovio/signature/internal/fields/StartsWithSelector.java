/*
 * Matches a node whose named attribute begins with a given value, and prints itself as a
 * [name^="value"] selector or as plain text. It compares case-insensitively when isCaseInsensitive
 * holds for the attribute name.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class StartsWithSelector
        extends AttributeSelectorBase
{
    private PseudoClassMatcher nameResolver;
    private String attrName;
    private String attrValue;

    StartsWithSelector(PseudoClassMatcher nameResolver, String attrName, String attrValue)
    {
        // Argument check; the result is not used.
        StringHelper2.validateArgument(attrName);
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
        // Shorter values fail before substring could throw. For expected doc, the value document
        // gives prefix doc and matches, while do returns false.
        if (actual.length() < this.attrValue.length()) {
            return false;
        }
        String prefix = actual.substring(0, 0 + this.attrValue.length());
        if (isCaseInsensitive(this.attrName)) {
            return StringHelper2.equalsIgnoreCase(prefix, this.attrValue);
        }
        return StringHelper.equals(prefix, this.attrValue);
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
        return "[" + name + "^" + "=\"" + escapedValue + "\"]";
    }

    @Override
    protected final String toPlainText()
    {
        // Plain text skips escaping and quotes, giving name^=value.
        return this.nameResolver.resolvePrefix(this.attrName) + "^=" + this.attrValue;
    }
}
