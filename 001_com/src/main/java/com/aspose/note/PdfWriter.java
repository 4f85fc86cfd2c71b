/*
 * Writes a rendered ChildElementList as PDF. It builds PdfSettings from the save options' image
 * compression and JPEG quality, then renders into a PdfDocumentWriter backed by a memory stream.
 * Finally it saves the document and copies the buffered bytes to the output stream.
 */
package com.aspose.note;

import com.aspose.note.internal.io.MemoryStream;
import com.aspose.note.internal.pdf.PdfDocumentWriter;
import com.aspose.note.internal.pdf.PdfRenderer;
import com.aspose.note.internal.pdf.PdfSettings;

import java.io.IOException;
import java.io.OutputStream;

class PdfWriter
{
	private PdfSaveOptions options;

	public PdfWriter(PdfSaveOptions options)
	{
		this.options = options;
	}

	public void write(ChildElementList renderBundle, OutputStream outStream) throws IOException
	{
		PdfSettings settings = new PdfSettings();
		settings.setImageCompression(options.getImageCompression());
		settings.setJpegQuality(options.getJpegQuality());

		MemoryStream ms = new MemoryStream();
		try
		{
			PdfDocumentWriter writer = new PdfDocumentWriter(ms, settings);
			PdfRenderer bundleVisitor = new PdfRenderer(writer);

			bundleVisitor.render(renderBundle);
			bundleVisitor.finish();
			writer.getDocument().save();
			// The copy is bounded by getLength rather than by the size of the buffer.
			outStream.write(ms.getBuffer(), 0, (int)ms.getLength());
			outStream.flush();
		}
		finally
		{
			ms.dispose();
		}
	}
}
