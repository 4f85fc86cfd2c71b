/*
 * Splits paragraph handling between list and non-list paths. processItem asks matchesItem whether
 * the paragraph fits and, if so, calls handleListItem; otherwise it calls resetList before
 * handleOtherItem, so any open list ends before other content is written.
 */
package com.belvovio.signature.internal.fields;

abstract class ListHandler
{
	final void processItem(Paragraph2 paragraph, ParagraphFormat paraFormat, int column) throws Exception
	{
		ListLabelInfo.forParagraph(paragraph).isListItem();
		if (matchesItem(paragraph, paraFormat))
		{
			this.handleListItem(paragraph, paraFormat, column);
			return;
		}

		this.resetList();
		this.handleOtherItem(paragraph, paraFormat, column);
	}

	protected abstract void handleListItem(Paragraph2 paragraph, ParagraphFormat paraFormat, int column) throws Exception;

	protected abstract void handleOtherItem(Paragraph2 paragraph, ParagraphFormat paraFormat, int column) throws Exception;

	protected abstract boolean matchesItem(Paragraph2 paragraph, ParagraphFormat paraFormat) throws Exception;

	abstract void prepareList() throws Exception;

	abstract void resetList() throws Exception;
}
