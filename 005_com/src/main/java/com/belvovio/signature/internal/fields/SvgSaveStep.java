/*
 * Writes pages into one SVG document. populateProperties builds the render options from the save
 * options and opens an SvgWriter, writeStream adds each page to it, and createResult closes the
 * document and returns the image/svg+xml content type. The writer is created only in
 * populateProperties, so that call must come before the other two.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Page;
import com.belvovio.signature.internal.pdf.Page3;
import com.belvovio.signature.internal.pdf.SaveProperties;
import com.belvovio.signature.internal.pdf.SvgRenderOptions;
import com.belvovio.signature.internal.pdf.SvgWriter;

final class SvgSaveStep extends DocumentSaver
{
	
	
	private SvgWriter writer;
	
	
	@Override protected final void populateProperties(ShapeLayoutContext context, SaveProperties properties) throws Exception
	{
		ExportOptions exportOptions;
		SvgRenderOptions svgRenderOptions = null;
		if ((exportOptions = Adapters.tryCast(context.saveOptions, ExportOptions.class)) != null)
		{
			svgRenderOptions = exportOptions.createExporter(context.owner);
		}
		
		ImageSaveOptions imageSaveOptions;
		// This check runs after the ExportOptions cast, so when the save options match both types,
		// the options built here replace the earlier ones.
		if ((imageSaveOptions = Adapters.tryCast(context.saveOptions, ImageSaveOptions.class)) != null)
		{
			svgRenderOptions = imageSaveOptions.createExporter(context.owner.getSource(), context.owner.getContext());
		}
		
		if (svgRenderOptions == null)
			throw new IllegalArgumentException("Unexpected type of SaveOptions.");
		
		svgRenderOptions.setResourceBaseUri(properties.getResourceBaseUri());
		configureOutput(svgRenderOptions, context.outputPath);
		writer = new SvgWriter(context.documentModel, svgRenderOptions);
		writer.startDocument();
	}
	
	
	@Override protected final void writeStream(Page3 source) throws Exception
	{
		writer.writePage((Page)source);
	}
	
	
	@Override protected final ContentTypeHolder createResult() throws Exception
	{
		writer.endDocument();
		return new ContentTypeHolder("image/svg+xml");
	}
	
	
}
