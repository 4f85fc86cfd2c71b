package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

/**
 * Ordering uses listId alone, so styles with equal ids compare as 0 whatever their levels or
 * names.
 */
final class ListStyle implements Cloneable, Comparable
{
	private DrawingDocument document;

	private int listId;

	private int levelNumber = 1;

	private int startAt;

	/**
	 * The default 12 makes findStyleEntry return null until another index is set.
	 */
	private int styleIndex = 12;

	private String name;

	private boolean restartFlag;

	private ListLevelCollection levels;

	/**
	 * Initializes a new instance of the ListStyle class.
	 */
	ListStyle(DrawingDocument document)
	{
		this.document = document;
		this.levels = new ListLevelCollection();
	}

	/**
	 * Initializes a new instance of the ListStyle class.
	 * 
	 * @param listId The identifier.
	 * @param levelNumber The level number.
	 * @param startAt The start at.
	 */
	ListStyle(DrawingDocument document, int listId, int levelNumber, int startAt)
	{
		this.document = document;
		this.listId = listId;
		this.levelNumber = levelNumber;
		this.startAt = startAt;
		this.levels = new ListLevelCollection(document, levelNumber);
	}

	/**
	 * Compares this list style with another one by list identifier.
	 * 
	 * @return
	 * A value that indicates the relative order of the objects being
	 * compared.
	 * @param obj An object to compare with this instance.
	 */
	@Override
	final public int compareTo(Object obj)
	{
		ListStyle otherStyle;
		// A null argument throws NullPointerException, and a non-ListStyle argument throws
		// ClassCastException.
		return Adapters.compare(listId, (otherStyle = ((ListStyle)obj)).listId);
	}

	/**
	 * Creates a copy of this list style bound to the specified document and
	 * having the specified identifier.
	 * 
	 * @return A list style clone.
	 * @param document The new document.
	 * @param listId A new number identifier.
	 */
	final ListStyle copyWithDocument(DrawingDocument document, int listId)
	{
		// The clone is shallow. Levels is reassigned so the copy does not keep the original's
		// collection reference, and the given listId replaces the copied one.
		ListStyle cloned;
		(cloned = (ListStyle)this.memberwiseClone()).document = document;
		cloned.listId = listId;
		cloned.levels = levels.cloneForDocument(document);
		return cloned;
	}

	/**
	 * Sets number identifier of the list style.
	 */
	final void setListId(int listId)
	{
		this.listId = listId;
	}

	/**
	 * Sets the level number.
	 */
	final void setLevelNumber(int levelNumber)
	{
		this.levelNumber = levelNumber;
	}

	/**
	 * Sets first value of the numbering sequence for a list.
	 */
	final void setStartAt(int startAt)
	{
		this.startAt = startAt;
	}

	/**
	 * Gets the list style definition. Returns this style when no linked
	 * list style entry is found.
	 */
	final ListStyle getDefinition()
	{
		Style style;
		// With no linked list-type style, this style is its own definition.
		if ((style = findStyleEntry()) == null)
		{
			return this;
		}
		return style.getListProperties().getListStyle();
	}

	/**
	 * Gets number identifier of the list style.
	 */
	final int getListId()
	{
		return listId;
	}

	/**
	 * Gets the level number.
	 */
	final int getLevelNumber()
	{
		return levelNumber;
	}

	/**
	 * Gets first value of the numbering sequence for a list.
	 */
	final int getStartAt()
	{
		return startAt;
	}

	/**
	 * Gets the list style name.
	 */
	final String getName()
	{
		return name;
	}

	/**
	 * Sets the list style name.
	 */
	final void setName(String value)
	{
		name = value;
	}

	/**
	 * Gets a value indicating whether numbering restarts at each section.
	 */
	final boolean isRestartAtEachSection()
	{
		return restartFlag;
	}

	/**
	 * Sets a value indicating whether numbering restarts at each section.
	 */
	final void isRestartAtEachSection(boolean value)
	{
		restartFlag = value;
	}

	/**
	 * Gets list level collection.
	 */
	final ListLevelCollection getLevels()
	{
		return levels;
	}

	/**
	 * Gets a value indicating whether the linked list style entry refers back
	 * to this list style.
	 */
	final boolean isListStyleDefinition()
	{
		Style style;
		// Uses identity, so a different ListStyle with the same listId counts as a reference, not
		// a definition.
		return (style = findStyleEntry()) != null && style.getListProperties().getListStyle() == this;
	}

	/**
	 * Gets a value indicating whether the linked list style entry refers to
	 * another list style.
	 */
	final boolean isListStyleReference()
	{
		Style style;
		return (style = findStyleEntry()) != null && style.getListProperties().getListStyle() != this;
	}

	/**
	 * Gets the index of the style linked to this list style.
	 */
	final int getStyleIndex()
	{
		return styleIndex;
	}

	/**
	 * Sets the index of the style linked to this list style. The value 4095
	 * is replaced with 12.
	 */
	final void setStyleIndex(int value)
	{
		// 4095 is stored as 12, so both mean no linked style. For example, after
		// setStyleIndex(4095), getStyleIndex() returns 12.
		styleIndex = value;
		if (styleIndex == 4095)
		{
			styleIndex = 12;
		}
	}

	/**
	 * Tries to get the linked style entry of list type.
	 * 
	 * @return A style.
	 */
	final Style findStyleEntry()
	{
		if (styleIndex == 4095 || 
			styleIndex == 12)
		{
			return null;
		}

		Style style;
		// Only a style whose type is 4 counts; any other type is treated as unlinked.
		if ((style = document.getCompatibility().getStyle(styleIndex, true)) == null || style.getType() != 4)
		{
			return null;
		}

		return style;
	}

	/**
	 * Gets document of the list style.
	 */
	final DrawingDocument getDocument()
	{
		return document;
	}

	private Object memberwiseClone()
	{
		try
		{
			return this.clone();
		}
		catch (CloneNotSupportedException e)
		{
			// Cannot occur because the class implements Cloneable. The wrap only satisfies the
			// checked exception.
			throw new IllegalStateException(e);
		}
	}
}
