/*
 * Prints a Document through the Java print service API. print picks a service that accepts
 * printable data, preferring the default one, and submits a Printable with request attributes
 * taken from the print options. The service then calls printPage for each page index. The first
 * call lays out all pages for the imageable area and caches them, and a job listener drops the
 * cache when the job completes, fails or is canceled. Each page is rendered to a bitmap and passed
 * through BMP bytes into a BufferedImage that fills the imageable area.
 */
package com.aspose.note;

import com.aspose.note.internal.io.MemoryStream;
import com.aspose.note.internal.layout.LayoutPage;
import com.aspose.note.system.drawing.ImageFormat;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.Attribute;
import javax.print.attribute.HashDocAttributeSet;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttribute;
import javax.print.attribute.standard.DocumentName;
import javax.print.attribute.standard.JobName;
import javax.print.attribute.standard.PageRanges;
import javax.print.event.PrintJobEvent;
import javax.print.event.PrintJobListener;

class DocumentPrinter
{
	private final Document document;
	private final PrintOptions options;
	/**
	 * Cached layout pages for the current job; this is null before the first printPage call and
	 * after the job ends.
	 */
	private List<LayoutPage> pages;
	
	public DocumentPrinter(Document document, PrintOptions options)
	{
		this.document = document;
		this.options = options;
	}
	
	public void print() throws PrintException
	{
		DocFlavor.SERVICE_FORMATTED docFlavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
		
		PrintService[] availableServices = PrintServiceLookup.lookupPrintServices(docFlavor, options.getPrinterSettings());
		// When no service matches, a PrintException is thrown before any job is created.
		if (availableServices.length == 0)
		{
			throw new PrintException(ResourceStrings.decode(new byte[]{}));
		}
		
		// Falls back to the first matching service when the default service is not among them.
		PrintService printService = availableServices[0];
		PrintService defaultService = PrintServiceLookup.lookupDefaultPrintService();
		Iterator iterator = Arrays.asList(availableServices).iterator();
		while (iterator.hasNext())
		{
			PrintService s = (PrintService)iterator.next();
			if (s.equals(defaultService))
			{
				printService = s;
				break;
			}
		}
		
		DocPrintJob printJob = printService.createPrintJob();
		printJob.addPrintJobListener(new PrintJobListener()
		{
			public void printDataTransferCompleted(PrintJobEvent pje)
			{
			}
			
			public void printJobCompleted(PrintJobEvent pje)
			{
				clearPages();
			}
			
			public void printJobFailed(PrintJobEvent pje)
			{
				clearPages();
			}
			
			public void printJobCanceled(PrintJobEvent pje)
			{
				clearPages();
			}
			
			public void printJobNoMoreEvents(PrintJobEvent pje)
			{
			}
			
			public void printJobRequiresAttention(PrintJobEvent pje)
			{
			}
			
			private void clearPages()
			{
				pages = null;
			}
		});
		
		HashDocAttributeSet attributes = new HashDocAttributeSet();
		// When a document name is set, it names both the document and the job.
		if (options.getDocumentName() != null)
		{
			attributes.add(new DocumentName(options.getDocumentName(), Locale.getDefault()));
		}
		
		SimpleDoc simpleDoc = new SimpleDoc(new Printable()
		{
			@Override
			public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) throws java.awt.print.PrinterException
			{
				return printPage(graphics, pageFormat, pageIndex);
			}
		}, docFlavor, attributes);
		HashPrintRequestAttributeSet requestAttributes = new HashPrintRequestAttributeSet();
		// The settings are copied into an Attribute array so that only request-level attributes
		// are picked out; other kinds are skipped.
		Object[] settingsArray = options.getPrinterSettings().toArray();
		Attribute[] attributesCopy = new Attribute[settingsArray.length];
		System.arraycopy(settingsArray, 0, attributesCopy, 0, settingsArray.length);
		Attribute[] attributeArray = attributesCopy;
		for (Attribute attr : attributeArray)
		{
			if (attr instanceof PrintRequestAttribute)
			{
				requestAttributes.add(attr);
			}
		}
		
		if (options.getDocumentName() != null)
		{
			requestAttributes.add(new JobName(options.getDocumentName(), Locale.getDefault()));
		}
		
		// The range is already applied when pages are built from the printer settings, so keeping
		// it here would make the service filter the narrowed page list again.
		if (requestAttributes.containsKey(PageRanges.class))
		{
			requestAttributes.remove(PageRanges.class);
		}
		
		printJob.print(simpleDoc, requestAttributes);
	}
	
	private int printPage(Graphics graphics, PageFormat pageFormat, int pageIndex) throws java.awt.print.PrinterException
	{
		// Layout runs once per job, on the first callback, because the page size is known only
		// from the PageFormat the service passes in.
		if (pages == null)
		{
			pages = new LinkedList<LayoutPage>(DocumentExporter.getPageList(document, options, new PageSetup(new com.aspose.note.internal.imaging.SizeF((float)pageFormat.getImageableWidth(), (float)pageFormat.getImageableHeight()), com.aspose.note.internal.paging.PageDefaults.create())));
		}
		
		// An index past the last page returns NO_SUCH_PAGE, which ends the document for the
		// service.
		if (pageIndex < pages.size())
		{
			try
			{
				com.aspose.note.internal.imaging.Bitmap rasterImage = DocumentExporter.renderPage(pages.get(pageIndex), options);
				try
				{
					Graphics2D graphics2D = (Graphics2D)graphics;
					// After this translation, drawing at 0,0 puts the image at the top left corner
					// of the imageable area.
					graphics2D.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
					
					BufferedImage image = null;
					MemoryStream imageStream = new MemoryStream();
					try
					{
						rasterImage.save(imageStream, ImageFormat.getBmp());
						// The stream is rewound so ImageIO reads the BMP data from its start.
						imageStream.seek(0L, 0);
						
						try
						{
							image = ImageIO.read(imageStream.toInputStream());
						}
						catch (IOException exception)
						{
							// A read failure is reported as a PrinterException, as the Printable
							// contract requires.
							throw new java.awt.print.PrinterException(ResourceStrings.decode(new byte[]{}));
						}
					}
					finally
					{
						if (imageStream != null)
						{
							imageStream.dispose();
						}
					}
					
					// The image is scaled to exactly the imageable width and height, each
					// truncated to an int.
					graphics2D.drawImage(image, 0, 0, (int)pageFormat.getImageableWidth(), (int)pageFormat.getImageableHeight(), null);
				}
				finally
				{
					if (rasterImage != null)
					{
						rasterImage.dispose();
					}
				}
			}
			finally
			{
				// This runs after every page, whether rendering succeeded or threw.
				System.gc();
				System.runFinalization();
			}
			
			return Printable.PAGE_EXISTS;
		}
		else
		{
			return Printable.NO_SUCH_PAGE;
		}
	}
}
