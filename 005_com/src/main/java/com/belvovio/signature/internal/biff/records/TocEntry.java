/*
 * Holds an entry's text, destination cell and name, sub-entry list and open state, plus the page
 * number and PageLocation that setLocation records together. The page number starts at -1, and
 * hasPageNumber tests for that value.
 */
package com.belvovio.signature.internal.biff.records;

import java.util.ArrayList;
import com.belvovio.signature.internal.spreadsheet.biff.records.shared.system.layout.PageLocation;

public class TocEntry
{
	private String text;
	private Cell2 destination;
	private String destinationName;
	private ArrayList subEntries;
	int pageNumber = -1;
	PageLocation location = new PageLocation();
	private boolean open = false;

	public String getText()
	{
		return text;
	}

	public Cell2 getDestination()
	{
		return destination;
	}

	public String getDestinationName()
	{
		return destinationName;
	}

	public ArrayList getSubEntry()
	{
		return subEntries;
	}

	void setLocation(int value, PageLocation loc)
	{
		pageNumber = value;
		location = loc;
	}

	// -1 means no page number has been set
	boolean hasPageNumber()
	{
		return pageNumber != -1;
	}

	public boolean isOpen()
	{
		return open;
	}

}
