/*
 * Custom field definition holding settable metadata, a generated GUID, list options and child
 * entries. The static helpers find the definition for a cell: they parse the cell's remark as a
 * GUID and use GuidFilter to take the first match in project.getTimeHelper(). normalizeValues then
 * rewrites the values of that definition's children, and copyMetadata fills its alias, type and
 * field name from the cell. AliasFilter is a second predicate, which matches on the type text.
 */
package com.aspose.tasks;

import java.util.Iterator;

/**
 * Represents definition for custom field.
 */

public class FieldDef
{
	/**
	 * Parse failures in normalizeValues are only logged here, at FINEST level.
	 */
	private static final java.util.logging.Logger logger =
			java.util.logging.Logger.getLogger(FieldDef.class.getName());

	private String alias;

	public void setAlias(String value)
	{
		alias = value;
	}

	private boolean enabled;

	public void setEnabled(boolean value)
	{
		enabled = value;
	}

	private boolean readOnly;

	public void setReadOnly(boolean value)
	{
		readOnly = value;
	}

	private int order;

	public void setOrder(int value)
	{
		order = value;
	}

	private String type;

	public String getType()
	{
		return type;
	}

	public void setType(String value)
	{
		type = value;
	}

	private String fieldName;

	public String getFieldName()
	{
		return fieldName;
	}

	public void setFieldName(String value)
	{
		fieldName = value;
	}

	/**
	 * Each instance starts with its own newly generated id in upper case, until setGuid replaces
	 * it.
	 */
	private String guid = com.aspose.tasks.private_.decimal.UniqueId.newGuid().toString().toUpperCase();

	public String getGuid()
	{
		return guid;
	}

	public void setGuid(String value)
	{
		guid = value;
	}

	private boolean required;

	public void setRequired(boolean value)
	{
		required = value;
	}

	private ListNumberFormatList options = new ListNumberFormatList();

	public ListNumberFormatList getOptions()
	{
		return options;
	}

	void setOptions(ListNumberFormatList value)
	{
		options = value;
	}

	private boolean visible;

	public void setVisible(boolean value)
	{
		visible = value;
	}

	private String defaultValue;

	public void setDefaultValue(String value)
	{
		defaultValue = value;
	}

	private boolean nullable;

	public void setNullable(boolean value)
	{
		nullable = value;
	}

	/**
	 * Starts false and unassigned; setChanged and copyChangedFrom are the only methods in this
	 * class that write it.
	 */
	private BoolFlag changed = new BoolFlag(false, false);

	public void setChanged(boolean value)
	{
		changed.setValue(value);
	}

	private FieldEntryList children = new FieldEntryList();

	public FieldEntryList getChildren()
	{
		return children;
	}

	void setChildren(FieldEntryList value)
	{
		children = value;
	}

	/**
	 * Copies both the value and the assigned state from source into the existing changed flag; a
	 * null source throws NullPointerException.
	 */
	void copyChangedFrom(BoolFlag source)
	{
		source.copyTo(changed);
	}

	static void normalizeValues(Project project, Cell cell)
	{
		FieldDef field = findMatching(project, cell);

		if (field == null)
		{
			return; // Field definition not found
		}

		// Every child is switched to type 3 before parsing, so an entry keeps that type even when
		// its parse fails.
		for (Iterator iterator = field.getChildren().iterator(); iterator.hasNext();)
		{
			FieldEntry entry = (FieldEntry) iterator.next();
			entry.setType(3);

			try
			{
				// The entry value goes through ValueParser.parseRangeOrDefault, and the result,
				// formatted with the culture format provider, replaces the old text.
				entry.setValue(ValueParser.parseRangeOrDefault(
						entry.getValue()).formatWithProvider(
						com.aspose.tasks.private_.calendar.Culture.getFormatProvider()));
			}
			catch (com.aspose.tasks.private_.errors2.ArgumentNullException2 e)
			{
				logger.log(java.util.logging.Level.FINEST,
						StringDecoder.decode(new byte[]{}), e);

				// A null-argument failure clears the value to the empty string.
				entry.setValue(com.aspose.tasks.private_.decimal.StringHelper.empty);
			}
			catch (com.aspose.tasks.private_.errors2.FormatException2 e)
			{
				// A format failure leaves the entry's value as it was.
				logger.log(java.util.logging.Level.FINEST,
						StringDecoder.decode(new byte[]{}), e);
			}
		}
	}

	static FieldDef findMatching(Project project, Cell cell)
	{
		FieldDef result = null;
		// If there is no remark, or the project list is null or empty, no search runs and the
		// result stays null.
		if (cell.getRemark() != null)
		{
			if (project.getTimeHelper() != null
					&& project.getTimeHelper().size() != 0)
			{
				// The remark is parsed into a UniqueId, and the first FieldDef whose GUID equals
				// it is taken.
				result = CommonUtil.findFirst(
						project.getTimeHelper(),
						new FieldDef.GuidFilter(
								new com.aspose.tasks.private_.decimal.UniqueId(
										cell.getRemark())), FieldDef.class);
			}
		}
		return result;
	}

	static void copyMetadata(Project project, Cell cell)
	{
		// The guards run in this order: alias, remark, internal range. Any one that fails leaves
		// the definition untouched.
		if (com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(cell.getAlias()))
		{
			return;
		}

		if (com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(cell.getRemark()))
		{
			return; // No guid of corresponding field are found
		}

		if (!cell.isInternalRange())
		{
			return;
		}

		FieldDef field = FieldDef.findMatching(project, cell);
		if (field == null)
		{
			return; // Field definition not found
		}

		// The alias is always overwritten, while type and field name are filled only when empty,
		// so values already on the definition are kept.
		field.setAlias(cell.getAlias());

		if (com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(field.getType()))
		{
			field.setType(cell.getName());
		}

		if (com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(field.getFieldName()))
		{
			field.setFieldName(cell.getFieldName());
		}
	}

	static class GuidFilter implements Filter
	{
		private com.aspose.tasks.private_.decimal.UniqueId guidValue =
				com.aspose.tasks.private_.decimal.UniqueId.empty.copy();

		public GuidFilter(com.aspose.tasks.private_.decimal.UniqueId guid)
		{
			guid.copyTo(this.guidValue);
		}

		/**
		 * A definition with a null GUID never matches; otherwise its GUID string is parsed and
		 * compared with the stored UniqueId.
		 */
		public boolean matches(FieldDef item)
		{
			if (item.getGuid() == null)
			{
				return false;
			}
			return (new com.aspose.tasks.private_.decimal.UniqueId(item.getGuid())).equals(
					this.guidValue.copy());
		}

		@Override
		public boolean test(Object item)
		{
			return matches((FieldDef) item);
		}
	}

	static class AliasFilter implements Filter
	{
		private final String alias;

		public AliasFilter(String value)
		{
			// The alias is upper-cased once, here. matches applies the same conversion to the
			// definition's type, not to its alias, and then compares ordinally.
			alias = com.aspose.tasks.private_.decimal.StringHelper.toUpper(value);
		}

		public boolean matches(FieldDef item)
		{
			return item.getType() != null
					&& com.aspose.tasks.private_.decimal.StringHelper.equalsOrdinal(com.aspose.tasks.private_.decimal.StringHelper.toUpper(item.getType()), this.alias);
		}

		@Override
		public boolean test(Object item)
		{
			return matches((FieldDef) item);
		}
	}
}
