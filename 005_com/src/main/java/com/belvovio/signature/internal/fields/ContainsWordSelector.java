/*
 * Matches a node whose named attribute, split on whitespace, has one word equal to a given value.
 * It prints itself as a [name~="value"] selector or as plain text. The comparison is
 * case-insensitive when isCaseInsensitive holds for the attribute name.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class ContainsWordSelector
        extends AttributeSelectorBase
{
    private PseudoClassMatcher nameResolver;
    private String attrName;
    private String attrValue;

    ContainsWordSelector(PseudoClassMatcher nameResolver, String attrName, String attrValue)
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
        // A PrefixedNameFilter resolver never matches. A missing attribute, read through
        // node.getPrefix, returns false too.
        if ((this.nameResolver instanceof PrefixedNameFilter)) {
            return false;
        }
        String actual = node.getPrefix(this.attrName);
        if (actual == null) {
            return false;
        }
        // Only whole words match: expected value b matches the attribute a b c but not abc.
        String[] words = CssLayoutHelper.splitWhitespace(actual);
        for (int i = 0; i < words.length; i++) {
            if (isCaseInsensitive(this.attrName))
            {
                if (StringHelper2.equalsIgnoreCase(this.attrValue, words[i])) {
                    return true;
                }
            }
            else if (StringHelper.equals(this.attrValue, words[i])) {
                return true;
            }
        }
        return false;
    }

    @Override
    final String toSelectorText(boolean compact)
    {
        // Compact output with NameMode.NO_PREFIX keeps the bare escaped name; in other cases the
        // name passes through resolvePrefix.
        int useRawName = (compact) && (this.nameResolver == NameMode.NO_PREFIX) ? 1 : 0;
        String escapedName = ShapeUtils.escapeIdentifier(this.attrName);
        String escapedValue = ShapeUtils.escapeString(this.attrValue);
        String name = useRawName != 0 ? escapedName : this.nameResolver.resolvePrefix(escapedName);
        return "[" + name + "~" + "=\"" + escapedValue + "\"]";
    }

    @Override
    protected final String toPlainText()
    {
        return this.nameResolver.resolvePrefix(this.attrName) + "~=" + this.attrValue;
    }
}
