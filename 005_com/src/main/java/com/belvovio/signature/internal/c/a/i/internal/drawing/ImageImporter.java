/*
 * Loads the image that an element's xlink:href names from the document's streams and attaches it
 * to an ImageShape as DibBitmapData. Images whose file format is not one of three accepted codes
 * are re-encoded first. BitmapImage sources are rendered through BitmapRenderer, and other raster
 * images are saved as BMP with page settings from createImageOptions. Any runtime failure is
 * logged through Check.debug and leaves the shape with no image.
 */
package com.belvovio.signature.internal.c.a.i.internal.drawing;

import com.belvovio.signature.internal.components.graphics.imaging.BitmapImage;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.components.graphics.imaging.Rectangle;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.ImageShape;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibBitmapData;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.BmpOptions;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.DefaultPageOptions;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PageSettings;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.RenderModeOptions;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.ScaleOptions;
import com.belvovio.signature.internal.c.a.i.internal.graphics.BitmapRenderer;
import com.belvovio.signature.internal.components.graphics.imaging.internal.diagnostics.Check;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.components.graphics.imaging.internal.formats.RenderFormats;
import com.belvovio.signature.internal.opendocument.formulas.SvgTransformParser;
import com.belvovio.signature.internal.c.a.i.internal.opendocument.OdfDocument;
import com.belvovio.signature.internal.components.graphics.imaging.internal.xml.XmlAttributeNode;
import com.belvovio.signature.internal.system.io.MemoryStream;

public class ImageImporter extends ShapeImportTemplate {
	@Override
	protected void convertShape(OdfDocument document, ObjectNode node, XmlAttributeNode contentNode) {
		if (!(node instanceof ImageShape)) {
			return;
		}

		if (contentNode == null) {
			return;
		}

		ImageShape obj = (ImageShape) node;
		// The link is stored before loading, so the diagnostic message can still name the file if
		// loading fails.
		obj.setImageLink(SvgTransformParser.getAttributeValue(contentNode.getAttributes(), "xlink:href"));

		// failed stays true until the image is fully attached, so an exception of any kind, caught
		// or not, makes the finally block clear the image.
		boolean failed = true;
		try {
			MemoryStream imageStream = document.getStream(obj.getImageLink());

			// The RenderState passed to the loader is marked dirty before loading begins.
			final RasterImage sourceImage = RasterImage.loadAtOffset(imageStream, 0, new RenderState() {{
				setDirty(true);
			}});
			try {
				long fileFormat = sourceImage.getFileFormat();
				// Any other format is converted to a bitmap before it is embedded.
				if ((fileFormat != 2L)
						&& (fileFormat != 16L)
						&& (fileFormat != 8L)) {
					if (sourceImage instanceof BitmapImage) {
						// Bitmap sources are rendered over their full bounds in the default render
						// format, producing a new stream that replaces the original one.
						imageStream = BitmapRenderer.renderRegion((BitmapImage) sourceImage, sourceImage.getBounds(), RenderFormats.getDefault());
					} else {
						imageStream = new MemoryStream();

						BmpOptions options = new BmpOptions();
						// createImageOptions returns null for any format it does not map, and that
						// null is passed on as the page settings.
						options.setPageSettings(createImageOptions(sourceImage));
						sourceImage.saveToSource(imageStream, options, Rectangle.getEmpty());
						// The stream is rewound after writing, so its position is at the start
						// when it is attached.
						imageStream.setPosition(0);
					}
				}
			} finally {
				// The source image is closed whether or not conversion succeeds. imageStream
				// itself is not closed here, because it is what gets attached.
				sourceImage.close();
			}

			DibBitmapData bitmapData = new DibBitmapData();
			obj.setImage(bitmapData);
			// The image is attached before its stream is set, so if setBitmapStream throws, the
			// finally block removes the image again.
			bitmapData.setBitmapStream(imageStream);

			failed = false;
		} catch (RuntimeException ex) {
			// Runtime failures are logged with the link and the message instead of being rethrown.
			Check.debug(StringHelper.format("File:{0} Message:{1}", new Object[]{obj.getImageLink(), ex.getMessage()}));
		} finally {
			if (failed) {
				obj.setImage(null);
			}
		}
	}

	/**
	 * Chooses page options from the source file format. Each of three formats maps to its own
	 * PageSettings subtype, sized to the image's width and height, and any other format yields
	 * null.
	 */
	private static PageSettings createImageOptions(RasterImage sourceImage) {
		long fileFormat = sourceImage.getFileFormat();

		PageSettings imageOptions = null;
		if (fileFormat == 32768L) {
			imageOptions = new RenderModeOptions();
		} else if (fileFormat == 4096L) {
			imageOptions = new DefaultPageOptions();
		} else if (fileFormat == 16384L) {
			imageOptions = new ScaleOptions();
		}

		if (imageOptions != null) {
			imageOptions.setPageWidth(sourceImage.getWidth());
			imageOptions.setPageHeight(sourceImage.getHeight());
		}

		return imageOptions;
	}
}
