/*
 * Handles one layout record by taking the comment item at index, casting it to ProtectedRange and
 * passing it to the format reader.
 */
package com.belvovio.signature.internal.fields;

final class ShapeRemover extends LayoutWalker
{
	@Override
	protected final void visitRecord(final WordBinaryReader structures, final int index)
	{
		final ProtectedRange item = (ProtectedRange) structures.getBookmarkTable().getCommentItems().getItem(index);
		structures.getFormatReader().applyProtectedRange(item);
	}
}
