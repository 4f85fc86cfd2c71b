/*
 * Matches any element whose namespace URI the matcher accepts, ignoring the element name and the
 * flags, with zero specificity. It prints as a star, bare or namespace-prefixed, and its key is
 * "any".
 */
package com.belvovio.signature.internal.fields;

final class AnySelector extends AbstractStyleValue
{
    private PseudoClassMatcher matcher;
    private static InlineVersion specificity = new InlineVersion(0, 0, 0);

    AnySelector(PseudoClassMatcher matcher)
    {
        this.matcher = matcher;
    }

    @Override
    final boolean Matches(XmlNode element, int flags)
    {
        return this.matcher.matches(element.getNamespaceUri());
    }

    @Override
    final InlineVersion getSpecificity()
    {
        return specificity;
    }

    @Override
    final String toCssString(boolean omitDefaultNamespace)
    {
        // The bare star is used only when the default namespace may be omitted and the matcher is
        // the shared UniversalSelector instance. Otherwise the matcher adds its prefix.
        boolean omitStar = omitDefaultNamespace && this.matcher == UniversalSelector.instance;
        return omitStar ? "*" : this.matcher.resolvePrefix("*");
    }

    @Override
    protected final String BuildKey()
    {
        return "any";
    }
}
