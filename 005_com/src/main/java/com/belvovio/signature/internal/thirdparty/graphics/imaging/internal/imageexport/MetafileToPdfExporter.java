/*
 * Writes an EmfMetafile as a PDF document. save accepts only PdfOptions; writeDocument validates
 * the page options, builds a canvas with an EmfRenderer in mode 0, and hands it as the root of a
 * PdfDocumentWriter along with document info before saving.
 */
package com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.imageexport;

import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.fileformats.emf.EmfMetafile;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.DefaultPageOptions;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PdfOptions;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.SvgOptions;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.Exceptions.NotSupportedDetail;
import com.belvovio.signature.internal.c.a.i.internal.bytes.VersionInfo;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.common.RuntimeEnvironment;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.common.StringHelper;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.diagnostics.Check;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.lang.TypeHelper;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.pdf.PdfDocumentWriter;
import com.belvovio.signature.internal.pattern.PdfSaveOptions2;
import com.belvovio.signature.internal.drawing2.PointElement;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.scene.SceneElement;
import com.belvovio.signature.internal.system.io.ByteStream;

public class MetafileToPdfExporter
{
	private final EmfMetafile metafile;

	public MetafileToPdfExporter(EmfMetafile metafile)
	{
		this.metafile = metafile;
	}

	public void save(ByteStream dest, ImageOptionsBase options)
	{
		// Any options other than PdfOptions throw NotSupportedDetail, and nothing is written.
		if (TypeHelper.isInstance(options, PdfOptions.class))
		{
			PdfOptions opts = TypeHelper.cast(options, PdfOptions.class);
			writeDocument(dest, opts);
		}
		else
		{
			throw new NotSupportedDetail(StringHelper.format("Supported only {0} and {1} types at the moment.", new Object[]{TypeHelper.typeOf(PdfOptions.class).getName(), TypeHelper.typeOf(SvgOptions.class).getName()}));
		}
	}

	private void writeDocument(ByteStream dest, PdfOptions pdfOptions)
	{
		// This throws before a renderer is made when the compression options are not
		// DefaultPageOptions or the page size is not positive.
		DefaultPageOptions pageOptions = EmfRasterExporter.resolvePageOptions(pdfOptions);
		// Mode 0 keeps the watermark and adds a background only when the colour is not empty.
		EmfRenderer renderer = new EmfRenderer(metafile, 0);
		PointElement canvas = null;
		// An exception from createRenderer is passed to Check.report and canvas stays null, so the
		// document-writing block below is skipped.
		try
		{
			canvas = renderer.createRenderer(pageOptions);
		}
		catch (Exception e)
		{
			Check.report(e);
		}

		if (canvas != null)
		{
			// The PDF options are mapped to save options before the writer is made, since the
			// writer takes them in its constructor.
			final PdfSaveOptions2 pdfSaveOptions = PdfOptionsMapper.toPdfOptions(pdfOptions);
			PdfDocumentWriter documentWriter = new PdfDocumentWriter(dest, pdfSaveOptions);
			// The canvas is cast to SceneElement to become the document root.
			documentWriter.setRoot((SceneElement) canvas);

			// Fill document info
			documentWriter.getDocument().getInfo().setProducer("Sample Software Inc.");
			// Producer, creator and application are fixed values, while author, keywords, subject
			// and title come from the caller's PDF info.
			documentWriter.getDocument().getInfo().setCreator(RuntimeEnvironment.getInstance().getPlatformName());
			documentWriter.getDocument().getInfo().setApplication(StringHelper.concat(new String[]{"Aspose.Imaging for Java", " ", VersionInfo.VERSION}));

			documentWriter.getDocument().getInfo().setAuthor(pdfOptions.getPdfInfo().getAuthor());
			documentWriter.getDocument().getInfo().setKeywords(pdfOptions.getPdfInfo().getKeywords());
			documentWriter.getDocument().getInfo().setSubject(pdfOptions.getPdfInfo().getSubject());
			documentWriter.getDocument().getInfo().setTitle(pdfOptions.getPdfInfo().getTitle());

			// Write document
			documentWriter.save();
		}
	}
}
