/*
 * Sets the format reader's end author to the comment table's end author index for each visited
 * record.
 */
package com.belvovio.signature.internal.fields;

final class ValueLabelApplier extends LayoutWalker
{

	@Override
	protected final void visitRecord(WordBinaryReader doc, int footnoteIndex)
	{
		CommentTable table = doc.getCommentTable();
		doc.getFormatReader().setEndAuthor(table.getEndAuthorIndex(footnoteIndex));
	}
}
