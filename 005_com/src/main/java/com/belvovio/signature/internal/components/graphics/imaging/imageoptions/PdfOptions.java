/*
 * Holds PDF output settings for the imaging layer: document info, PDF settings and a save-options
 * object, each exposed through its own getter.
 */
package com.belvovio.signature.internal.components.graphics.imaging.imageoptions;

import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.components.graphics.imaging.fileformats.pdf.PdfDocumentInfo;
import com.belvovio.signature.internal.components.graphics.imaging.fileformats.pdf.PdfSettings;
import com.belvovio.signature.internal.pattern.PdfSaveOptions2;

public class PdfOptions extends ImageOptionsBase
{
	/**
	 * Document info is created here, so getPdfInfo returns an object even when nothing was set;
	 * the other two fields start null.
	 */
	private PdfDocumentInfo pdfInfo = new PdfDocumentInfo();
	public PdfDocumentInfo getPdfInfo()
	{
		return pdfInfo;
	}

	private PdfSettings pdfSettings;
	public PdfSettings getPdfSettings()
	{
		return pdfSettings;
	}

	private PdfSaveOptions2 document;

	public PdfSaveOptions2 getDocument()
	{
		return document;
	}
}
