/*
 * Mutable holder for an index, a name, a visibility flag, a title and a level, with no logic. Only
 * the name accessors are public, so code outside the package can read and set just the name.
 */
package com.belvovio.signature.internal.biff.records;

class RecordProperties
{
	private int index;

	int getIndex()
	{
		return this.index;
	}

	void setIndex(int value)
	{
		index = value;
	}

	private String name;

	public String getName()
	{
		return this.name;
	}

	public void setName(String value)
	{
		name = value;
	}

	private boolean visible;

	boolean isVisible()
	{
		return this.visible;
	}

	void setVisible(boolean value)
	{
		visible = value;
	}

	private String title;

	String getTitle()
	{
		return this.title;
	}

	void setTitle(String value)
	{
		title = value;
	}

	private int level;

	int getLevel()
	{
		return this.level;
	}

	void setLevel(int value)
	{
		level = value;
	}
}
