/*
 * Writes a viewer-preferences dictionary as its own indirect object, emitting only entries whose
 * fields differ from their defaults, so an all-default instance gives an empty dictionary. Only
 * the non-full-screen flag can be changed from outside; the other fields keep their initial
 * values.
 */
package com.belvovio.signature.internal.pdf.writer;

public class ViewerPreferences extends PdfObject
{
	/**
	 * Box selectors default to 1 and are written through PdfNames.boxName only when changed.
	 */
	private int printClip = 1;
	private int printArea = 1;
	private int viewClip = 1;
	private int viewArea = 1;

	private int nonFullScreenPageMode = 0;
	private boolean nonFullScreenEnabled = false;

	private boolean displayDocTitle = false;
	private boolean centerWindow = false;
	private boolean fitWindow = false;
	private boolean hideWindowUi = false;
	private boolean hideMenubar = false;
	private boolean hideToolbar = false;

	public ViewerPreferences(PdfContext context)
	{
		super(context);
	}

	public final void setNonFullScreenEnabled(boolean nonFullScreenEnabled)
	{
		this.nonFullScreenEnabled = nonFullScreenEnabled;
	}

	@Override
	public void writeTo(PdfWriter writer)
	{
		writer.writeObjectHeader(this);
		writer.beginDictionary();

		if (printClip != 1)
		{
			writer.writeEntry("/PrintClip", PdfNames.boxName(printClip));
		}

		if (printArea != 1)
		{
			writer.writeEntry("/PrintArea", PdfNames.boxName(printArea));
		}

		if (viewClip != 1)
		{
			writer.writeEntry("/ViewClip", PdfNames.boxName(viewClip));
		}

		if (viewArea != 1)
		{
			writer.writeEntry("/ViewArea", PdfNames.boxName(viewArea));
		}

		// The page mode is written only when the enabling flag is set and the mode is non-zero.
		if (nonFullScreenEnabled && nonFullScreenPageMode != 0)
		{
			writer.writeEntry("/NonFullScreenPageMode", PdfNames.pageModeName(nonFullScreenPageMode));
		}

		// Boolean preferences appear only when true, so each is written as the value true.
		if (displayDocTitle)
		{
			writer.writeBooleanEntry("/DisplayDocTitle", displayDocTitle);
		}

		if (centerWindow)
		{
			writer.writeBooleanEntry("/CenterWindow", centerWindow);
		}

		if (fitWindow)
		{
			writer.writeBooleanEntry("/FitWindow", fitWindow);
		}

		if (hideWindowUi)
		{
			writer.writeBooleanEntry("/HideWindowUI", hideWindowUi);
		}

		if (hideMenubar)
		{
			writer.writeBooleanEntry("/HideMenubar", hideMenubar);
		}

		if (hideToolbar)
		{
			writer.writeBooleanEntry("/HideToolbar", hideToolbar);
		}

		writer.endDictionary();
		writer.writeObjectEnd();
	}
}
