/*
 * Callback for inserted, deleted and modified items, each reported with the item and its row.
 */
package com.aspose.tasks;

public interface Observer<T>
{
	void onInsert(T item, int row);

	void onDelete(T item, int row);

	void onModify(T item, int row);
}
