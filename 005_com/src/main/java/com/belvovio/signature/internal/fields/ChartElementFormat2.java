/*
 * Holds formatting values for a chart element in a PropertyStore keyed by small integers. The
 * package constructor supplies defaults for keys 0 to 7 through a second instance, which is
 * wrapped in a SnapshotHolder and added to the store. setValue, getValue, getRawValue and
 * containsValue all delegate to the store. deepCopy clones the store and then swaps the objects
 * under keys 4 to 7 for fresh copies.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.OptionsHashtable;

final class ChartElementFormat2 implements Cloneable
{	
	private PropertyStore properties = new PropertyMap();
	
	/**
	 * Leaves the store empty; the defaults snapshot is built with it, so that snapshot carries no
	 * layer of its own.
	 */
	private ChartElementFormat2(){
		
	}

    ChartElementFormat2(byte c)
    {
        // default values are kept in a separate snapshot layered under this instance
        ChartElementFormat2 snapshot = new ChartElementFormat2();

        snapshot.setValue(0, 0);
        snapshot.setValue(1, -1);
        snapshot.setValue(2, false);
        snapshot.setValue(3, false);
        snapshot.setValue(4, null);
        snapshot.setValue(5, null);
        snapshot.setValue(6, null);
        snapshot.setValue(7, null);

        addSnapshot(snapshot);
    }
    
	final void addSnapshot(ChartElementFormat2 snapshot)
    {
        properties.add(new SnapshotHolder(snapshot));
    }
    
    /**
     * Object.clone copies fields shallowly, so the store is replaced with its own copy first; the
     * setValue calls below then write into the copy's store, not the original's.
     */
    final ChartElementFormat2 deepCopy()
    {
    	ChartElementFormat2 copy = (ChartElementFormat2)memberwiseClone();
        copy.properties = properties.copy();

        // Keys 4 to 7 hold a Marker, a StyleSet2, a CharacterFlags and an extension table. Each
        // non-null one is read from this instance and replaced in the copy by a copy made by its
        // own type.
        Marker marker = (Marker)getRawValue(4);
        if (marker != null)
        {
            copy.setValue(4, marker.copy());
        }

        StyleSet2 lineStyle = (StyleSet2)getRawValue(5);
        if (lineStyle != null)
        {
            copy.setValue(5, lineStyle.deepCopy());
        }

        CharacterFlags shadow = (CharacterFlags)getRawValue(6);
        if (shadow != null)
        {
            copy.setValue(6, shadow.copyFlags());
        }

        OptionsHashtable extList = (OptionsHashtable)getRawValue(7);
        if (extList != null)
        {
            copy.setValue(7, ExtensionListHolder.copyExtensions(extList));
        }

        return copy;
    }

    final void setValue(int bone, Object value)
    {
        properties.setValue(bone, value);
    }

    final Object getValue(int bone)
    {
        return properties.getValue(bone);
    }

    final Object getRawValue(int bone)
    {
        return properties.getRawValue(bone);
    }

	final boolean containsValue(int bone)
	{
        return properties.containsValue(bone);
	}
    
	/**
	 * Wraps Object.clone; the class implements Cloneable, so the checked exception is turned into
	 * an IllegalStateException instead of being declared by every caller.
	 */
	private Object memberwiseClone()
    {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Presents another instance's store as a Styleable layer; this is how the defaults snapshot
     * enters a store.
     */
    static final class SnapshotHolder implements Styleable, Cloneable
    {
        private ChartElementFormat2 snapshot;

        public SnapshotHolder(ChartElementFormat2 snapshot)
        {
            this.snapshot = snapshot;
        }

        @Override
        public final PropertyStore getProperties()
        {
            return snapshot != null ? snapshot.properties : null;
        }

        /**
         * Clones the holder and deep-copies the wrapped instance, so a copied store does not share
         * this layer's snapshot; a null snapshot stays null.
         */
        @Override
        public final Styleable copy()
        {
        	SnapshotHolder copy = (SnapshotHolder)memberwiseClone();
            if (snapshot != null)
            {
                copy.snapshot = snapshot.deepCopy();
            }

            return copy;
        }

        private Object memberwiseClone()
        {
            try {
                return clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
