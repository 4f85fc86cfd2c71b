/*
 * Turns a sequence of pages into PageWriter objects. beginPage raises the running maximum width,
 * adds the page height to the running total and starts a writer from createPage. endPage finishes
 * that writer and appends it to the page list; calls must alternate, since the current page is
 * null between pairs.
 */
package com.belvovio.signature.internal.pdf;

import java.util.ArrayList;

public abstract class DocumentBuilder2 extends DocumentPart
{
	protected int maxWidth;
	private int totalHeight;

	private PageWriter currentPage;
	private ArrayList pages = new ArrayList();

	protected DocumentBuilder2(ResourceManager manager)
	{
		super(manager);
	}

	abstract void startDocument() throws Exception;

	abstract void endDocument() throws Exception;

	protected abstract PageWriter createPage() throws Exception;

	final void beginPage(Page3 page) throws Exception
	{
		if (maxWidth < page.getWidthPixels())
		{
			maxWidth = page.getWidthPixels();
		}
		// Example: pages of 600 by 800 and 500 by 400 give maxWidth 600 and totalHeight 1200.
		totalHeight += page.getHeightPixels();
		currentPage = createPage();
		currentPage.beginPage(page);
	}

	final void endPage() throws Exception
	{
		currentPage.endPage();
		Adapters.add(pages, currentPage);
		currentPage = null;
	}

	final PageWriter getCurrentPage()
	{
		return currentPage;
	}

	protected final int getMaxWidth()
	{
		return maxWidth;
	}

	protected final int getTotalHeight()
	{
		return totalHeight;
	}

	protected final void setTotalHeight(int value)
	{
		totalHeight = value;
	}

	protected final ArrayList getPages()
	{
		return pages;
	}
}
