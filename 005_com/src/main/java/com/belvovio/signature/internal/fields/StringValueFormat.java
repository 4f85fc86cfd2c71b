/*
 * Gets its brush by parsing the stored string with BrushParser. Equality and hashing both go
 * through getValue, so a null value behaves like an empty one.
 */
package com.belvovio.signature.internal.fields;

final class StringValueFormat extends ColorEntry
{
	private String value;

	///#region Properties
	@Override
	public final int getKind()
	{
		return 4;
	}

	final String getValue()
	{
		// The replacement is stored, so getValue never returns null; isEmpty reads the raw field
		// instead.
		if (value == null)
		{
			value = "";
		}

		return value;
	}
	final void setValue(String value)
	{
		this.value = value;
	}

	///#endregion

	@Override
	final boolean isEmpty()
	{
		return !com.belvovio.signature.internal.pdf.StringHelper2.hasValue(value);
	}

	///#region ColorEntry Members
	@Override
	protected final com.belvovio.signature.internal.pdf.Brush2 computeBase(FontResolver context)
	{
		return com.belvovio.signature.internal.pdf.BrushParser.parse(getValue());
	}

	@Override
	public final ColorEntry duplicate()
	{
		StringValueFormat result = new StringValueFormat();
		result.value = getValue();
		this.copyItemsTo(result);
		return result;
	}
	///#endregion

	@Override
	public final boolean equals(Object obj)
	{
		if (!super.equals(obj))
		{
			return false;
		}

		// The cast is reached only after super.equals returned true.
		StringValueFormat other = (StringValueFormat)obj;
		return com.belvovio.signature.internal.pdf.Adapters.equals(other.getValue(), this.getValue());
	}

	@Override
	public final int hashCode()
	{
		return super.hashCode() ^ this.getValue().hashCode();
	}
}
