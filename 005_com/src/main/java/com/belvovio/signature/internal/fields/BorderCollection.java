package com.belvovio.signature.internal.fields;

import java.util.Iterator;

/**
 Represents a collection of {@link BorderAttribute} objects.
 */
public final class BorderCollection implements Iterable<BorderAttribute> {

    private AttributeOwner source;

    BorderCollection(AttributeOwner source)
    {
        this.source = source;
    }

    /**
     Provides access to an individual border, creating it on first access.*/
    public final BorderAttribute getBorder(int index) throws java.lang.Exception {
        Object obj;
        if ((obj = source.getBorderTable().get(index)) == null) {
            throw new IllegalStateException("The requested border is not available for this object.");
        }
        int intValue = (Integer)obj;
        BorderAttribute result;
        if ((result = (BorderAttribute) source.getDirectBorderAttr(intValue)) == null) {
            result = new BorderAttribute(source, intValue);
            source.setBorderAttr(intValue, result);
        }
        return result;
    }

    /**
     Provides access to an individual border.

     @param index Index from 0 to {@link #getCount()} - 1.*/
    public final BorderAttribute getBorderAt(int index) throws java.lang.Exception {
        // The position is turned into a table key first.
        return getBorder((Integer) source.getBorderTable().getKey(index));
    }

    /**
     The top border.*/
    public final BorderAttribute getTop() throws java.lang.Exception {
        return getBorder(1);
    }

    /**
     The left border.*/
    public final BorderAttribute getLeft() throws java.lang.Exception {
        return getBorder(2);
    }

    /**
     The bottom border.*/
    public final BorderAttribute getBottom() throws java.lang.Exception {
        return getBorder(3);
    }

    /**
     The right border.*/
    public final BorderAttribute getRight() throws java.lang.Exception {
        // Right uses key 0. Top, left, bottom and inside horizontal use keys 1 to 4.
        return getBorder(0);
    }

    /**
     The inside horizontal border.*/
    public final BorderAttribute getInsideHorizontal() throws java.lang.Exception {
        return getBorder(4);
    }

    /**
     Gets the number of borders in the collection.*/
    public final int getCount() {
        return source.getBorderTable().getCount();
    }

    /**
     Resets the formatting of all the borders in the collection.*/
    public final void clearFormatting() {
        // Iterating creates any border not yet accessed.
        for (BorderAttribute border : this) {
            BorderAttribute border2;
            (border2 = border).clearFormatting();
        }
    }

    /**
     Iterates over the borders of the collection.*/
    @Override
    public final Iterator iterator() {
        return new BorderCollection.BorderIterator(this);
    }

    /**
     * True if any border is visible. Iterating creates missing border attributes along the way.
     */
    final boolean isVisible() {
        for (BorderAttribute border : this) {
            BorderAttribute border2;
            if ((border2 = border).isVisible()) {
                return true;
            }
        }
        return false;
    }

    /**
     * hasNext itself advances the position, so call it exactly once before each next.
     */
    static final class BorderIterator implements Iterator {

        private BorderCollection owner;
        private int index;

        BorderIterator(BorderCollection owner)
        {
            this.owner = owner;
            index = -1;
        }

        @Override
        public final boolean hasNext() {
            if (index >= owner.getCount() - 1) {
                return false;
            }
            ++index;
            return true;
        }

        @Override
        public final Object next() {
            try {
                return owner.getBorderAt(index);
            }
            catch (Exception e) {
                // Iterator.next cannot throw checked exceptions, so they are wrapped.
                throw new RuntimeException(e);
            }
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException();
        }
    }
}
