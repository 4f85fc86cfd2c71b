/*
 * Holds effects in a GlyphList keyed by each effect's typeId, along with rotate and flip flags, a
 * label and an order. add skips null and stores each effect under its typeId. copy clones every
 * field, then fills a fresh list with copies of each effect. Iteration reads the list through a
 * GlyphList cursor.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.GlyphList;
import java.util.Iterator;

final class EffectCollection implements Cloneable, Iterable
{
	private GlyphList items = new GlyphList();
	private boolean rotateWithShape;
	private boolean flipWithShape;
	private String label;
	private int order;

	EffectCollection()
	{
		this(false, false);
	}

	EffectCollection(boolean rotateWithShape, boolean flipWithShape)
	{
		this.rotateWithShape = rotateWithShape;
		this.flipWithShape = flipWithShape;
	}

	final EffectCollection copy()
	{
		EffectCollection result = ((EffectCollection)memberwiseClone());
		// The clone still points at the source's list, so a new list is needed here; without it,
		// the adds below would write into the original collection.
		result.items = new GlyphList();
		for (Effect i : (Iterable<Effect>) items.values())
		{
			result.add(i.copy());
		}

		return result;
	}

	final void add(Effect effect)
	{
		if (effect != null)
		{
			// Lookups through getEffect use the same key, so an effect is found by its typeId and
			// not by the order in which it was added.
			items.set(effect.typeId(), effect);
		}
	}

	/**
	 * Returns an iterator over elements of type {@code Effect}.
	 * 
	 * @return an Iterator.
	 */
	@Override
	public final Iterator iterator()
	{
		return new EffectIterator(this);
	}

	final Effect getEffect(int name)
	{
		return (Effect)items.get(name);
	}

	final int getCount()
	{
		return items.getCount();
	}

	final boolean isRotateWithShape()
	{
		return rotateWithShape;
	}

	final boolean isFlipWithShape()
	{
		return flipWithShape;
	}

	final String getLabel()
	{
		return label;
	}
	final void setLabel(String value)
	{
		this.label = value;
	}

	final int getOrder()
	{
		return order;
	}
	final void setOrder(int value)
    {
        this.order = value;
    }    

	private Object memberwiseClone()
	{
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
	
	 static final class EffectIterator implements java.util.Iterator {
	        private GlyphList.Cursor cursor;

	        public EffectIterator(EffectCollection effectCollection) {
	            cursor = effectCollection.items.cursor();
	        }

	        @Override
	        public final boolean hasNext() {
	            // hasNext advances the cursor and next only reads it, so each call to next must
	            // come after exactly one call to hasNext; a second hasNext would skip an element.
	            return cursor.moveNext();
	        }

	        @Override
	        public final Object next() {
	            return cursor.current();
	        }

	        @Override
	        public final void remove() {
	            throw new UnsupportedOperationException();
	        }

	    }
}
