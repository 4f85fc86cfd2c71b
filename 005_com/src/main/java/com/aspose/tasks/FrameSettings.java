/*
 * Holds a width and height fixed at construction, plus an outer and an inner border header that
 * stay null until their setters are called; nothing here checks or links the values.
 */
package com.aspose.tasks;

class FrameSettings
{
	private final int width;
	private final int height;
	private CryptoHeader outerBorder;
	private ExtendedCryptoHeader innerBorder;

    public FrameSettings(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

    public CryptoHeader getOuterBorder()
	{
		return outerBorder;
	}

    public void setOuterBorder(CryptoHeader value)
	{
		outerBorder = value;
	}

    public ExtendedCryptoHeader getInnerBorder()
	{
		return innerBorder;
	}

    public void setInnerBorder(ExtendedCryptoHeader value)
	{
		innerBorder = value;
	}
}
