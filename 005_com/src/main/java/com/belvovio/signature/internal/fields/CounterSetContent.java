/*
 * Parses a counters(...) function term into a counter name plus a quoted string, and on apply
 * passes the pair to the registry's addMapping.
 */
package com.belvovio.signature.internal.fields;

final class CounterSetContent extends IdentifiedContent
{
    private String value;
    
    private CounterSetContent(final String s, final String value) {
        super(s);
        this.value = value;
    }
    
    static CounterSetContent parse(final ArrowheadResolver arrowheadResolver) {
        // Three or five arguments with separators at the odd indexes: name, string, and an
        // optional trailing identifier.
        if (!"counters".equals(arrowheadResolver.getName()) || !IdentifiedContent.hasCommaSeparatedArgs(arrowheadResolver.getArguments()) || (arrowheadResolver.getArguments().getCount() != 3 && arrowheadResolver.getArguments().getCount() != 5)) {
            return null;
        }
        final String stringArg = IdentifiedContent.getStringArg(arrowheadResolver.getArguments().get(0));
        if (stringArg == null) {
            return null;
        }
        final CssKeyword value = arrowheadResolver.getArguments().get(2);
        // Kind 1 is a quoted string; for counters(a, "-") the stored value is - and the name is a,
        // kept with its case as given, unlike AttrContent.
        if (value.getKind() != 1) {
            return null;
        }
        final String value2 = ((QuotedStringValue)value).getValue();
        if (arrowheadResolver.getArguments().getCount() == 5) {
            final CssKeyword value3 = arrowheadResolver.getArguments().get(4);
            if (!IdentifiedContent.isIdentArg(value3)) {
                return null;
            }
        }
        return new CounterSetContent(stringArg, value2);
    }
    
    @Override
    final void apply(final NamespaceRegistry namespaceRegistry) {
        namespaceRegistry.addMapping(this.getName(), this.value);
    }
}
