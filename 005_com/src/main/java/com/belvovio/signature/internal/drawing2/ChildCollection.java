/*
 * Keeps one element's child objects in a list and lets callers walk them in three ways: the
 * generic enumerator, the non-generic enumerator and a plain Java iterator. All three hand out the
 * same list enumerator, so they see the same items in the same order.
 */
package com.belvovio.signature.internal.drawing2;

import com.belvovio.signature.internal.core.shared.imaging.internal.collections.NonGenericEnumerator;
import com.belvovio.signature.internal.core.shared.imaging.system.collections.Generic.Collection2;
import com.belvovio.signature.internal.core.shared.imaging.system.collections.Generic.Enumerator;
import com.belvovio.signature.internal.core.shared.imaging.system.collections.Generic.ObjectList;

import java.util.Iterator;

public class ChildCollection implements Collection2<Object>
{
	
	private Element2 owner;
    private ObjectList<Object> items;
    
    /**
     * The element passed in is stored as the owner, and the item list starts empty.
     */
    public ChildCollection (Element2 element)
    {
    	this.owner = element;
        this.items = new ObjectList<Object>();
    }
	
    @Override
    public Enumerator<Object> getEnumerator()
    {   	   	
        return this.items.enumerator();
    }

    
	@Override
	public NonGenericEnumerator getNonGenericEnumerator() {
		// Returns the generic enumerator itself, so the non-generic route walks the same list.
		return this.getEnumerator();
	}

    /**
    * Returns an iterator over a set of elements of type T.
    * 
    *@return an Iterator.
    */
    @Override
    public Iterator iterator()
    {
        // Lets for-each loops run over this collection by returning the list's enumerator as the
        // iterator.
        return this.getEnumerator();
    }
 
}
