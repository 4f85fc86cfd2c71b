/*
 * Selects elements by exact element name plus a namespace matcher, with specificity (0, 0, 1) and
 * the element name as its key. It prints the escaped name, prefixed by the matcher unless the
 * default namespace may be omitted for the UniversalSelector matcher.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

class TypeSelector extends AbstractStyleValue
{
    private PseudoClassMatcher matcher;
    private String elementName;
    private static InlineVersion specificity = new InlineVersion(0, 0, 1);

    TypeSelector(PseudoClassMatcher matcher, String elementName)
    {
        StringHelper2.validate(elementName);
        StringHelper.equals(StringHelper.normalize(elementName), elementName);
        this.matcher = matcher;
        this.elementName = elementName;
    }

    /**
     * Pairs this type selector with a class selector for className in a ConjunctionSelector, so
     * both must hold.
     */
    final ConjunctionSelector createRule(String className)
    {
        ClassSelector classSelector = createClassSelector(className);
        return new ConjunctionSelector(this, classSelector);
    }

    @Override
    final boolean Matches(XmlNode element, int flags)
    {
        // The element name is compared with StringHelper.equals, and the element's namespace URI
        // must also satisfy the matcher.
        return StringHelper.equals(element.getElementName(), this.elementName) && this.matcher.matches(element.getNamespaceUri());
    }

    @Override
    final InlineVersion getSpecificity()
    {
        return specificity;
    }

    @Override
    final String toCssString(boolean omitDefaultNamespace)
    {
        // As in AnySelector, the prefix is dropped only for the shared UniversalSelector matcher
        // when the default namespace may be omitted.
        boolean omitStar = omitDefaultNamespace && this.matcher == UniversalSelector.instance;
        String identifier = ShapeUtils.escapeIdentifier(this.elementName);
        return omitStar ? identifier : this.matcher.resolvePrefix(identifier);
    }

    final String getElementName()
    {
        return this.elementName;
    }

    @Override
    protected final String BuildKey()
    {
        return this.elementName;
    }
}
