/*
 * Callback for element additions, removals and changes, each reported with the element and its
 * index.
 */
package com.aspose.tasks;

public interface Listener<T>
{
	void onAdded(T element, int index);

	void onRemoved(T element, int index);

	void onChanged(T element, int index);
}
