/*
 * Defines the border-right shorthand. Its width, style and color components are fetched from the
 * shared BorderSet4 on each call, so they are the same right-side property objects that the
 * BorderSet4 holds.
 */
package com.belvovio.signature.internal.fields;

final class BorderRightProperty extends BorderSideShorthand {
    private BorderSet4 properties;


    /**
     * Initializes this object.
     */
    BorderRightProperty(BorderSet4 properties) {
        super("border-right");
        this.properties = properties;
    }

    @Override
    protected final PropertyBase getFirstComponent() {
        return this.properties.getRightShorthandWidth();
    }

    @Override
    protected final PropertyBase getSecondComponent() {
        return this.properties.getRightStyle();
    }

    @Override
    protected final PropertyBase getThirdComponent() {
        return this.properties.getRightColor();
    }
}
