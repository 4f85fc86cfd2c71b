/*
 * Parses a counter(...) function term into an entry that keeps the counter name, and on apply
 * passes that name to the registry's unregisterPrefix.
 */
package com.belvovio.signature.internal.fields;

final class CounterContent extends IdentifiedContent
{
    private CounterContent(final String s) {
        super(s);
    }
    
    static CounterContent parse(final ArrowheadResolver arrowheadResolver) {
        // Accepts one argument, or three where the middle one is a separator; a name that is not
        // an identifier, or a third argument that is not one, makes parse return null.
        if (!"counter".equals(arrowheadResolver.getName()) || !IdentifiedContent.hasCommaSeparatedArgs(arrowheadResolver.getArguments()) || (arrowheadResolver.getArguments().getCount() != 1 && arrowheadResolver.getArguments().getCount() != 3)) {
            return null;
        }
        final String stringArg = IdentifiedContent.getStringArg(arrowheadResolver.getArguments().get(0));
        if (stringArg == null) {
            return null;
        }
        if (arrowheadResolver.getArguments().getCount() == 3) {
            final CssKeyword value = arrowheadResolver.getArguments().get(2);
            if (!IdentifiedContent.isIdentArg(value)) {
                return null;
            }
        }
        return new CounterContent(stringArg);
    }
    
    @Override
    final void apply(final NamespaceRegistry namespaceRegistry) {
        namespaceRegistry.unregisterPrefix(this.getName());
    }
}
