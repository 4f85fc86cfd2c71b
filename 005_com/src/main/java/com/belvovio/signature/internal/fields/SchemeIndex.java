package com.belvovio.signature.internal.fields;

/// <summary>
/// Index referring to a fill style: 1..999 and 1001 and above select different lists.
/// </summary>
final class SchemeIndex extends CloneableNode
{
	/// <summary>
	/// The index of the fill style
	/// </summary>
	private int index;

	/// <summary>
	/// Resolves this reference to the actual value.
	/// </summary>
	/// <param name="context">Context holding the fill style lists.</param>
	final FillBase resolveFill(SeriesContext context) throws Exception
	{
		FillBase value = null;

		// Indexes 1..999 are one-based into the bold list, so index 3 reads entry 2.
		if (1 <= index && index <= 999)
		{
			FontResolver styles = context.getAxisInfo();
			value = (styles == null) ? null : styles.getFontBold(index - 1);
		}
		else if (index >= 1001)
		{
			FontResolver styles = context.getAxisInfo();
			value = (styles == null) ? null : styles.getFontRegular(index - 1001);
		}

		// Fallback: avoid null references if cannot resolve
		if (value == null)
			value = new DisabledOption();

		// onChanged is called on every returned value, including the fallback.
		value.onChanged(getPart());
		return value;
	}

	/// <summary>
	/// Gets or sets the index of the fill style
	/// </summary>
	/// <value>The index.</value>
	final int getIndex()
	{
		return index;
	}

	final void setIndex(int value)
	{
		index = value;
	}
}
