/*
 * Treats code 6 as the only terminal code. The constructor passes markupKey, style and the fixed
 * value 7 to FormatDetector.
 */
package com.belvovio.signature.internal.pdf;

final class SvgTerminalState extends FormatDetector
{
	public SvgTerminalState(int markupKey, PartStyle style, int id)
	{
		super(markupKey, style, 7);
	}
	
	@Override
	final boolean isTerminalCode(int data)
	{
		switch (data)
		{
			case 6:
			{
				return true;
			}
			default:
			{
				return false;
			}
		}
	}
}
