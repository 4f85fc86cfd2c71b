/*
 * Reads a document from a byte stream through an OdfDocument reader and copies its metadata,
 * width, height and page count into final fields. It then builds one OdfPageImage per page index,
 * all sharing that reader. Width and height return these stored document values instead of the
 * base class's page-0 values. Bits-per-pixel and caching queries throw NotSupportedException.
 * Object nodes come from the first page only.
 */
package com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.DocumentProperties;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.core.graphics.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.c.a.i.internal.opendocument.OdfDocument;
import com.belvovio.signature.internal.c.a.i.internal.opendocument.OdfPageImage;
import com.belvovio.signature.internal.c.a.i.internal.opendocument.PageSource;
import com.belvovio.signature.internal.system.io.ByteStream;

public class OpenDocumentImage extends MultiPageImage implements PageSource
{
	private final int width;
	private final int height;
	private final int pageCount;
	private final DocumentProperties documentInfo;
	private final OdfDocument headerReader;
	private final OdfPageImage[] pages;

	public OpenDocumentImage(ByteStream stream)
	{
		// The image's data stream is an OffsetStream wrapper, while the header reader below loads
		// from the unwrapped stream.
		setDataStream(new OffsetStream(stream));

		headerReader = new OdfDocument();
		headerReader.load(stream);
		documentInfo = headerReader.getMetadata();
		width = headerReader.getWidth();
		height = headerReader.getHeight();
		pageCount = headerReader.getPageCount();

		// Page i gets the shared reader and its index, so a page reads its content through the
		// same loaded document.
		pages = new OdfPageImage[pageCount];
		for (int i = 0; i < pageCount; i++)
		{
			pages[i] = new OdfPageImage(headerReader, i);
		}
	}

	@Override
	public long getFileFormat()
	{
		return 131072L;
	}

	@Override
	public boolean isCached()
	{
		throw new NotSupportedException();
	}

	@Override
	public int getBitsPerPixel()
	{
		throw new NotSupportedException();
	}

	@Override
	public int getWidth()
	{
		return width;
	}

	@Override
	public int getHeight()
	{
		return height;
	}

	@Override
	public int getPageCount()
	{
		return pageCount;
	}

	@Override
	public RasterImage[] getPages()
	{
		return pages;
	}

	@Override
	public ObjectNode[] getObjectNodes()
	{
		// Returns null when the document has no pages; otherwise it returns only page 0's nodes.
		return (pages != null && pages.length > 0) ? pages[0].getObjectNodes() : null;
	}
}
