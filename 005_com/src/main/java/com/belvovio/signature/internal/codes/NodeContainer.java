package com.belvovio.signature.internal.codes;

/**
 * Layout of a code grid: algorithm variant and the number of rows and columns.
 * Each value is -1 while not set or when it is out of range.
 */
public class NodeContainer
{
	public NodeContainer()
	{
	}

	public NodeContainer(int nVariant, int y, int x)
	{
		this.variant=nVariant;
		this.rows=y;
		this.columns=x;

		// Valid ranges are variant 0–8, rows 3–90 and columns 1–30. Out-of-range values become -1,
		// which extractCodes treats as an empty layout.
		if(this.variant<0 || 8<this.variant)
		{
			this.variant=-1;
		}
		if(this.rows<3 || 90<this.rows)
		{
			this.rows=-1;
		}
		if(this.columns<1 || 30<this.columns)
		{
			this.columns=-1;
		}
	}

	/**
	 * Algorithm variant.
	 */
	public int variant=-1;

	/**
	 * The number of code rows.
	 */
	public int rows=-1;

	/**
	 * The number of code columns.
	 */
	public int columns=-1;
}
