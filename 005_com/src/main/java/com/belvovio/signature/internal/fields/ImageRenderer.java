/*
 * Writes shapes to the WriterBase layout as linked images, exported vector or text-box content, or
 * rendered images, and wraps each in a hyperlink when the shape has an href. emitShape chooses the
 * path per shape. getScaledImageSrc and getImageSrc render images for scaled and fill-based uses
 * through the same ShapeImageRenderer. lastFrame is kept across calls, so consecutive shapes from
 * one paragraph share a single frame.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.ImageTypeHelper;
import com.belvovio.signature.internal.pdf.Options2;
import com.belvovio.signature.internal.common.SizeF;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class ImageRenderer
{
	private WriterBase layout;

	private HyperlinkWriter2 hyperlinks;

	private ImageExportOptions renderOptions;

	/**
	 * Created lazily on the first getScaledImageSrc call, then reused with only its scale
	 * overwritten.
	 */
	private ImageExportOptions scaledOptions;

	private ImageStore imageCache;

	private boolean linksEnabled;

	private DocumentExporter shapeWriter;

	/**
	 * The paragraph that last began a frame; a frame is not begun again while it stays the same.
	 */
	private Paragraph2 lastFrame;

	private ShapeImageRenderer imageWriter;

	ImageRenderer(WriterBase layout, HyperlinkWriter2 hyperlinks, ImageExportOptions renderOptions, ImageStore imageCache, boolean linksEnabled, Options2 options, boolean enableSVG, boolean allowVector)
	{
		this.layout = layout;
		this.hyperlinks = hyperlinks;
		this.renderOptions = renderOptions;
		this.imageCache = imageCache;
		this.linksEnabled = linksEnabled;
		this.imageWriter = new ShapeImageRenderer(this.imageCache, enableSVG);
		this.shapeWriter = new DocumentExporter(allowVector, options);
	}

	/**
	 * isOpen is true only if this call opened the link, so only those links are closed at the end;
	 * a link already open beforehand is left open.
	 */
	final void emitShape(ShapeBase shape) throws Exception
	{
		Paragraph2 paraFrame;

		boolean isOpen = StringHelper2.isNotNullOrEmpty(shape.getHRef()) && hyperlinks.openLink(shape.getHRef(), shape
			.getTarget(), false, false);
		boolean mustAddFrame = false;
		// A frame begins only for wrapped shapes with horizontal position 3 whose paragraph has no
		// shading entries and differs from lastFrame.
		if (ShapeProcessor.isWrapped(shape) && shape.getRelativeHorizontalPosition() == 3)
		{
			paraFrame = (Paragraph2) shape.getRootParent();
			mustAddFrame = paraFrame.getShading().getCount() == 0 && (lastFrame == null || lastFrame != paraFrame);
			if (mustAddFrame)
			{

				layout.beginFrame(paraFrame.getTabs().getOwner().getTextBox());
				lastFrame = paraFrame;
			}

		}

		boolean mustRender = false;

		// Node type 18 takes the linked-image path when links are enabled and the image data is a
		// link; its URI comes from imageCache by source name instead of being rendered.
		if (shape.getNodeType() == 18)
		{
			DrawingShape drawShape = (DrawingShape) shape;
			mustRender = linksEnabled && drawShape.getImageData() != null && drawShape.getImageData().isLink();
		}

		if (mustRender == true)
		{
			ShapeWrapper4 wrap;
			wrap = shape.createView();
			this.layout.writeImage(shape, isOpen, imageCache.getImageUri(((DrawingShape) shape).getImageData()
				.getSourceFullName()), wrap.getBounds(), wrap.getColorInfo());
		}
		else
		{
			boolean mustExport = false;
			// Shape type 202 is exported when exportTextBoxes is set, and type 75 when
			// imageExportMode is 1 and its image is a vector type; everything else is rendered.
			if (shape.getShapeType() == 202 && this.renderOptions.exportTextBoxes)
			{
				mustExport = true;
			}
			else if (shape.getShapeType() == 75 && this.renderOptions.imageExportMode == 1)
			{
				mustExport = ImageTypeHelper.isVectorImage(((DrawingShape) shape).getImageData().getImageTypeCode());
			}

			if (mustExport)
			{
				ExportResult info = this.shapeWriter.export(shape);
				this.layout.writeExportedShape(shape, info.getContent(), info.getTree());
			}
			else
			{
				RenderResult imageRender = this.imageWriter.render(shape, this.renderOptions);
				this.layout.writeImage(shape, isOpen, imageRender.getSrc(), imageRender.getBounds(), imageRender
					.getColorInfo());
			}

		}

		if (isOpen)
		{
			this.hyperlinks.closeLink();
		}
	}

	final String getScaledImageSrc(DrawingShape shape, double scale) throws Exception
	{
		if (this.scaledOptions == null)
		{
			this.scaledOptions = this.renderOptions.copy();
			this.scaledOptions.useScale = true;
		}

		// The requested scale is divided by the shape height, so scale 48 for a shape 24 high
		// gives 2.0.
		this.scaledOptions.scale = (float) scale / SizeF.getHeight(shape.getSizeInfo().getSize());
		RenderResult render = this.imageWriter.render(shape, this.scaledOptions);
		return render.getSrc();
	}

	/**
	 * Returns null when the fill has no image bytes, for fill kinds other than 1 to 3, and when
	 * the byte type is not detected.
	 */
	final String getImageSrc(DrawingShape shape) throws Exception
	{
		if (shape.getFillFormat().getImageBytes() == null)
		{
			return null;
		}
		else
		{
			switch (shape.getFillFormat().getImageKind())
			{
				case 1:
					// Kind 1 renders a clone without children, resized to 24 by 24, so the shape
					// itself is not changed.
					DrawingShape listDrawShape = (DrawingShape) shape.cloneNode(false);
					listDrawShape.setHeightValue(24.0D);
					listDrawShape.setWidthValue(24.0D);
					RenderResult result = this.imageWriter.render(listDrawShape, this.renderOptions);
					return result.getSrc();
				case 2:
				case 3:
					int imageType = ImageTypeHelper.detectImageType(shape.getFillFormat().getImageBytes());
					// A detected type of 0 breaks out of the switch and yields null.
					if (imageType == 0)
					{
						break;
					}

					return this.imageWriter.renderImageBytes(shape.getFillFormat().getImageBytes(), shape, imageType, this.renderOptions
						.bulletImageMode);
				default:
                    break;
			}

			return null;
		}
	}
}
