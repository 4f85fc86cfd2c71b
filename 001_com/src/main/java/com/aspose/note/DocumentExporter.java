/*
 * Routes saving, layout, rendering and printing of a Document. The save methods pick a writer from
 * the options' save format: PDF, OneNote, HTML, or images for any other format. Each runs inside
 * runWithFontContext, so a fonts subsystem from the options applies only for that call.
 * Layout-based outputs first turn the document into layout pages through a pager built from a page
 * writer and the options. DocumentPrinter calls back into getPageList and renderPage here.
 */
package com.aspose.note;

import com.aspose.note.internal.DocumentContextServices;
import com.aspose.note.internal.DocumentModel;
import com.aspose.note.internal.GraphicsFactory;
import com.aspose.note.internal.PathValidator;
import com.aspose.note.internal.ProviderResolver;
import com.aspose.note.internal.foundation.StreamUtils;
import com.aspose.note.internal.imaging.RasterGraphics;
import com.aspose.note.system.collections.Generic.List;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import javax.print.PrintException;
import javax.print.attribute.standard.PageRanges;

class DocumentExporter
{
	public static void save(final Document document, final OutputStream stream, final SaveOptions options) throws IOException
	{
		// The producer returns the IOException instead of throwing it, and runWithFontContext
		// rethrows it after the document's font context is restored.
		runWithFontContext(document, options, new com.aspose.note.internal.foundation.ExceptionProducer<IOException>()
		{
			public IOException run()
			{
				try
				{
					// Format 6 goes to PDF, 7 to OneNote and 8 to HTML, and the options must be of
					// the matching subclass or the cast fails; every other format takes the image
					// path.
					if (options.getSaveFormat() == 6)
					{
						writePdf(document, stream, (PdfSaveOptions)options);
					}
					else if (options.getSaveFormat() == 7)
					{
						writeOneNote(document, stream, (OneSaveOptions)options);
					}
					else if (options.getSaveFormat() == 8)
					{
						writeHtml(document, stream, (HtmlSaveOptions)options);
					}
					else
					{
						writeImages(document, stream, (ImageSaveOptions)options);
					}
				}
				catch (IOException ioException)
				{
					return ioException;
				}
				return null;
			}
			
			@Override
			public IOException produce()
			{
				return run();
			}
		});
	}
	
	public static void saveToFile(final Document document, String filePath, final SaveOptions options) throws IOException
	{
		PathValidator.validate(filePath);
		// HTML is exported directly to the path and never opens a stream here.
		if (options.getSaveFormat() == 8)
		{
			writeHtmlFile(document, filePath, (HtmlSaveOptions)options);
		}
		else
		{
			// Opened with append false, so an existing file is overwritten; the finally block
			// closes the stream even when saving throws.
			final FileOutputStream stream = new FileOutputStream(com.aspose.note.internal.io.PathUtils.normalize(filePath), false);
			try
			{
				save(document, stream, options);
			}
			finally
			{
				stream.close();
			}
		}
	}
	
	public static void save(Document document, OutputStream stream, int format) throws IOException
	{
		save(document, stream, SaveOptions.fromFormat(format));
	}
	
	public static void saveToFile(Document document, String filePath, int format) throws IOException
	{
		saveToFile(document, filePath, SaveOptions.fromFormat(format));
	}
	
	public static void save(Document document, OutputStream stream) throws IOException
	{
		// Uses format 7, which save sends to the OneNote writer.
		save(document, stream, 7);
	}
	
	public static void saveToFile(Document document, String filePath) throws IOException
	{
		// The format comes from the file's extension.
		saveToFile(document, filePath, FileFormatMapper.detectFormat(com.aspose.note.internal.io.PathUtils.getExtension(filePath)));
	}
	
	public static ChildElementList getLayoutPages(Document document, PageRenderer pager)
	{
		// When automatic detection is on, layout changes are detected before pages are rendered.
		if (document.getAutomaticLayoutChangesDetectionEnabled())
		{
			document.detectLayoutChanges();
		}
		
		return pager.renderPages(new List<Page>(document));
	}
	
	public static ArrayList<com.aspose.note.internal.layout.LayoutPage> getPageList(Document document, PageRenderer pager)
	{
		return toList(getLayoutPages(document, pager));
	}
	
	public static ArrayList<com.aspose.note.internal.layout.LayoutPage> getPageList(Document document, SaveOptions options, PageApplier writer)
	{
		return getPageList(document, createPager(writer, options));
	}
	
	public static ArrayList<com.aspose.note.internal.layout.LayoutPage> getPageList(Document document, PrintOptions options, PageSetup settings)
	{
		return toList(getPrintPages(document, options, settings));
	}
	
	/**
	 * Copies pages in iteration order; each element must be a LayoutPage or the cast throws.
	 */
	public static ArrayList<com.aspose.note.internal.layout.LayoutPage> toList(ChildElementList pageCollection)
	{
		ArrayList<com.aspose.note.internal.layout.LayoutPage> list = new ArrayList<com.aspose.note.internal.layout.LayoutPage>();
		Iterator iterator = pageCollection.iterator();
		while (iterator.hasNext())
		{
			com.aspose.note.internal.layout.LayoutPage page = (com.aspose.note.internal.layout.LayoutPage)iterator.next();
			list.add(page);
		}
		return list;
	}
	
	public static DocumentModel createDocumentModel(Document document)
	{
		SerializerContextFactory serializerContextFactory = new SerializerContextFactory();
		ProviderResolver serializerFactory = new ProviderResolver();
		// The resolver turns the factory into a serializer for this document, and its result is
		// cast to the model that writeOneNote writes.
		return (DocumentModel)serializerFactory.resolve(serializerContextFactory).createSerializer(document).provide();
	}
	
	public static void print(Document document, PrintOptions options) throws PrintException
	{
		DocumentPrinter documentPrinter = new DocumentPrinter(document, options);
		documentPrinter.print();
	}
	
	public static ChildElementList getPrintPages(Document document, PrintOptions options, PageSetup settings)
	{
		PdfSaveOptions saveOptions = new PdfSaveOptions();
		// javax.print page ranges are 1-based and inclusive, and only the first range is used. For
		// a range of 3 to 5, the page index becomes 2 and the count 5 + 1 - 3 = 3. With no range,
		// the options keep their defaults.
		if (options.getPrinterSettings().containsKey(PageRanges.class))
		{
			PageRanges ranges = (PageRanges)options.getPrinterSettings().get(PageRanges.class);
			int[][] members = ranges.getMembers();
			if (members.length > 0)
			{
				saveOptions.setPageIndex(members[0][0] - 1);
				saveOptions.setPageCount(members[0][1] + 1 - members[0][0]);
			}
		}
		
		// The page size comes from the caller, and pages are split the same way as PDF output.
		saveOptions.setPageSettings(settings);
		saveOptions.setPageSplittingAlgorithm(options.getPageSplittingAlgorithm());
		return getLayoutPages(document, createPager(new PdfPageSplitWriter(saveOptions), saveOptions));
	}
	
	public static com.aspose.note.internal.imaging.Bitmap renderPage(com.aspose.note.internal.layout.LayoutPage page, PrintOptions options)
	{
		// Only the resolution is carried over from the print options.
		ImageSaveOptions imageOptions = new ImageSaveOptions(2);
		imageOptions.setResolution(options.getResolution());
		return renderPage(page, imageOptions);
	}
	
	public static com.aspose.note.internal.imaging.Bitmap renderPage(com.aspose.note.internal.layout.LayoutPage page, ImageSaveOptions options)
	{
		// Pages larger than this many pixels on a side are scaled down to fit.
		final int MAX_BITMAP_DIMENSION = 23170;
		// Page sizes are truncated to whole points before being converted to pixels at the chosen
		// resolution.
		int rasterPageWidth = DisplayUnitsConverter.pointToPixel((int)page.getWidth(), options.getResolution());
		int rasterPageHeight = DisplayUnitsConverter.pointToPixel((int)page.getHeight(), options.getResolution());
		double widthRatio = 1;
		if (rasterPageWidth > MAX_BITMAP_DIMENSION)
		{
			widthRatio = rasterPageWidth / (double)MAX_BITMAP_DIMENSION;
		}
		
		double heightRatio = 1;
		if (rasterPageHeight > MAX_BITMAP_DIMENSION)
		{
			heightRatio = rasterPageHeight / (double)MAX_BITMAP_DIMENSION;
		}
		
		// The larger ratio wins, so both sides fit and the aspect ratio is kept. A 30000 by 10000
		// pixel page gives ratios of about 1.295 and 1, which yields a bitmap of 23170 by about
		// 7723. A page that already fits keeps scale 1.
		double scaleFactor = com.aspose.note.internal.core.FloatMath.max(widthRatio, heightRatio);
		// Each side is at least 1 pixel, so a zero-size page still gets a valid bitmap.
		int rasterBitmapWidth = com.aspose.note.internal.core.FloatMath.maxInt(com.aspose.note.internal.conversion.Convert.toInt32(Double.valueOf(rasterPageWidth / scaleFactor), 14), 1);
		int rasterBitmapHeight = com.aspose.note.internal.core.FloatMath.maxInt(com.aspose.note.internal.conversion.Convert.toInt32(Double.valueOf(rasterPageHeight / scaleFactor), 14), 1);
		com.aspose.note.internal.imaging.Bitmap rasterBitmap = new com.aspose.note.internal.imaging.Bitmap(rasterBitmapWidth, rasterBitmapHeight);
		rasterBitmap.setResolution(options.getResolution(), options.getResolution());
		RasterGraphics graphics = GraphicsFactory.fromImage(rasterBitmap);
		try
		{
			// The white fill forms the background that the page content is painted over.
			graphics.fillRectangle(com.aspose.note.internal.imaging.Brushes.getWhite(), 0, 0, rasterBitmap.getWidth(), rasterBitmap.getHeight());
			new com.aspose.note.internal.rendering.LayoutPagePainter().paint(page, graphics);
		}
		finally
		{
			if (graphics != null)
			{
				graphics.dispose();
			}
		}
		
		return rasterBitmap;
	}
	
	private static void writeOneNote(Document document, OutputStream output, OneSaveOptions options) throws IOException
	{
		DocumentModel documentModel = createDocumentModel(document);
		// The serialized model is written with the password from the options.
		documentModel.getWriter().withPassword(options.getDocumentPassword()).writeTo(output);
	}
	
	private static void writeImages(Document document, OutputStream output, ImageSaveOptions options) throws IOException
	{
		ChildElementList pages = getLayoutPages(document, createPager(new UnsplitPageWriter(), options));
		// With no pages, nothing at all is written to the output.
		if (pages.getElements().size() == 0)
		{
			return;
		}
		
		Iterator iterator = pages.iterator();
		while (iterator.hasNext())
		{
			com.aspose.note.internal.layout.LayoutPage page = (com.aspose.note.internal.layout.LayoutPage)iterator.next();
			com.aspose.note.internal.imaging.Bitmap image = renderPage(page, options);
			try
			{
				com.aspose.note.internal.io.MemoryStream stream = new com.aspose.note.internal.io.MemoryStream();
				try
				{
					// Each page is encoded separately and appended to the same output in page
					// order, so several pages give consecutive images in one stream.
					image.save(stream, options.toImageFormat());
					// The stream is rewound before copying; otherwise the copy starts at the end
					// of the written data and copies nothing.
					stream.seek(0L, 0);
					StreamUtils.copy(stream, new com.aspose.note.internal.bridge.OutputStreamWrapper(output));
				}
				finally
				{
					stream.dispose();
				}
			}
			finally
			{
				if (image != null)
				{
					image.dispose();
				}
			}
		}
	}
	
	private static void writeHtml(Document document, OutputStream output, HtmlSaveOptions options)
	{
		// HTML reuses the PDF page splitter, copying only the page index, page count and fonts
		// subsystem. The font context is already set by save.
		PdfSaveOptions pdfOptions = new PdfSaveOptions();
		pdfOptions.setPageCount(options.getPageCount());
		pdfOptions.setPageIndex(options.getPageIndex());
		pdfOptions.setFontsSubsystem(options.getFontsSubsystem());
		PageRenderer pager = createPager(new PdfPageSplitWriter(pdfOptions), pdfOptions);
		com.aspose.note.internal.html.InMemoryDocument htmlOptions = options.toHtml5BuilderOptions(document);
		htmlOptions.setStandalone(false);
		ChildElementList pages = getLayoutPages(document, pager);
		com.aspose.note.internal.html.HtmlExporter.exportToStream(output, htmlOptions, pages.getElements());
	}
	
	private static void writeHtmlFile(final Document document, final String filePath, final HtmlSaveOptions options) throws FileNotFoundException
	{
		final PdfSaveOptions pdfOptions = new PdfSaveOptions();
		pdfOptions.setPageCount(options.getPageCount());
		pdfOptions.setPageIndex(options.getPageIndex());
		pdfOptions.setFontsSubsystem(options.getFontsSubsystem());
		
		// Here the font context is built from the copied PDF options, which carry the same fonts
		// subsystem as the HTML options.
		runWithFontContext(document, pdfOptions, new com.aspose.note.internal.foundation.ExceptionProducer<FileNotFoundException>()
		{
			public FileNotFoundException run()
			{
				PageRenderer pager = createPager(new PdfPageSplitWriter(pdfOptions), pdfOptions);
				com.aspose.note.internal.html.InMemoryDocument htmlOptions = options.toHtml5BuilderOptions(document);
				htmlOptions.setStandalone(false);
				ChildElementList pages = getLayoutPages(document, pager);
				com.aspose.note.internal.html.HtmlExporter.exportToFile(filePath, htmlOptions, pages.getElements());
				
				return null;
			}
			
			@Override
			public FileNotFoundException produce()
			{
				return run();
			}
		});
	}
	
	private static void writePdf(Document document, OutputStream output, PdfSaveOptions options) throws IOException
	{
		PageRenderer pager = createPager(new PdfPageSplitWriter(options), options);
		ChildElementList pages = getLayoutPages(document, pager);
		new PdfWriter(options).write(pages, output);
	}
	
	private static PageRenderer createPager(PageApplier writer, SaveOptions options)
	{
		PageRendererFactory pagerFactory = new PageRendererFactory(options, writer);
		// The resolver turns the factory, which pairs the options with the page writer, into a
		// pager.
		return new ProviderResolver().resolve(pagerFactory);
	}
	
	private static <T extends Exception> void runWithFontContext(Document document, SaveOptions saveOptions, com.aspose.note.internal.foundation.ExceptionProducer<T> action) throws T
	{
		// The old context is captured first so the finally block can restore it even on failure.
		// Without a fonts subsystem, the current context is used unchanged.
		FontResolver oldContext = document.getDocumentContext();
		try
		{
			if (saveOptions.getFontsSubsystem() != null)
			{
				FontResolver newContext = new FontResolver(saveOptions.getFontsSubsystem(), DocumentContextServices.create());
				document.setDocumentContext(newContext);
			}
			
			// An exception of type T comes back as a value and is thrown here, inside the try, so
			// the context is still restored.
			T exception = action.produce();
			if (exception != null)
			{
				throw exception;
			}
		}
		finally
		{
			document.setDocumentContext(oldContext);
		}
	}
}
