/*
 * Takes its brush from another entry, resolving it with a null second argument; with no inner
 * entry it returns Brush2.EMPTY and reports itself empty.
 */
package com.belvovio.signature.internal.fields;

final class NestedFormat extends ColorEntry
{
	private ColorEntry inner;

	///#region Properties
	@Override
	public final int getKind()
	{
		return 3;
	}

	@Override
	final boolean isEmpty()
	{
		return inner == null;
	}
	///#endregion

	///#region ColorEntry Members
	@Override
	protected final com.belvovio.signature.internal.pdf.Brush2 computeBase(FontResolver context)
	{
		if (inner != null)
		{
			return inner.resolve(context, null);
		}

		return com.belvovio.signature.internal.pdf.Brush2.EMPTY;
	}

	@Override
	public final void copyInto(ColorEntry sameEntry)
	{
		// Stores the given entry itself rather than a copy; only duplicate copies it.
		inner = sameEntry;
	}

	@Override
	public final ColorEntry duplicate()
	{
		NestedFormat result = new NestedFormat();
		if (inner != null)
		{
			result.inner = inner.duplicate();
		}

		this.copyItemsTo(result);
		return result;
	}
	///#endregion
}
