/*
 * Sets the format reader's author to the comment table's author index for each visited record
 * index.
 */
package com.belvovio.signature.internal.fields;

final class CategoryLabelApplier extends LayoutWalker
{

	@Override
	protected final void visitRecord(WordBinaryReader doc, int footnoteIndex)
	{
		CommentTable table = doc.getCommentTable();
		doc.getFormatReader().setAuthor(table.getAuthorIndex(footnoteIndex));
	}
}
