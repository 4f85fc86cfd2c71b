package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.typeutils.TypeHelper;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.odf.text.CellFormatElementData;
import com.belvovio.signature.internal.odf.text.CellXfsElement;
import java.util.Iterator;

/**
 * Represents the collection copier.<br/><br/>
 * Этот класс служит для копирования коллекций.
 *
 */
class CollectionCopier
{
	/// <summary>
	/// Copies the data from the source to the target collection.<br/><br/>
	/// Копирует данные из исходной в целевую коллекцию.
	/// </summary>
	/// <param name="target">The target collection.<br/><br/>
	/// Целевая коллекция.</param>
	/// <param name="source">The source collection.<br/><br/>
	/// Исходная коллекция.</param>
	public static void copyItemsTo(CellFormatCollection target, CellXfsElement source)
	{
		// A null source leaves the target unchanged.
		if (source == null)
		{
			return;
		}

		// One new state is appended per source entry, in source order.
		for (CellFormatElementData item : source.getXfs())
		{
			CellXfState cell = new CellXfState();
			BorderCopier.writeBorder(cell, item);
			target.add(cell);
		}
	}

	/// <summary>
	/// Writes the data from the source to the target collection.<br/><br/>
	/// Записывает данные из исходной в целевую коллекцию
	/// </summary>
	/// <param name="target">The target collection.<br/><br/>
	/// Целевая коллекция.</param>
	/// <param name="source">The source collection.<br/><br/>
	/// Исходная коллекция.</param>
	public static void writeItems(CellFormatCollection source, CellXfsElement target)
	{
		if (source == null)
		{
			return;
		}

		// The count is widened as an unsigned 32-bit value before it is stored.
		target.setCount( source.count() & 4294967295L );

		Iterator<CellXfState> iterator = source.enumerateFormats();
		try
		{
			while (iterator.hasNext())
			{
				CellXfState item = iterator.next();
				// Each item is written into a fresh format created by the target's own factory.
				BorderCopier.readBorder(item, target.getXfFactory().createFormat());
			}
		}
		finally
		{
			// The iterator is disposed even if a read throws, but only when it implements
			// Disposable.
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
			{
				Disposable.class.cast(iterator).dispose();
			}
		}
	}
}
