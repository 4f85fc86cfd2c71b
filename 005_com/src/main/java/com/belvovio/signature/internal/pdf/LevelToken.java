package com.belvovio.signature.internal.pdf;

public class LevelToken
{
	private String text;
	private int level;
	private int offset;

	public LevelToken(String text, int level)
	{
		// Offset defaults to 0.
		this(text, level, 0);
	}

	public LevelToken(String text, int level, int offset)
	{
		this.level = level;
		this.text = text;
		this.offset = offset;
	}

	public final String getText()
	{
		return text;
	}

	/** 
	 odd level state
	 @return bool true if the level is odd

	*/
	public final boolean isOddLevel()
	{
		// Negative odd levels also count as odd, since -3 % 2 is -1.
		if (level % 2 != 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/** 
	 level of the token
	 @return int level

	*/
	public final int getLevel()
	{
		return this.level;
	}

	/** 
	 offset of the token
	 @return int number

	*/
	public final int getOffset()
	{
		return this.offset;
	}

	private boolean number;

	/** 
	 whether the token is a number
	 @return bool true if number

	*/
	public final boolean isNumber()
	{
		return number;
	}

	public final void setNumber(boolean value)
	{
		number = value;
	}

	private boolean marked;

	public final boolean isMarked()
	{
		return marked;
	}

	public final void setMarked(boolean value)
	{
		marked = value;
	}

	/** 
	 token has an odd level and is both a number and marked
	 @return bool true if special

	*/
	public final boolean isSpecial()
	{
		// All three must hold. Number and marked start false, so a new token is never special
		// until both setters are called.
		if (isOddLevel() && number && marked)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
}
