/*
 * Builds a ProjectValueContext for one parsed row. It looks up each column key in a fixed keyword
 * table and stores the converted cell under the matching property. The constructor takes the
 * shared project data, the task, resource and item-record lists and the column keys, and build is
 * then called once per row. Task and resource ids are resolved against those lists. When no
 * resource was found but an item index was parsed, the item records are searched as a fallback,
 * and the record found is also passed back to the caller.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.lookup.KeywordIndex;
import com.aspose.tasks.private_.decimal.DecimalNumber;

class AttributeBuilder
{
	/**
	 * The position of each entry is the case number it selects in build's switch. Inserting or
	 * reordering entries shifts every later case.
	 */
	private static final KeywordIndex keywordIndex =
		new KeywordIndex(
				StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}));

	/**
	 * Column keys in the same order as the row's cells. Index 0 is never read by build.
	 */
	private final ObjectList<String> keys;

	private final ProjectData context;

	private final ObjectList<ResourceData> sheets;

	private final ObjectList<ItemRecord> lists;

	private final ObjectList<ProjectTask> themes;

	AttributeBuilder(ProjectData context, ObjectList<ProjectTask> themes, ObjectList<ResourceData> sheets, ObjectList<ItemRecord> lists, ObjectList<String> keys)
	{
		this.context = context;
		this.themes = themes;
		this.sheets = sheets;
		this.lists = lists;
		this.keys = keys;
	}

	/// <summary>
	/// Builds the value context of one row. When the resource is only found
	/// through the item records, it is also returned in foundResource[0].
	/// </summary>
	ProjectValueContext build(RowParser row, ResourceData[] foundResource)
	{
		// Cleared first, so a caller that reuses the array never sees the resource from an earlier
		// row.
		foundResource[0] = null;
		ResourceData resource = null;
		int itemIndex = 0;
		boolean hasItemIndex = false;
		ProjectValueContext valueContext = new ProjectValueContext();
		valueContext.setCalendar(this.context);
		// Starts at column 1. A key whose index matches no case leaves the context unchanged.
		for (int i = 1; i < this.keys.size(); i++)
		{
			switch (AttributeBuilder.keywordIndex.indexOf(this.keys.getAt(i)))
			{
				case 0:
					valueContext.setProperty(TypeTokens.uidKey, row.getLengthAt(i));
					break;
				case 1:
					// An unknown task id leaves taskKey unset rather than storing null.
					ProjectTask task = ValueParser3.findTaskById(row.getLengthAt(i), this.themes);
					if (task != null)
					{
						valueContext.setProperty(TypeTokens.taskKey, task);
					}
					break;
				case 2:
					// The local resource is set only when the id parses and matches a sheet entry.
					// That non-null value is what suppresses the item-record fallback after the
					// loop.
					int[] resourceIdOut = {0};
					boolean hasResourceId = row.tryParseAt(i, resourceIdOut);
					int resourceId = resourceIdOut[0];
					if (hasResourceId)
					{
						resource = ValueParser3.findByFieldValue(resourceId, this.sheets);
						if (resource != null)
						{
							valueContext.setProperty(TypeTokens.resourceKey, resource);
						}
					}
					break;
				case 3:
					// Seeded with the current index. A later column with the same key overwrites
					// both the flag and the value, and a failed parse clears the flag.
					int[] itemIndexOut = {itemIndex};
					hasItemIndex = row.tryParseAt(i, itemIndexOut);
					itemIndex = itemIndexOut[0];
					break;
				case 4:
					valueContext.setProperty(TypeTokens.workKey, row.getBorderAt(i, this.context).toDuration());
					break;
				case 5:
					valueContext.setProperty(TypeTokens.unitsKey, row.getDoubleAt(i));
					break;
				case 6:
					valueContext.setProperty(TypeTokens.actualWorkKey, row.getStyleAt(i, this.context).toDuration());
					break;
				case 7:
					valueContext.setProperty(TypeTokens.remainingWorkKey, row.getBorderAt(i, this.context).toDuration());
					break;
				case 8:
					valueContext.setProperty(TypeTokens.regularWorkKey, row.getBorderAt(i, this.context).toDuration());
					break;
				case 9:
					// Scales the amount of the default assignment by the cell's factor, but only
					// if the context already has one at this column. Otherwise the cell is
					// dropped. For example, an amount of 100 with a factor of 0.5 becomes 50.
					if (valueContext.getDefaultAssignment() != null)
					{
						DecimalNumber factor = row.getPaletteEntryAt(i).copy();
						valueContext.getDefaultAssignment().setAmount(DecimalNumber.multiply(valueContext.getDefaultAssignment().getAmount(), factor).copy());
					}
					break;
				case 10:
					valueContext.setProperty(TypeTokens.costKey, row.getPaletteAt(i).copy());
					break;
				case 11:
					valueContext.setProperty(TypeTokens.actualCostKey, row.getPaletteAt(i).copy());
					break;
				case 12:
					valueContext.setProperty(TypeTokens.remainingCostKey, row.getPaletteAt(i).copy());
					break;
				case 13:
					valueContext.setProperty(TypeTokens.startKey, row.getRectAt(i).toDate());
					break;
				case 14:
					valueContext.setProperty(TypeTokens.finishKey, row.getRectAt(i).toDate());
					break;
				case 15:
					valueContext.setProperty(TypeTokens.actualStartKey, row.getRectAt(i).toDate());
					break;
				case 16:
					valueContext.setProperty(TypeTokens.actualFinishKey, row.getRectAt(i).toDate());
					break;
				case 17:
					valueContext.setProperty(TypeTokens.resumeKey, row.getRectAt(i).toDate());
					break;
			}
		}

		// Runs only when no resource id matched and an item index was parsed. A missing record
		// leaves foundResource[0] null.
		if (resource == null && hasItemIndex)
		{
			ItemRecord itemRecord = ItemRecord.findByIndex(itemIndex, this.lists);
			if (itemRecord != null)
			{
				foundResource[0] = itemRecord.toPropertyBag();
				// Stored under the raw form of resourceKey, unlike case 2, which uses the typed
				// key.
				valueContext.setProperty(TypeTokens.resourceKey.toRawKey(), foundResource[0]);
			}
		}

		return valueContext;
	}
}
