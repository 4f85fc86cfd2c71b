/*
 * Binds the padding shorthand to the four padding sides of the given BorderSet4, in top, right,
 * bottom, left order, as the first to fourth components of a FourComponentCombinator. Each getter
 * builds a new PropertyBinding, passing true, on every call.
 */
package com.belvovio.signature.internal.fields;

final class PaddingShorthandProperty extends FourComponentCombinator {
    private BorderSet4 borderSet;

    PaddingShorthandProperty(BorderSet4 borderSet) {
        super("padding");
        this.borderSet = borderSet;
    }

    @Override
    protected final PropertyBinding getFirstComponent() {
        return new PropertyBinding(borderSet.getPaddingTop(), true);
    }

    @Override
    protected final PropertyBinding getSecondComponent() {
        return new PropertyBinding(borderSet.getPaddingRight(), true);
    }

    @Override
    protected final PropertyBinding getThirdComponent() {
        return new PropertyBinding(borderSet.getPaddingBottom(), true);
    }

    @Override
    protected final PropertyBinding getFourthComponent() {
        return new PropertyBinding(borderSet.getPaddingLeft(), true);
    }
}
