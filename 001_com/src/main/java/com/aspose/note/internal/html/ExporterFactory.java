/*
 * Builds a DocumentExporter from export options and either an output stream or a file name. Every
 * overload ends in the ExporterSettings form. The shorter overloads fill in an empty title and a
 * null node filter, and the stream and file forms wrap their inputs in ExporterSettings along with
 * the title and filter. A final switch on the document type code then picks the exporter class.
 */
package com.aspose.note.internal.html;

import com.aspose.note.internal.model.NodeFilter;
import com.aspose.note.internal.export.BasicExporter;
import com.aspose.note.internal.export.DocumentExporter;
import com.aspose.note.internal.export.ExportOptions;
import com.aspose.note.internal.export.ExporterSettings;
import com.aspose.note.internal.core.EnumHelper;
import com.aspose.note.internal.core.StringHelper;
import com.aspose.note.system.exceptions.ArgumentException;
import com.aspose.note.system.exceptions.NotSupportedException;

import java.io.OutputStream;

public class ExporterFactory
{
	public static DocumentExporter createExporter(ExportOptions exportOptions, OutputStream stream)
	{
		return createExporter(exportOptions, stream, StringHelper.EMPTY, null);
	}

	public static DocumentExporter createExporter(ExportOptions exportOptions, String filename)
	{
		return createExporter(exportOptions, filename, StringHelper.EMPTY, null);
	}

	public static DocumentExporter createExporter(ExportOptions exportOptions, OutputStream stream, String title)
	{
		return createExporter(exportOptions, stream, title, null);
	}

	public static DocumentExporter createExporter(ExportOptions exportOptions, String filename, String title)
	{
		return createExporter(exportOptions, filename, title, null);
	}

	public static DocumentExporter createExporter(ExportOptions exportOptions, OutputStream stream, String title, NodeFilter nodeFilter)
	{
		// The settings carry the target, title and filter together, so the type switch below only
		// needs this one object.
		ExporterSettings options = new ExporterSettings(exportOptions, stream);
		options.setTitle(title);
		options.setNodeFilter(nodeFilter);
		return createExporter(options);
	}

	public static DocumentExporter createExporter(ExportOptions exportOptions, String filename, String title, NodeFilter nodeFilter)
	{
		ExporterSettings options = new ExporterSettings(exportOptions, filename);
		options.setTitle(title);
		options.setNodeFilter(nodeFilter);
		return createExporter(options);
	}

	public static DocumentExporter createExporter(ExporterSettings exportOptions)
	{
		// Type code 0 yields an HtmlDocumentExporter and code 1 a BasicExporter. Any other code
		// throws NotSupportedException, whose message gives the DocumentType name for that code.
		switch (exportOptions.getDocumentType())
		{
			case 0:
			{
				return new HtmlDocumentExporter(exportOptions);
			}
			case 1:
			{
				return new BasicExporter(exportOptions);
			}
			default:
			{
				throw new NotSupportedException(
						StringHelper.format("Document type '{0}' is not supported.",
								EnumHelper.getName(DocumentType.class, exportOptions.getDocumentType())));
			}
		}
	}

	/**
	 * Accepts only mode codes 0 and 2. Any other code throws ArgumentException, whose message
	 * names the option and the ExportOptionMode names for 0 and 2.
	 */
	private static void validateExportOption(int option, String name)
	{
		if (option != 2 && option != 0)
		{
			throw new ArgumentException(
					StringHelper.format("Inconsistent export option for {0}. It should be {1} either {2}", name,
							EnumHelper.getName(ExportOptionMode.class,
									0L),
							EnumHelper.getName(ExportOptionMode.class, 2L)));
		}
	}
}
