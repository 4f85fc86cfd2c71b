/*
 * Ordered list of CloneableObject elements backed by a GenericList. The typed methods delegate
 * directly to the list, and the untyped IList methods cast their Object arguments and forward to
 * the typed ones. Equality needs the same runtime class and the same elements in the same order.
 * Passing a value that is not a CloneableObject to an untyped method throws ClassCastException.
 */
package com.belvovio.signature.internal.c.a.s.i.core;

import com.belvovio.signature.internal.ported.base.runtime.collections.IUntypedEnumerator;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IList;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;

import java.util.Iterator;

public class ObjectCollection implements IList {
    private GenericList<CloneableObject> items;

    public ObjectCollection() {
        this.items = new GenericList<CloneableObject>();
    }

    public final void insertAt(int index, CloneableObject item) {
        items.insertItem(index, item);
    }

    @Override
    public final void removeAt(int index) {
        items.removeAt(index);
    }

    public final CloneableObject getItemAt(int index) {
        return items.get_Item(index);
    }

    public final void setItemAt(int index, CloneableObject value) {
        items.set_Item(index, value);
    }

    public final void appendItem(CloneableObject item) {
        items.addItem(item);
    }

    @Override
    public final void clear() {
        items.clear();
    }

    public final boolean hasItem(CloneableObject item) {
        return items.containsItem(item);
    }

    public final void copyItemsTo(CloneableObject[] array, int arrayIndex) {
        items.copyToTArray(array, arrayIndex);
    }

    @Override
    public final int size() {
        return items.size();
    }

    @Override
    public final IEnumerator<CloneableObject> getEnumerator12() {
        return items.getTypedEnumerator();
    }

    /**
     * Returns false for null or a size mismatch, then compares element by element in index order.
     * The element from this collection is the one that calls equals, so it must not be null. Two
     * empty collections are equal.
     */
    protected final boolean equalsCollection(ObjectCollection other) {
        if (other == null) {
            return false;
        } else if (this.size() != other.size()) {
            return false;
        }

        for (int index = 0; index < this.size(); index++) {
            if (!this.getItemAt(index).equals(other.getItemAt(index))) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (ObjectHelper.referenceEquals(null, o)) {
            return false;
        } else if (ObjectHelper.referenceEquals(this, o)) {
            return true;
        } else if (ObjectHelper.getType(o) != ObjectHelper.getType(this)) {
            // An exact class match means a subclass instance never equals a plain
            // ObjectCollection.
            return false;
        }
        return equalsCollection((ObjectCollection) o);
    }


    @Override
    public int hashCode() {
        return (items != null ? items.hashCode() : 0);
    }

	@Override
	public void set_Item(int index, Object value) {
		// A wrong element type fails here at the cast, before the backing list is touched.
		setItemAt(index, (CloneableObject)value);		
	}

	@Override
	public Object get_Item(int index) {
		return getItemAt(index);
	}

	@Override
	public void insertItem(int Index, Object item) {
		insertAt(Index, (CloneableObject)item);		
	}

	/**
	 * The array must be a CloneableObject[] at run time; a plain Object[] fails the cast even if
	 * it holds only CloneableObject values.
	 */
	@Override
	public void copyToTArray(Object[] newArray, int index) 
	{
			copyItemsTo((CloneableObject[])newArray, index);			
	}

	@Override
	public boolean containsItem(Object item) {
		return hasItem((CloneableObject) item);
	}

	@Override
	public void addItem(Object value) {
		appendItem((CloneableObject) value);		
	}

	@Override
	public IUntypedEnumerator getEnumerator() {
		return getEnumerator12();
	}

	/**
	 * Relies on the typed enumerator also being an Iterator; the cast fails at run time otherwise.
	 */
	@Override
	public Iterator iterator() {
		return (Iterator)getEnumerator12();
	}
	
    }
