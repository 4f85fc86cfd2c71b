package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.platform.common.TextConverter;

/**
 * Record form of one AutoFilter column. Operator type 6 marks an unused condition, and toFilter
 * treats operatorType2 == 6 as no second condition.
 */
class AutoFilterColumn
{
	/** Field index of this AutoFilter column.*/
	int fieldIndex;
	/** Define flags for filtering condition:
	 bit 0 - Simple Boolean between filters;
	 bit 2 - First criteria is a string;
	 bit 3 - Second criteria is a string;
	 bit 4 - Top 10 filter;
	 bit 5 - Top or bottom 10 items;
	 bit 6 - Items or percent;
	 bit 7-15 - Number of items to be shown for Top 10 filter.*/
	int flags;
	/** Custom filter 1 operator type.*/
	int operatorType = 6;
	/** Custom filter 2 operator type.*/
	int operatorType2 = 6;
	/** Second custom filter criteria.*/
	Object criteria2;
	/** First custom filter criteria.*/
	Object criteria;

	/** Initializes a new instance of the AutoFilterColumn class.
	 * @param index The field index.*/
	AutoFilterColumn(int index)
	{
		this.fieldIndex = index;
	}

	/** Decode the flags int to get 3 values, 'IsTop' , 'IsPercent' and 'Items'.
	 * @param isTop Is an out value. The function will give its value to isTop.
	 * @param isPercent Is an out value. The function will give its value to isPercent.
	 * @param items Is an out value. The function will give its value to items.*/
	void decodeFlags(boolean[] isTop, boolean[] isPercent, int[] items)
	{
		isTop[0] = (flags & 0xFFFF & 0x0020) != 0;
		isPercent[0] = (flags & 0xFFFF & 0x0040) != 0;
		// Only the low 16 bits count. E.g. flags 0x0530 gives isTop true, isPercent false and
		// items 10.
		items[0] = (flags & 0xFFFF & 0xFF80) >> 7;
	}

	/** Is this AND filter is simple.*/
		boolean isAnd()
	{
		// Bit 0 clear joins the two conditions with AND; set joins them with OR.
		return (flags & 0xFFFF & 0x0001) == 0;
	}

	/** Is first custom filter criteria is String type.*/
		boolean hasStringCriteria()
	{
		return (flags & 0xFFFF & 0x0004) != 0;
	}

	/** Is second custom filter criteria is String type.*/
		boolean hasSecondStringCriteria()
	{
		return (flags & 0xFFFF & 0x0008) != 0;
	}

	/** Converts this AutoFilterColumn record to a filter column.
	 * @param filters The FilterCollection which contains this FilterColumn.
	 * @return The converted filter.*/
		FilterColumn toFilter(FilterCollection filters)
	{
		FilterColumn filter = new FilterColumn(filters, this.fieldIndex);

		// If Top10 filter
		if (isTop10Filter())
		{
			// Create TopNFilter
			boolean[] isTop = new boolean[1];
			boolean[] isPercent = new boolean[1];
			int[] items = new int[1];
			decodeFlags(isTop, isPercent, items);
			// A top-N column becomes filter type 5. Its criteria pass through unchanged, and the
			// operator types are not read.
			DynamicFilter f = new DynamicFilter(isTop[0], isPercent[0], items[0]);
			filter.setFilterType(5);
			filter.setFilter(f);
			f.setCriteria(this.criteria);

			return filter;
		}

		// If no criteria
		if (criteria == null )
		{
			// Without criteria only operator 2 (blank) and 4 (non-blank) have an effect; any other
			// operator yields a column with no filter set.
			switch (operatorType)
			{
				case 2:
					filter.setBlankFilter();
					break;
				case 4:
					filter.setNonBlankFilter();
					break;
				default:
					break;
			}

			return filter;
		}

		// If no second condition
		if (operatorType2 == 6)
		{
			// Check if it is a text filter
			if (hasStringCriteria())
			{
				// Create a TextFilter
				filter.setTextFilter(TextConverter.asString(criteria));
			}
			else
			{
				// Create a FilterCondition
				filter.setCustomFilter(operatorType, criteria, false, 6, null);
			}
		}
		else
		{
			// Otherwise create Custom filter
			// Check if it is a text custom filter
			if (hasStringCriteria() && hasSecondStringCriteria())
			{
				// Create a TextFilter
				filter.setTextFilter(TextConverter.asString(criteria));
				// For two text criteria the second is applied only when present, and isAnd() is
				// not consulted.
				if (criteria2 != null)
				{
					filter.setTextFilter(TextConverter.asString(criteria2));
				}
			}
			else
			{
				// Create a FilterCondition
				filter.setCustomFilter(operatorType, criteria, isAnd(), operatorType2, criteria2);
			}
		}
		return filter;
	}

	/** Create AutoFilterColumn from a filter column.
	 * @param from The AutoFilter column.*/
	AutoFilterColumn(FilterColumn from)
	{
		// Fields not set below keep their defaults: flags 0, both operators 6, criteria null.
		this.fieldIndex = from.getFieldIndex();

		// Initialize according to filter type
		switch (from.getFilterType())
		{
			// Only the first two conditions of a composite filter are kept; bit 0 is set for OR.
			case 1:
			{
				CompositeFilter customFilter = (CompositeFilter)from.getFilter();
				if (!customFilter.getAnd())
				{
					flags |= 0x0001;
				}
				if (customFilter.getCount() > 0)
				{
					// Get first filter condition
					FilterCondition filterCondition = customFilter.getCondition(0);
					operatorType = filterCondition.getFilterOperatorType();
					criteria = filterCondition.getCriteria();
				}
				if (customFilter.getCount() > 1)
				{
					// Get second filter condition
					FilterCondition filterCondition = customFilter.getCondition(1);
					operatorType2 = filterCondition.getFilterOperatorType();
					criteria2 = filterCondition.getCriteria();
				}
				break;
			}
			case 3:
			{
				StringFilter stringFilter = (StringFilter)from.getFilter();
				// Match-blank is stored as operator 2 with null criteria, which toFilter reads
				// back as a blank filter. Any other values are skipped.
				if (stringFilter.getMatchBlank())
				{
					this.operatorType = 2;

					return;
				}

				if (stringFilter.getCount() > 0)
				{
					// Initialize first text filter
					Object filterValue = stringFilter.get(0);

					// Check if it is DateFilter
					if (filterValue instanceof DateGroup)
					{
						DateGroup dateGroup = (DateGroup)filterValue;

						// Dates are stored as serial numbers under the workbook's 1904 setting,
						// with operator 5. The string bit stays clear, so toFilter treats them as
						// custom conditions.
						this.operatorType = 5;
						this.criteria = DateConverter.toNumber(dateGroup.getDate(), from.getCollection().getWorkbook().getImpl().getFileData().getProperties().getSettings().getDate1904());
					}
					else
					{
						// Else it is a simple text filter
						this.operatorType = 2;
						this.criteria = filterValue;
						// Only String values set the string bit; other objects are kept as plain
						// criteria.
						if (filterValue instanceof String)
						{
							this.flags |= 0x0004;
						}
					}
				}

				// Only two values are kept, and a second value sets bit 0, joining them with OR.
				if (stringFilter.getCount() > 1)
				{
					// This AutoFilter is an 'Or' filter
					flags |= 0x0001;

					// Initialize second text filter
					Object filterValue = stringFilter.get(1);

					// Check if it is DateFilter
					if (filterValue instanceof DateGroup)
					{
						DateGroup dateGroup = (DateGroup)filterValue;

						this.operatorType2 = 5;
						this.criteria2 = DateConverter.toNumber(dateGroup.getDate(), from.getCollection().getWorkbook().getImpl().getFileData().getProperties().getSettings().getDate1904());
					}
					else
					{
						// Else it is a simple text filter
						this.operatorType2 = 2;
						this.criteria2 = filterValue;
						if (filterValue instanceof String)
						{
							this.flags |= 0x0008;
						}
					}
				}
				break;
			}
			case 5:
			{
				DynamicFilter filter = (DynamicFilter)from.getFilter();
				// Assigned rather than ORed, so any earlier bits are replaced. Top uses operator
				// 5, bottom uses 0.
				flags = 0x0010; // Set bit4 since this is Top10 filter
				if (filter.isTop())
				{
					flags |= 0x0020;
					this.operatorType = 5;
				}
				else
				{
					this.operatorType = 0;
				}
				// Bit 6 marks percent. The item count goes into bits 7-15, e.g. 10 items adds
				// 0x0500. Counts above 511 do not survive the 16-bit mask in decodeFlags.
				if (filter.isPercent())
				{
					flags |= 0x0040;
				}

				// Number of items to be shown in the top10 filter
				flags |= filter.getItems() << 7;
				this.criteria = filter.getCriteria(); // Could be any type
				break;
			}
			// Other filter types keep only the field index, so toFilter returns a column without a
			// filter.
			default:
				break;
		}
	}

	/** Is Top10Filter or not.*/
		boolean isTop10Filter()
	{
			return (flags & 0xFFFF & 0x0010) != 0;
		}
}
