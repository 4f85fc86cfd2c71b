/*
 * Defines the border-style shorthand over the top, right, bottom and left style properties of a
 * shared BorderSet4. Each component getter binds one side's style property, with the flag set to
 * true, for FourComponentCombinator to use.
 */
package com.belvovio.signature.internal.fields;

/**
 * The border-style shorthand, combining the styles of the four sides.
 */
final class BorderStyleLonghands extends FourComponentCombinator {
    private BorderSet4 properties;


    /**
     * Initializes this object.
     */
    BorderStyleLonghands(BorderSet4 properties) {
        super("border-style");
        this.properties = properties;
    }

    @Override
    protected final PropertyBinding getFirstComponent() {
        // A new PropertyBinding is built on every call; unlike BorderShorthand, nothing is cached.
        return new PropertyBinding(properties.getTopStyle(), true);
    }

    @Override
    protected final PropertyBinding getSecondComponent() {
        return new PropertyBinding(properties.getRightStyle(), true);
    }

    @Override
    protected final PropertyBinding getThirdComponent() {
        return new PropertyBinding(properties.getBottomStyle(), true);
    }

    @Override
    protected final PropertyBinding getFourthComponent() {
        return new PropertyBinding(properties.getLeftStyle(), true);
    }
}
