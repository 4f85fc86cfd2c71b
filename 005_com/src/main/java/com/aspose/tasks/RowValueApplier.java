/*
 * Loads table rows into the project context's print settings. process walks every row, and for
 * each non-empty row it registers a new OutlineCode. Each column name is matched against
 * columnKeys to choose whether the cell sets a flag, the name, or adds a parsed level.
 * parseFormula and the loop share the currentFormula field.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.common.KeywordIndex;
import com.aspose.tasks.private_.decimal.StringHelper;
import java.util.Iterator;

class RowValueApplier extends LoaderBase
{
	/**
	 * Lookup of known column names. The position a name has in this index is the case number used
	 * in process, and names not found fall to the default branch and are ignored.
	 */
	private static final KeywordIndex columnKeys = new KeywordIndex(ByteUtil.decode(new byte[] {}),
			ByteUtil.decode(new byte[] {}),
			ByteUtil.decode(new byte[] {}),
			ByteUtil.decode(new byte[] {}),
			ByteUtil.decode(new byte[] {}),
			ByteUtil.decode(new byte[] {}));
	/**
	 * Last level parsed. parseFormula assigns it too, and cases 3 to 5 reassign it, so it only
	 * holds meaning until the next level column.
	 */
	private OutlineCodeLevel currentFormula;
	
	RowValueApplier(Project parent, SheetTable input)
	{
		super(parent, input);
	}
	
	/**
		<summary>The main processing of data.</summary>
	*/
	@Override
	void process()
	{
		for (Iterator iterator = getTable().getRows().enumerate(); iterator.hasNext(); )
		{
			ObjectList row = (ObjectList) iterator.next();
			
			// Rows with no cells are skipped entirely, so they add no OutlineCode.
			if (row.size() > 0)
			{
				// One OutlineCode is added per non-empty row, before its cells are read, while the
				// cell values below go to the shared print settings.
				getContext().addOutlineCode(new OutlineCode());
				
				for (int c = 0; c < getTable().getColumnNames().size(); c++)
				{
					switch (columnKeys.indexOf((String) getTable().getColumnNames().get(c)))
					{
						case 0:
							// Cell values are read as strings. The flag takes whatever
							// ValueParser2.isEmptyText returns for the cell text.
							getContext().getPrintSettings().setEnforceSequence(ValueParser2.isEmptyText((String) row.getAt(c)));
							break;
						case 1:
							getContext().getPrintSettings().setEnabled(ValueParser2.isEmptyText((String) row.getAt(c)));
							break;
						case 2:
							getContext().getPrintSettings().setName((String) row.getAt(c));
							break;
						case 3:
							// A null result, from placeholder or empty text, adds no level, so
							// levels are only appended for cells that hold real text.
							currentFormula = parseFormula((String) row.getAt(c));
							if (currentFormula != null)
							{
								getContext().getPrintSettings().getLevels().add(currentFormula);
							}
							break;
						case 4:
							currentFormula = parseFormula((String) row.getAt(c));
							if (currentFormula != null)
							{
								getContext().getPrintSettings().getLevels().add(currentFormula);
							}
							break;
						case 5:
							currentFormula = parseFormula((String) row.getAt(c));
							if (currentFormula != null)
							{
								getContext().getPrintSettings().getLevels().add(currentFormula);
							}
							break;
						default:
							break;
					}
				}
			}
		}
	}
	
	// Returns null for the placeholder value or an empty input.
	private OutlineCodeLevel parseFormula(String input)
	{
		if (ByteUtil.decode(new byte[] {}).equals(input) || StringHelper.isNullOrEmpty(input))
		{
			return null;
		}
		// Each call makes a fresh level, and ValueParser2.applyPairValues fills it from the input
		// text.
		currentFormula = new OutlineCodeLevel();
		ValueParser2.applyPairValues(input, currentFormula);
		return currentFormula;
	}
}
