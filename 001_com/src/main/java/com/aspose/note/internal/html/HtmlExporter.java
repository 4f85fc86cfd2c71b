/*
 * Static entry points that render a list of pages through a DocumentWriter, to a stream or to a
 * file. An option-based export gets its exporter from ExporterFactory, copies settings from the
 * ExportOptions into a ConversionOptions and calls save. The exporter is disposed in a finally
 * block, so it is released even when saving throws. The option-free exportToFile overloads instead
 * build a TargetWriter over an InMemoryDocument target and call exportTo with no
 * ConversionOptions.
 */
package com.aspose.note.internal.html;

import com.aspose.note.internal.model.NodeFilter;
import com.aspose.note.internal.export.DocumentExporter;
import com.aspose.note.internal.export.ExportOptions;
import com.aspose.note.internal.export.ExportTarget;
import com.aspose.note.internal.export.TargetWriter;
import com.aspose.note.internal.core.StringHelper;
import com.aspose.note.internal.fixed2float.ConversionOptions;
import com.aspose.note.internal.fixed2float.DocumentWriter;

import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.util.List;

public class HtmlExporter
{
	public static void exportToStream(OutputStream stream, ExportOptions exportOptions, List<com.aspose.note.internal.model.Page> pages)
	{
		// Forwards with a null node filter; the four-argument overload then supplies an empty
		// title.
		exportToStream(stream, exportOptions, pages, null);
	}

	public static void exportToStream(OutputStream stream, ExportOptions exportOptions, List<com.aspose.note.internal.model.Page> pages, String title, NodeFilter nodeFilter)
	{
		DocumentExporter exporter = ExporterFactory.createExporter(exportOptions, stream, title, nodeFilter);
		try
		{
			DocumentWriter documentWriter = new DocumentWriter();

			ConversionOptions options = new ConversionOptions();

			// Fixed layout maps to page mode 0, flowing layout to 1.
			options.setPageMode(exportOptions.isFixedLayout() ? 0 : 1);
			options.setStandalone(true);
			options.setVersion(1);
			options.setStyleOptions(exportOptions.getStyleOptions());
			options.setPageIndex(exportOptions.getPageIndex());
			options.setResourceSaver(exportOptions.getResourceSaver());

			// Only six settings are copied in the stream paths. Image format, font format, CSS
			// prefix and the font flags are set only in the option-based file export.
			documentWriter.save(pages, exporter, options);
		}
		finally
		{
			// Runs on both normal and exceptional exit, so the exporter's dispose is reached even
			// if conversion throws.
			if (exporter != null)
				exporter.dispose();
		}
	}

	public static void exportToFile(String filename, ExportOptions exportOptions, List<com.aspose.note.internal.model.Page> pages)
	{
		exportToFile(filename, exportOptions, pages, null);
	}

	public static void exportToStream(OutputStream stream, ExportOptions exportOptions, List<com.aspose.note.internal.model.Page> pages, NodeFilter nodeFilter)
	{
		DocumentExporter exporter = ExporterFactory.createExporter(exportOptions, stream, StringHelper.EMPTY, nodeFilter);
		try
		{
			DocumentWriter documentWriter = new DocumentWriter();

			ConversionOptions options = new ConversionOptions();

			options.setPageMode(exportOptions.isFixedLayout() ? 0 : 1);
			options.setStandalone(true);
			options.setVersion(1);
			options.setStyleOptions(exportOptions.getStyleOptions());
			options.setPageIndex(exportOptions.getPageIndex());
			options.setResourceSaver(exportOptions.getResourceSaver());

			documentWriter.save(pages, exporter, options);
		}
		finally
		{
			if (exporter != null)
				exporter.dispose();
		}
	}

	public static void exportToFile(String filename, ExportOptions exportOptions, List<com.aspose.note.internal.model.Page> pages, NodeFilter nodeFilter)
	{
		// The file name goes to ExporterSettings instead of a stream, and the title is fixed to
		// the empty string.
		DocumentExporter exporter = ExporterFactory.createExporter(exportOptions, filename, StringHelper.EMPTY, nodeFilter);
		try
		{
			DocumentWriter documentWriter = new DocumentWriter();

			ConversionOptions options = new ConversionOptions();

			options.setPageMode(exportOptions.isFixedLayout() ? 0 : 1);
			options.setStandalone(true);
			// This call takes the page mode straight from exportOptions and replaces the value
			// derived from isFixedLayout two lines above.
			options.setPageMode(exportOptions.getPageMode());
			options.setVersion(1);
			// Likewise the version from exportOptions replaces the preset 1.
			options.setVersion(exportOptions.getVersion());
			options.setImageFormat(exportOptions.getImageFormat());
			options.setFontFormat(exportOptions.getFontFormat());
			options.setResourceSaver(exportOptions.getResourceSaver());
			options.setStyleOptions(exportOptions.getStyleOptions());
			options.setCssPrefix(exportOptions.getCssPrefix());
			options.setEmbedFonts(exportOptions.isEmbedFonts());
			// Fonts go to separate files only for flowing layout without embedding. For example,
			// isFixedLayout false and isEmbedFonts false give true, and every other combination
			// gives false.
			options.setSeparateFonts(!exportOptions.isFixedLayout() && !exportOptions.isEmbedFonts());
			options.setPageIndex(exportOptions.getPageIndex());

			documentWriter.save(pages, exporter, options);
		}
		finally
		{
			if (exporter != null)
				exporter.dispose();
		}
	}

	public static void exportToFile(String filename, List<com.aspose.note.internal.model.Page> pages) throws FileNotFoundException
	{
		exportToFile(filename, pages, null);
	}

	public static void exportToFile(String filename, List<com.aspose.note.internal.model.Page> pages, NodeFilter nodeFilter) throws FileNotFoundException
	{
		// The target pairs an InMemoryDocument, an ExportOptions built with code 1, with the file
		// name, and the node filter is passed to the TargetWriter.
		TargetWriter exporter = new TargetWriter(new ExportTarget(new InMemoryDocument(), filename), nodeFilter);
		try
		{
			DocumentWriter documentWriter = new DocumentWriter();

			// exportTo takes no ConversionOptions, so none of the option mapping above applies on
			// this path.
			documentWriter.exportTo(pages, exporter);
		}
		finally
		{
			if (exporter != null)
				exporter.dispose();
		}
	}
}
