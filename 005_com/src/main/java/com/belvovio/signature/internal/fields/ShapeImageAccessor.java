/*
 * Exposes a shape's image source name and image bytes as a SourceImageAccessor through shape
 * attributes 4104 and 4102.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class ShapeImageAccessor implements SourceImageAccessor {
    private ShapeAttributeHolder shape;

    ShapeImageAccessor(ShapeAttributeHolder shape) {
        this.shape = shape;
    }

    @Override
    public final String getSourceFullName() {
        return (String) this.shape.fetchShapeAttr(4104);
    }

    @Override
    public final void setSourceFullName(String value) {
        // A null name goes to Adapters.checkNotNull before anything is stored.
        Adapters.checkNotNull(value, "value");
        this.shape.setShapeAttr(4104, value);
    }

    @Override
    public final byte[] getImageBytes() {
        return (byte[]) this.shape.fetchShapeAttr(4102);
    }

    /**
     * Null or empty arrays remove the attribute rather than storing an empty value.
     */
    @Override
    public final void setImageBytes(byte[] bytes) {
        if (bytes != null && bytes.length != 0) {
            this.shape.setShapeAttr(4102, bytes);
        } else {
            this.shape.removeShapeAttr(4102);
        }

    }
}
