/*
 * Holder that adds a name, an element type and type arguments to the code and size kept by
 * IntRangeBase; getTypeArguments returns the same array the constructor received.
 */
package com.aspose.email;

class GenericType2 extends IntRangeBase {
    private final String name;
    private final IntRangeBase elementType;
    private final IntRangeBase[] typeArguments;

    public GenericType2(int code, int size, IntRangeBase elementType, String name, IntRangeBase[] typeArguments) {
        super(code, size);
        this.name = name;
        this.typeArguments = typeArguments;
        this.elementType = elementType;
    }

    public final IntRangeBase getElementType() {
        return this.elementType;
    }

    public final IntRangeBase[] getTypeArguments() {
        return this.typeArguments;
    }

    public final String getName() {
        return this.name;
    }
}
