/*
 * A list of PageBreak entries with at most 1024 entries per add call. add keeps the list ordered
 * by row and merges overlapping spans. insertBreak appends with no ordering or limit check.
 * shiftBreaks moves rows when rows are inserted or removed.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.spreadsheet.biff.records.shared.system.collections.ListHelper;

public class PageBreakCollection extends Collection2
{
	PageBreakCollection()
	{
	}

	public PageBreak getPageBreak(int index)
	{
		return (PageBreak)InnerList.get(index);
	}

	// keeps the breaks sorted by row and merges overlapping column ranges of one row
	public int add(int row, int column1, int column2)
	{
		if (InnerList.size() >= 1024)
		{
			throw new FillException(10, "The count of HPageBreaks cannot be larger than 1024.");
		}

		// Example: if row 5 holds [0,10], add(5, 8, 20) widens it to [0,20] and returns its index,
		// while add(5, 30, 40) goes after it as a new break.
		PageBreak pb = null;
		int nextBreak = -1;
		for (int i = 0; i < getCount(); i++)
		{
			pb = getPageBreak(i);
			if (pb.getRow() == row)
			{
				// Only the first overlapping break of the row is widened; a span ending before a
				// break's start is inserted in front of it.
				if (column2 < pb.getStartColumn())
				{
					nextBreak = i;
					break;
				}
				else if (column1 <= pb.getEndColumn())
				{
					pb.setStartColumn(Math.min(column1, pb.getStartColumn()));
					pb.setEndColumn(Math.max(column2, pb.getEndColumn()));
					return i;
				}
			}
			else if (pb.getRow() > row)
			{
				nextBreak = i;
				break;
			}
		}
		pb = new PageBreak(row);
		pb.setStartColumn(column1);
		pb.setEndColumn(column2);
		if (nextBreak != -1)
		{
			InnerList.add(nextBreak, pb);
			return nextBreak;
		}
		else
		{
			ListHelper.add(InnerList, pb);
			return InnerList.size() - 1;
		}
	}

	void insertBreak(int row, int column1, int column2)
	{

		PageBreak pb = null;
		pb = new PageBreak(row);
		pb.setStartColumn(column1);
		pb.setEndColumn(column2);
		ListHelper.add(InnerList, pb);
	}

	// the break spans columns 0 to 16383
	void insertRowBreak(int row, int ends)
	{
		insertBreak(row, 0, 16383);
	}

	public int add(int row, int column2)
	{
		return add(row, 0, 16383);
	}

	@Override
	public void removeAt(int i)
	{
		PageBreak pb = (PageBreak)InnerList.get(i);
		super.removeAt(i);
	}

	// moves the breaks at or below the row; on a negative offset breaks in the removed rows go
	void shiftBreaks(int row, int offsetY)
	{
		PageBreak pb = null;
		int innerRow = 0;
		for (int i = 0; i < InnerList.size(); i++)
		{
			pb = (PageBreak)InnerList.get(i);
			if (pb.getRow() >= row)
			{
				innerRow = 0;
				if (offsetY < 0)
				{
					// Example: shiftBreaks(10, -3) removes a break at row 11, moves row 13 to 10
					// and row 14 to 11.
					if (row - offsetY > pb.getRow())
					{
						// Decrementing i after the removal keeps the loop from skipping the
						// element that slides into this slot.
						InnerList.remove(i--);
					}
					else
					{
						innerRow = pb.getRow() + offsetY;
						if (innerRow < row)
						{
							innerRow = row;
						}
						pb.setRow(innerRow);
					}
				}
				else
				{
					pb.setRow(pb.getRow() + offsetY);
				}
			}
		}
	}

	@Override
	public Object get(int index)
	{
		return getPageBreak(index);
	}

}
