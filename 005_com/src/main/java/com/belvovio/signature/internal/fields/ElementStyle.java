/*
 * A layout item of kind 6 that keeps its values in a PropertyStore keyed by integer. A shared
 * DEFAULTS instance, filled with keys 0 to 8 in the static block, is attached to each new store as
 * its source through a StyleHolder. copy gives the new style its own deep copy of the store and of
 * any extensions.
 */
package com.belvovio.signature.internal.fields;

final class ElementStyle extends LayoutItem3 implements Cloneable {
    private PropertyStore data;

    ElementStyle() {
        this.data = new PropertyMap2();
        // While the static block is building DEFAULTS itself, the field is still null. The
        // defaults instance therefore gets a StyleHolder with no owner, whose getStore returns
        // null. Instances built later point at DEFAULTS.
        this.data.setSource(new StyleHolder(DEFAULTS));
    }

    // Default property values, set up once in the static block below.
    private static ElementStyle DEFAULTS;

    @Override
    final int getKind() {
        return 6;
    }

    static {
        DEFAULTS = new ElementStyle();
        DEFAULTS.setValue(0, false);
        DEFAULTS.setValue(1, new OptionalIndex(-1));
        DEFAULTS.setValue(2, new OptionalIndex(-1));
        DEFAULTS.setValue(3, false);
        DEFAULTS.setValue(4, 0);
        DEFAULTS.setValue(5, 3);
        DEFAULTS.setValue(6, 1);
        DEFAULTS.setValue(7, 0);
        DEFAULTS.setValue(8, 1);
    }

    final ElementStyle copy() {
        ElementStyle style = (ElementStyle) this.memberwiseClone();
        // Without the deep copy, the clone and the original would write into the same store.
        style.data = this.data.deepCopy();
        if (this.hasExtensions()) {
            style.setExtensions(this.getExtensionsCopy());
        }
        return style;
    }

    final void setValue(int key, Object value) {
        this.data.setValue(key, value);
    }

    final Object getValue(int key) {
        return this.data.getValue(key);
    }

    private Object memberwiseClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException exception) {
            throw new IllegalStateException(exception);
        }
    }

    /**
     * Exposes an ElementStyle's store as a Styleable. getStore returns null when there is no
     * owner. copyStyleable copies the owner through ElementStyle.copy, so the copied holder does
     * not share the owner's store.
     */
    static final class StyleHolder implements Styleable, Cloneable {
        private ElementStyle owner;

        public StyleHolder(ElementStyle owner) {
            this.owner = owner;
        }

        @Override
        public final PropertyStore getStore() {
            if (this.owner != null) {
                return this.owner.data;
            }
            return null;
        }

        @Override
        public final Styleable copyStyleable() {
            StyleHolder holder = (StyleHolder) this.memberwiseClone();
            if (this.owner != null) {
                holder.owner = this.owner.copy();
            }
            return holder;
        }

        private Object memberwiseClone() {
            try {
                return this.clone();
            } catch (CloneNotSupportedException exception) {
                throw new IllegalStateException(exception);
            }
        }
    }
}
