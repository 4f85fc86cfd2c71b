/*
 * Holds an ordered list of path containers and applies a matrix transform to each, in list order.
 * Items come from addItem or addItems, and getItems returns them as an array.
 */
package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.core.imaging.drawing.internal.types.TypeHelper;
import com.belvovio.signature.internal.core.imaging.drawing.system.ManagedType;
import com.belvovio.signature.internal.core.imaging.drawing.system.collections.Generic.ObjectList;

import java.util.Iterator;

@ManagedType
public class ElementList extends GraphicsElement {
    public PathContainer[] getItems() {
        return items.toArray(new PathContainer[0]);
    }

    private final ObjectList<PathContainer> items = new ObjectList<PathContainer>();

    /**
     * Gets a value indicating whether this {@link ElementList}
     * is closed. Default value is false;
     *
     * @return True if closed; otherwise, false.
     */
    private boolean closed;

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean value) {
        closed = value;
    }

    public void addItem(PathContainer item) {
        this.items.addItem(item);
    }

    public void addItems(PathContainer[] items) {
        this.items.addRange(ArrayFactory.toEnumerable(items));
    }

    @Override
    public void transform(Matrix matrix) {
        // Transforms each path container in place with the same matrix; an empty list does
        // nothing.
        Iterator iterator = items.getEnumerator();
        try {
            while (iterator.hasNext()) {
                PathContainer item = (PathContainer) iterator.next();
                {
                    item.transform(matrix);
                }
            }
        } finally {
            // The enumerator is disposed when it is disposable, even if a transform throws partway
            // through the list.
            if (TypeHelper.isType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

    }
}
