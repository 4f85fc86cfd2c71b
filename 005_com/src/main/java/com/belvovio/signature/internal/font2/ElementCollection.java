package com.belvovio.signature.internal.font2;

import java.util.Iterator;

import com.belvovio.signature.internal.thirdparty.lib.core.impl.types.TypeHelper;
import com.belvovio.signature.internal.thirdparty.lib.core.collections.Generic.GenericList;
import com.belvovio.signature.internal.thirdparty.lib.core.collections.Generic.IGenericEnumerator;
import com.belvovio.signature.internal.thirdparty.lib.core.ms.System.Disposable;

/// <summary>
/// Represents the collection of all elements added to the registry.
/// </summary>
public class ElementCollection
{
    /// <summary>
    /// Subscribe to receive notifications when objects have been added to the registry.
    /// </summary>
    public ListenerList addHandlers;

    public PendingItemHolder extraHandlers;

    public BlockList clearHandlers;

    private GenericList<AbstractObjectReference> items = new GenericList<AbstractObjectReference>();

    /**
     * Listeners are called in list order, each with its own event object; a null list is skipped.
     */
    private void notifyAdded(AbstractObjectReference elem)
    {
        if (addHandlers != null)
        {
            for (int i = 0; i < addHandlers.getCount(); i++) {
            	addHandlers.getListener(i).invoke(this, new ElementEventArgs(elem));
            }
        }
    }

    private void notifyCleared()
    {
        if (clearHandlers != null)
        {
            for (int i = 0; i < clearHandlers.getCount(); i++) {
            	clearHandlers.getItem(i).invoke(this);
            }
        }
    }

    /// <summary>
    /// Adds the specified object to the registry.
    /// </summary>
    public final void add(AbstractObjectReference onew)
    {
        // The item is stored before listeners run, so they see it counted and found by contains.
        items.addItem(onew);
        notifyAdded(onew);
    }

    /// <summary>
    /// Clears the contents of the registry.
    /// </summary>
    public final void clear()
    {
        // Listeners run after the list is emptied.
        items.clear();
        notifyCleared();
    }

    /// <summary>
    /// Gets the number of items added to the registry.
    /// </summary>
    public final int count()
    {
        return items.size();
    }

    /// <summary>
    /// Determines whether the specified object was added to the registry.
    /// </summary>
    public final boolean contains(AbstractObjectReference item)
    {
    	// A linear scan using AbstractObjectReference.equals, so a match depends on the element
    	// type and value, not identity.
    	Iterator enumerator = items.getGenericEnumerator();
        try
		{
	        while (enumerator.hasNext())
	        {
                AbstractObjectReference elem = (AbstractObjectReference) enumerator.next();
	            if (elem.equals(item))
	            {
	                return true;
	            }
	        }
	
	        return false;
		}
		finally
		{
            // The enumerator is disposed on every exit, including the early return on a match.
            if (TypeHelper.canCastTo(enumerator, Disposable.class))
            {
            	((Disposable)enumerator).dispose();
            }			
		}
        
    }

    /// <summary>
    /// Retrieves all items contained in the registry.
    /// </summary>
    public final IGenericEnumerator<AbstractObjectReference> getItems()
    {
        return items.getGenericEnumerator();
    }
    
    public ElementCollection()
    {
    	addHandlers = new ListenerList();
    	extraHandlers = new PendingItemHolder();
    	clearHandlers = new BlockList();
    }
}
