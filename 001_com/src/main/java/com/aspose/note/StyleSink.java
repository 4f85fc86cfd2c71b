/*
 * Applies a value at an offset under an owner NodeId, returning a NodeId; begin and end hooks.
 */
package com.aspose.note;

interface StyleSink<T>
{
	public com.aspose.note.internal.storage.NodeId apply(com.aspose.note.internal.storage.NodeId ownerId, int start, T value);

	public void begin();

	public void end();
}
