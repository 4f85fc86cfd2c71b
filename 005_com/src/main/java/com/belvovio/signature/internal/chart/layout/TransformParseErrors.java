/*
 * Turns numeric transform-parser error codes into messages and reports each one with its line and
 * column. reportError picks the message, writes it through errorWriter using errorFormat, and
 * counts it in errorCount. The writer and the format are public fields that a caller can replace.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.shapes.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.io.file.BufferedStream;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.Console;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.Int32Helper;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.StringUtils;

class TransformParseErrors
{
	public int errorCount = 0;
	public BufferedStream errorWriter = Console.getOut();
	public String errorFormat = "-- line {0} col {1}: {2}";
	
	public void reportError(int line, int col, int n)
	{
		String s;
		switch (n)
		{
			case 0:
				s = "EOF expected";
				break;
			case 1:
				s = "value expected";
				break;
			case 2:
				s = "\"rotate\" expected";
				break;
			case 3:
				s = "\"scale\" expected";
				break;
			case 4:
				s = "\"skewX\" expected";
				break;
			case 5:
				s = "\"skewY\" expected";
				break;
			case 6:
				s = "\"translate\" expected";
				break;
			case 7:
				s = "\"(\" expected";
				break;
			case 8:
				s = "\")\" expected";
				break;
			case 9:
				s = "\",\" expected";
				break;
			case 10:
				s = "??? expected";
				break;
			case 11:
				s = "invalid Transform";
				break;
			// Codes outside 0 to 11 are reported as "error " plus the number, so 12 gives "error
			// 12".
			default:
				s = StringUtils.concatAll("error ", Int32Helper.intToString(n));
				break;
		}
		// The arguments fill errorFormat's {0}, {1} and {2} in order: line, column, message.
		errorWriter.writeFormatted(errorFormat, TypeHelper.intToString(line), TypeHelper.intToString(col), s);
		errorCount++;
	}
}
