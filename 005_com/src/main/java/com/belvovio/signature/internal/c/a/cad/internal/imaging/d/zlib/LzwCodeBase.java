package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.zlib;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.shaded.engine.cad.internal.imaging.system.lang.MathUtil;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;

/**
 * Tracks LZW code widths: the root code size, the clear and end codes just above the roots, and a
 * current width that grows one bit at a time up to 12.
 */
abstract class LzwCodeBase
{
	// the code size, in bits
	private int codeSize;
	// clear code
	private final int clearCode;
	// end code
	private final int endCode;
	// code of the first dictionary entry (first available code)
	private final int firstCode;
	// early change value
	private final int earlyChange;
	// current code size
	private int currentCodeSize;
	// current maximal code value
	private int maxCode;

	/**
	 * Initializes a new instance of the class.
	 * 
	 * @param len
	 *            Length of the table, in bits.
	 */
	protected LzwCodeBase( int len, int early )
	{
		// Only root sizes 1 through 8 are accepted, so the starting width of root size plus one
		// stays within 12 bits.
		if ( len > 8 )
		{
			throw new ArgumentOutOfRangeException2( "tableBitsSize",
					"Too big code size. The maximal allowed is 8 bits." );
		}

		if ( len < 1 )
		{
			throw new ArgumentOutOfRangeException2( "tableBitsSize",
					"Too small code size. The minimal allowed is 1 bit." );
		}

		// Save input len to vars
		this.codeSize = len;

		// a 1-bit code size is treated as 2 bits
		if ( this.codeSize == 1 )
		{
			// A 1-bit size is widened to 2 bits, so len 1 gives clear code 4, end code 5 and first
			// code 6, the same as len 2.
			this.codeSize = 2;
		}

		// one extra bit for the clear and end codes
		len = len + 1;

		if ( len > 12 )
		{
			throw new ArgumentOutOfRangeException2(
					"tableBitsSize",
					StringUtil.format(
							"Too big code size. The maximal allowed is {0} bits. LZW does not allow compression sizes to be greater than {0} bits",
							new Object[] { MathUtil.box( 12 ) } ) );
		}

		if ( this.codeSize < 2 )
		{
			throw new ArgumentOutOfRangeException2( "tableBitsSize",
					"Too small code size. The minimal allowed is 2 bits." );
		}

		// Codes start one bit wider than the roots so the clear and end codes fit; for len 8 this
		// gives width 9, clear 256, end 257 and first free code 258.
		this.currentCodeSize = this.codeSize + 1;
		this.clearCode = 1 << this.codeSize;
		this.endCode = this.clearCode + 1;
		this.firstCode = this.endCode + 1;

		this.earlyChange = early;
	}

	/**
	 * Gets code of end.
	 * 
	 * @return the code of the end.
	 */
	public int getEndCode()
	{
		return this.endCode;
	}

	/**
	 * Gets code of clear.
	 * 
	 * @return the code of the clear.
	 */
	public int getClearCode()
	{
		return this.clearCode;
	}

	/**
	 * Gets the first code.
	 * 
	 * @return the first code.
	 */
	public int getFirstCode()
	{
		return this.firstCode;
	}

	/**
	 * Gets the code length.
	 * 
	 * @return the length of the code.
	 */
	public int getCodeSize()
	{
		return this.codeSize;
	}

	/**
	 * Gets or sets the current length of the code.
	 * 
	 * @return the length of the current code.
	 */
	protected int getCurrentCodeSize()
	{
		return this.currentCodeSize;
	}

	protected void setCurrentCodeSize( int value )
	{
		if ( value > 12 )
		{
			throw new ArgumentOutOfRangeException2( "value", StringUtil.format(
					"Too big code size. The maximal allowed is {0} bits. LZW does not allow compression sizes to be greater than {0} bits",
					new Object[] { MathUtil.box( 12 ) } ) );
		}

		if ( value < 2 )
		{
			throw new ArgumentOutOfRangeException2( "value",
					"Too small code size. The minimal allowed is 2 bits." );
		}

		// The hook fires only on an actual change, so setting the same width again does not notify
		// subclasses.
		if ( this.currentCodeSize != value )
		{
			this.currentCodeSize = value;
			this.onCodeSizeChanged();
		}
	}

	/**
	 * Gets maximum value of the current code length.
	 * 
	 * @return the maximum value of the current code length.
	 */
	protected int getMaxCode()
	{
		return this.maxCode;
	}

	/**
	 * Updates max code according to the current code size.
	 */
	protected void updateMaxCode()
	{
		// Counts the codes left at this width after the reserved ones; width 9 with first code 258
		// gives 512 - 258 = 254, before adjustMaxCode.
		this.maxCode = adjustMaxCode( ( 1 << this.getCurrentCodeSize() ) - this.getFirstCode() );
	}

	protected void resetCodeSize()
	{
		int neededSize = this.codeSize + 1;
		if ( neededSize > 12 )
		{
			neededSize = 12;
		}

		this.setCurrentCodeSize( neededSize );
		this.maxCode = adjustMaxCode( ( 1 << this.getCurrentCodeSize() ) - this.getFirstCode() );
	}

	/**
	 * Override point for subclasses; the base returns the value unchanged.
	 */
	protected int adjustMaxCode( int maxCode )
	{
		return maxCode;
	}

	protected void onCodeSizeChanged()
	{
	}

	protected void incrementCodeSize()
	{
		int size = this.currentCodeSize + 1;

		// The width stops at 12; once there, further calls keep it and recompute the same maximum.
		if ( size > 12 )
		{
			size = 12;
		}

		this.setCurrentCodeSize( size );
		this.maxCode = this.adjustMaxCode( ( 1 << this.getCurrentCodeSize() ) - this.getFirstCode() );
	}
}
