/*
 * Handles one layout record by taking the bookmark item at index, casting it to IdentifiedNode and
 * passing it to the format reader.
 */
package com.belvovio.signature.internal.fields;

final class ChildShapeRemover extends LayoutWalker
{
	@Override
	protected final void visitRecord(final WordBinaryReader structures, final int index)
	{
		final IdentifiedNode item = (IdentifiedNode) structures.getBookmarkTable().getBookmarkItems().getItem(index);
		structures.getFormatReader().applyIdentifiedNode(item);
	}
}
