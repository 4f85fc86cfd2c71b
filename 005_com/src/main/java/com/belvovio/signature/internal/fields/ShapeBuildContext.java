/*
 * Bundles what a shape tree builder needs: the document, a record index, an item list, an optional
 * size counter and an error handler. The four-argument constructor leaves counter null and is used
 * when reading; the write path passes a counter. log hands a message to the error handler with the
 * fixed value 10.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.SizeCounter;

final class ShapeBuildContext
{
	DrawingDocument document; 
	OfficeArtRecordIndex recordIndex; 
	ItemList items; 
	SizeCounter counter; 
	private ErrorHandler errorHandler;

	ShapeBuildContext(DrawingDocument document, OfficeArtRecordIndex recordIndex, ItemList items, ErrorHandler errorHandler)
	{
		this.document = document; 
		this.recordIndex = recordIndex; 
		this.items = items; 
		this.errorHandler = errorHandler;
	}
	
	ShapeBuildContext(DrawingDocument document, OfficeArtRecordIndex recordIndex, ItemList items, SizeCounter counter, ErrorHandler errorHandler)
	{
		this.document = document; 
		this.recordIndex = recordIndex; 
		this.items = items; 
		this.counter = counter;
		this.errorHandler = errorHandler;
	}
	
	final void log(String msg)
	{
		ShapeUtils.report(this.errorHandler, 10, msg, new Object[0]);
	}

}
