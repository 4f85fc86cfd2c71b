package com.aspose.tasks;

import com.aspose.tasks.private_.errors.FormatException;
import com.aspose.tasks.private_.errors.InvalidOperationException;
import com.aspose.tasks.private_.errors2.NotImplementedException;
import com.aspose.tasks.private_.decimal.StringHelper;

/**
 * Represents custom field settings.
 */
public class CellEntry
{
	private Cell cell;
	private int index = -1;
	private String name;
	private Object source;
	private String value;
	private String alias;
	private int flags;

	/**
	 * Gets the assocciated custom field.
	 * @return The {@link Cell}.
	 */
	public Cell getRecord()
	{
		return cell;
	}

	public void setRecord(Cell value)
	{
		cell = value;
	}

	public void setIndex(int value)
	{
		index = value;
	}

	/**
	 * Gets the field name.
	 * @return The string.
	 */
	public String getName()
	{
		return name;
	}

	public void setName(String value)
	{
		name = value;
	}

	/**
	 * Gets the string value of the field, evaluated by the field's formula when one applies.
	 * @return The {@link String}.
	 */
	public String getValue()
	{
		// The formula result is used only when the cell has a formula node and the owner's
		// document context is active. Otherwise the stored value is returned.
		if (hasResolver())
		{
			if (usesFormula())
			{
				return resolveText();
			}

		}

		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	/**
	 * Not used.
	 * @param value The Alias.
	 */
	@Deprecated
	public void setAlias(String value)
	{
		this.alias = value;
	}

	public boolean hasResolver()
	{
		if (cell != null && cell.getFormulaNode() != null)
		{
			return true;
		}

		return false;
	}

	void setSource(Object value)
	{
		this.source = value;
	}

	void setFlags(int value)
	{
		flags = value;
	}

	private String resolveText()
	{
		try
		{
			// Evaluates with the cell's index, not this entry's index.
			String value = cell.getFormulaNode().evaluate(source, this.cell.getIndex());
			// A null result falls back to the stored value.
			if (value == null)
			{
				return this.value;
			}

			// Matching field names get their result rounded.
			if (isSpecialField())
			{
				value = CommonUtil.roundToString(value);
			}

			return value;
		}
		catch (FormatException | InvalidOperationException | NotImplementedException | NullPointerException ex)
		{
			return this.value;
		}

	}

	private boolean isSpecialField()
	{
		String fieldName = StringHelper.toUpperInvariant(cell.getFieldName());
		return StringHelper.contains(fieldName, ByteUtil.decode(new byte[] { -68, -28, 89, -115, -5, -123, 32, -118 }));
	}

	private boolean usesFormula()
	{
		// Called only after hasResolver has confirmed the cell is non-null.
		return getRecord().getOwner().getDocumentContext().isActive();
	}
}
