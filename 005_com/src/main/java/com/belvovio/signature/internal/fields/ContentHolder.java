/*
 * Wraps a PropertyStore as a Styleable. The store can be given to the constructor or left null.
 * copyStyleable gives each copy its own deep copy of the store.
 */
package com.belvovio.signature.internal.fields;

final class ContentHolder implements Styleable, Cloneable {
    private PropertyStore content;

    ContentHolder(PropertyStore content) {
        this.content = content;
    }

    ContentHolder() {
    }

    @Override
    public final PropertyStore getStore() {
        return this.content;
    }

    @Override
    public final Styleable copyStyleable() {
        // The clone shares content with this holder until the next step replaces it. A null
        // content stays null in the copy.
        ContentHolder holder = (ContentHolder) this.memberwiseClone();
        if (this.content != null) {
            holder.content = this.content.deepCopy();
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
