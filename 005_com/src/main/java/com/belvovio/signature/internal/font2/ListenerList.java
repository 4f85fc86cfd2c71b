/*
 * Stores event handlers in the order they were added, so callers can read them by index from zero
 * to getCount minus one. It offers no way to remove a handler.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.collections.Generic.GenericList;

public class ListenerList
{
	private GenericList<EventHandler> listeners;

	public ListenerList()
	{
		listeners = new GenericList<EventHandler>();
	}

	public final void addListener( EventHandler listener )
	{
		listeners.addItem(listener);
	}

	public final int getCount()
	{
		return listeners.size();
	}

	public final EventHandler getListener( int index )
	{
		return listeners.get_Item(index);
	}
}
