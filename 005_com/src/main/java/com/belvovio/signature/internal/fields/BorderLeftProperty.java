/*
 * Defines the border-left shorthand. Its width, style and color components come from the shared
 * BorderSet4 on each call, so they are the same left-side property objects that the BorderSet4
 * holds.
 */
package com.belvovio.signature.internal.fields;

final class BorderLeftProperty extends BorderSideShorthand {
    private BorderSet4 properties;


    /**
     * Initializes this object.
     */
    BorderLeftProperty(BorderSet4 properties) {
        super("border-left");
        this.properties = properties;
    }

    @Override
    protected final PropertyBase getFirstComponent() {
        return this.properties.getLeftShorthandWidth();
    }

    @Override
    protected final PropertyBase getSecondComponent() {
        return this.properties.getLeftStyle();
    }

    @Override
    protected final PropertyBase getThirdComponent() {
        return this.properties.getLeftColor();
    }
}
