/*
 * Maps the margin shorthand onto its four side properties from a shared BorderSet4, in the order
 * top, right, bottom, left. Each getter builds a new binding with a true flag on every call
 * instead of caching it.
 */
package com.belvovio.signature.internal.fields;

final class MarginShorthand extends FourComponentCombinator {
    private BorderSet4 margins;

    MarginShorthand(BorderSet4 subProperties) {
        super("margin");
        this.margins = subProperties;
    }

    @Override
    protected final PropertyBinding getFirstComponent() {
        return new PropertyBinding(margins.getMarginTop(), true);
    }

    @Override
    protected final PropertyBinding getSecondComponent() {
        return new PropertyBinding(margins.getMarginRight(), true);
    }

    @Override
    protected final PropertyBinding getThirdComponent() {
        return new PropertyBinding(margins.getMarginBottom(), true);
    }

    @Override
    protected final PropertyBinding getFourthComponent() {
        return new PropertyBinding(margins.getMarginLeft(), true);
    }
}
