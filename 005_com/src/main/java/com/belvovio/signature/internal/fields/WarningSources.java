/*
 * Holds a warning's category, severity and message, and has static tables mapping severity to a
 * buffer size, outside source numbers to source ids, and ids to names.
 */
package com.belvovio.signature.internal.fields;

public class WarningSources
{
	private int category;

	private int severity;

	private String message;

	WarningSources(int category, int severity, String message)
	{
		this.category = category;
		this.severity = severity;
		this.message = message;
	}

	/**
	 * Unknown severities get 0x10000, the same as severity 2.
	 */
	static int getBufferSize(int severity)
	{
		switch (severity)
		{
			case 0:
				return 1;
			case 1:
				return 0x100;
			case 2:
				return 0x10000;
			case 3:
				return 0x20000;
			case 4:
				return 0x1000000;
			default:
				return 0x10000;
		}
	}

	/**
	 * Only 1 to 6, 11 and 12 map to an id; everything else becomes 0. For example, 3 maps to 5,
	 * which getWarningSourceName names "Metafile".
	 */
	static int toWarningSourceId(int warningSource)
	{
		switch (warningSource)
		{
			case 1:
				return 4;
			case 2:
				return 2;
			case 3:
				return 5;
			case 4:
				return 6;
			case 5:
				return 7;
			case 6:
				return 8;
			case 11:
				return 19;
			case 12:
				return 21;
			default:
				return 0;
		}
	}

	/**
	 * Every id that toWarningSourceId can return has a name here. Ids such as 17, 18, 20 or above
	 * 21 throw IllegalArgumentException.
	 */
	static String getWarningSourceName(int warningSourceId)
	{
		switch (warningSourceId)
		{
			case 0:
				return "Unknown";
			case 1:
				return "Layout";
			case 2:
				return "DrawingML";
			case 3:
				return "OfficeMath";
			case 4:
				return "Shapes";
			case 5:
				return "Metafile";
			case 6:
				return "Xps";
			case 7:
				return "Pdf";
			case 8:
				return "Image";
			case 9:
				return "Docx";
			case 10:
				return "Doc";
			case 11:
				return "Text";
			case 12:
				return "Rtf";
			case 13:
				return "WordML";
			case 14:
				return "Nrx";
			case 15:
				return "Odt";
			case 16:
				return "Html";
			case 19:
				return "Svm";
			case 21:
				return "Font";
			default:
				throw new IllegalArgumentException("Parameter name: warningSource");
		}
	}
}
