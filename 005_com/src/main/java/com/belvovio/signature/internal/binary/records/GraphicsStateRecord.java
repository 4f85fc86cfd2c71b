package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.core.formats.office.binary.common.TypeHelper;

/**
 * Container record holding the brush, pen and font tables.
 */
public class GraphicsStateRecord extends EscherContainer 
{
	/// <summary>
	/// Collection of brushes.
	/// </summary>
	private DrawingGroupRecord brushTable;

	/// <summary>
	/// Collection of pens.
	/// </summary>
	private DrawingContainer2 penTable;

	/// <summary>
	/// Collection of fonts.
	/// </summary>
	private ShapeGroupContainer2 fontTable;
	
	/**
	 * Pairs of record type and instance. The brush, pen and font tables use types 61448, 61444 and
	 * 61443.
	 */
	private static final int[] CHILD_TYPES = new int[] {
		61448, Integer.MAX_VALUE,
		61720, Integer.MAX_VALUE,
		61443, Integer.MAX_VALUE,
		61444, Integer.MAX_VALUE,
		61445, Integer.MAX_VALUE,
	};

	/// <summary>
	/// Initializes a new instance of this class.
	/// </summary>
	public GraphicsStateRecord()
	{
		super(61442);
	}

	/**
	 * Gets the collection of brushes, creating it when writable and absent.
	 * @return The brush table.
	 */
	public final DrawingGroupRecord getBrushTable()
	{
		if (brushTable != null)
			return brushTable;

		brushTable = TypeHelper.cast(findChildByType(61448), DrawingGroupRecord.class);
		// Only a writable record creates a missing table. Otherwise null is returned and not
		// cached, so the lookup repeats on later calls.
		if ((brushTable == null) && isWritable())
		{
			brushTable = new DrawingGroupRecord();
			insertChild(brushTable);
		}

		return brushTable;
	}

	/**
	 * Gets the collection of pens, creating it when writable and absent.
	 * @return The pen table.
	 */
	public final DrawingContainer2 getPenTable()
	{
		if (penTable != null)
			return penTable;

		// Cached after the first non-null result, so later changes to the children are not
		// reflected here.
		penTable = TypeHelper.cast(findChildByType(61444), DrawingContainer2.class);
		if ((penTable == null) && isWritable())
		{
			penTable = new DrawingContainer2();
			// The new table is marked writable before insertion, like this record.
			penTable.setWritable(true);
			insertChild(penTable);
		}

		return penTable;
	}

	/**
	 * Gets the collection of fonts, creating it when writable and absent.
	 * @return The font table.
	 */
	public final ShapeGroupContainer2 getFontTable()
	{
		if (fontTable != null)
			return fontTable;

		fontTable = TypeHelper.cast(findChildByType(61443), ShapeGroupContainer2.class);
		if ((fontTable == null) && isWritable())
		{
			fontTable = new ShapeGroupContainer2();
			fontTable.setWritable(true);
			insertChild(fontTable);
		}

		return fontTable;
	}

	/**
	 * Gets the child record types supported.
	 * @return The child record types.
	 */
	@Override
	protected int[] getChildTypes()
	{
		return CHILD_TYPES;
	}
}
