/*
 * Plain-text save settings: headers and footers are exported by default, export settings start
 * from ExportSettings.getDefault and paragraphs break with CR LF. The remaining three flags stay
 * false and have only getters here. getSaveFormat reports the fixed code 70.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ExportSettings;

public class TextSaveOptions extends SaveOptionsBase
{
	private boolean exportHeadersFooters;

	private ExportSettings exportOptions;

	private String paragraphBreak;

	private boolean preserveTableLayout;

	private boolean simplifyListLabels;

	private boolean forcePageBreaks;

	public TextSaveOptions()
	{
		exportHeadersFooters = true;
		exportOptions = ExportSettings.getDefault();
		paragraphBreak = "\r\n";
	}

	@Override
	public int getSaveFormat()
	{
		return 70;
	}

	public boolean getExportHeadersFooters()
	{
		return exportHeadersFooters;
	}

	final ExportSettings getExportOptions()
	{
		return exportOptions;
	}

	public String getParagraphBreak()
	{
		return paragraphBreak;
	}

	public boolean getPreserveTableLayout()
	{
		return preserveTableLayout;
	}

	public boolean getSimplifyListLabels()
	{
		return simplifyListLabels;
	}

	public boolean getForcePageBreaks()
	{
		return forcePageBreaks;
	}
}
