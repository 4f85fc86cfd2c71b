/*
 * Computes and attaches a text watermark for images in an evaluation state. layoutWatermark uses
 * the image's evaluation state and the license type to decide whether a watermark applies. When it
 * does, it fills single-element output arrays with the text lines, box size, font, line metrics,
 * per-line positions, and fill and outline colors. These values come from built-in defaults or
 * from watermark data attached to the image's tag. applyWatermark passes holder arrays to
 * layoutWatermark and, when it returns true, builds a record of a sized box plus one text record
 * per line and sets it on the point element.
 */
package com.belvovio.signature.internal.watermark;

import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PageSettings;
import com.belvovio.signature.internal.common.api.imaging.internal.drawing.Font;
import com.belvovio.signature.internal.common.api.imaging.internal.drawing.FormatProvider;
import com.belvovio.signature.internal.common.api.imaging.internal.drawing.BorderSource2;
import com.belvovio.signature.internal.common.api.imaging.internal.drawing.Color;
import com.belvovio.signature.internal.drawing2.PointElement;
import com.belvovio.signature.internal.drawing2.EmfRecord;
import com.belvovio.signature.internal.drawing2.PixelUtils;
import com.belvovio.signature.internal.common.api.imaging.internal.metafile.TextRecord;
import com.belvovio.signature.internal.c.a.i.internal.fontprovider.SystemFontProvider;
import com.belvovio.signature.internal.common.api.imaging.internal.encoding.AsciiEncoding;
import com.belvovio.signature.internal.common.api.imaging.internal.environment.StringAssigner;
import com.belvovio.signature.internal.environment.SpecialFolders;
import com.belvovio.signature.internal.common.api.imaging.internal.geometry.BezierPoint;
import com.belvovio.signature.internal.common.api.imaging.internal.geometry.RenderContext;
import com.belvovio.signature.internal.common.api.imaging.internal.geometry.ImageRect;
import com.belvovio.signature.internal.c.a.i.internal.bytes.License2;
import com.belvovio.signature.internal.c.a.i.internal.bytes.LicenseType;
import com.belvovio.signature.internal.common.api.imaging.internal.evaluation.TypeInfo;
import com.belvovio.signature.internal.common.api.imaging.internal.evaluation.Assignment;
import com.belvovio.signature.internal.common.api.imaging.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.common.api.imaging.internal.Exceptions.NotSupportedException;

/**
 * Evaluation watermark.
 */
public class EvaluationWatermark  {

    /**
     * Returns false and clears every output slot unless the state is 0 with a license type other
     * than Licensed, or the state is 1; otherwise it fills index 0 of each output array. Each
     * array needs at least one element, and renderContext[0] must be non-null because measurements
     * are copied into it rather than replacing it.
     */
    public  static boolean layoutWatermark(RenderContext context, RasterImage rasterImage, Color color, String[][] strings, int[] width, int[] height, Font[] font, RenderContext[] renderContext, BezierPoint[][] bezierPoints, Color[] color2, Color[] color3) {
		int systemImageEvaluationState = TypeInfo.getEvaluationState(rasterImage);
		if (!((systemImageEvaluationState == 0 && License2.getLicenseType() != LicenseType.Licensed)
				|| systemImageEvaluationState == 1)) {
			strings[0] = null;
			width[0] = 0;
			height[0] = 0;
			font[0] = null;
			RenderContext.EMPTY.copyTo(renderContext[0]);
			bezierPoints[0] = null;
			color2[0] = Color.EMPTY;
			color3[0] = Color.EMPTY;
			return false;
		}
		// The default font size is a fraction of the target height: 800 high gives 800/80 = 10,
		// while below 300 the larger fraction applies, so 200 high gives 200/20 = 10 as well.
		float size = context.getHeight() / (float)80;
		if (context.getHeight() < 300) size = context.getHeight() / (float)20;
		strings[0] = (String[])( new String[]{"Evaluation only.","Created with Aspose.Imaging.","Copyright 2010-2018 Example Corp." });
		String family = "Arial";
		int verticalAlignment = 0;
		width[0] = 0;
		height[0] = 0;
		int horizontalAlignment = 0;
		// Only state 1 reads stored watermark data; when none is found, the default text, font and
		// zero box size remain.
		if (systemImageEvaluationState == 1) {
			Assignment watermarkData = TypeInfo.getEvaluationData(rasterImage.getTag());
			if (watermarkData != null) {
				// Watermark text and font name are stored XOR-encoded
				int xorKey = 417;
				byte[] textBytes = watermarkData.textBytes;
				byte[] xDat = new byte[textBytes.length];
				for (int i = 0; i < textBytes.length; i++) {
					xDat[i] = (byte) (textBytes[i] & 0xff ^ xorKey);
				}
				strings[0] = StringAssigner.parse(AsciiEncoding.getInstance().getString(xDat), new String[] { SpecialFolders.getDefaultValue() }, 0);
				size = watermarkData.fontSize;
				byte[] fontBytes = watermarkData.fontBytes;
				xDat = new byte[fontBytes.length];
				for (int i = 0; i < fontBytes.length; i++) {
					xDat[i] = (byte) (fontBytes[i] & 0xff ^ xorKey);
				}
				family = AsciiEncoding.getInstance().getString(xDat);
				verticalAlignment = watermarkData.verticalAlign;
				// The stored box size is capped at the target size, each dimension separately.
				width[0] = watermarkData.width < TypeHelper.clampToInt(context.getWidth())
						? (watermarkData.width)
						: TypeHelper.clampToInt(context.getWidth());
				height[0] = watermarkData.height < TypeHelper.clampToInt(context.getHeight())
						? (watermarkData.height)
						: TypeHelper.clampToInt(context.getHeight());
				horizontalAlignment = watermarkData.horizontalAlign;
				// When the stored width reaches or exceeds the target width, the font shrinks by
				// the same ratio: a stored 1000 on a 500-wide target gives width 500 and halves
				// the size.
				if (watermarkData.width >= TypeHelper.clampToInt(context.getWidth())) {
					size *= (float)(width[0]) / watermarkData.width;
				}
			}
		}
		font[0] = SystemFontProvider.getInstance()
				.createFont(family, size, 0);
		// Only the first line is measured, and its height serves as the line spacing for every
		// line.
		font[0].measureText(strings[0][0]).copyTo(renderContext[0]);
		bezierPoints[0] = new BezierPoint[strings[0].length];
		// With both alignments 0, lines start half a line height from the left and one line height
		// down, and each next line sits one line height lower.
		if (verticalAlignment == 0 && horizontalAlignment == 0) {
			float halfRenderContextHeight = (float)(renderContext[0].getHeight() / (float)(2));
			BezierPoint currentPoint = new BezierPoint(halfRenderContextHeight, renderContext[0].getHeight());
			BezierPoint curPos = new BezierPoint(currentPoint.getX(), currentPoint.getY());
			for (int i = 0; i < strings[0].length; i++) {
				bezierPoints[0][i] = new BezierPoint(curPos.getX(), curPos.getY());
				curPos.setY(curPos.getY() + renderContext[0].getHeight());
			}
		} else {
			float verticalOffset = 0;
			switch (verticalAlignment) {
				case 1:
					// Centers the whole block vertically: a 100-high box with three 20-high lines
					// gives (100 - 60) / 2 = 20.
					verticalOffset = (float)((height[0] - renderContext[0].getHeight() * strings[0].length) / (float)(2));
					break;
				case 2:
					// Bottom alignment places the block so its last line ends at the box bottom.
					verticalOffset = (float)(height[0] - renderContext[0].getHeight() * strings[0].length);
					break;
				default:
					break;
			}
			BezierPoint currentPoint = new BezierPoint(0.0F, renderContext[0].getHeight());
			BezierPoint curPos = new BezierPoint(currentPoint.getX(), (float)(currentPoint.getY() + verticalOffset));
			for (int i = 0; i < strings[0].length; i++) {
				float lineWidth = font[0].measureWidth(strings[0][i]);
				float horizontalOffset = 0;
				switch (horizontalAlignment) {
					case 0:
						bezierPoints[0][i] = new BezierPoint(horizontalOffset, curPos.getY());
						break;
					case 1:
						// Each line is centered by its own measured width, not the first line's.
						horizontalOffset = (float)((width[0] - lineWidth) / (float)(2));
						bezierPoints[0][i] = new BezierPoint(horizontalOffset, curPos.getY());
						break;
					case 2:
						// Right alignment puts the end of each line at the box's right edge.
						horizontalOffset = (float)(width[0] - lineWidth);
						bezierPoints[0][i] = new BezierPoint(horizontalOffset, curPos.getY());
						break;
					default:
						break;
				}
				curPos.setY(curPos.getY() + renderContext[0].getHeight());
			}
		}
		// Perceived brightness of the background picks dark or light text
		double bg_brightness = 0.2989 * color.getRed() + 0.5870 * color.getGreen() + 0.1140 * color.getBlue();
		double threshold = 127.0;
		color2[0] = Color.BLACK;
		color3[0] = Color.WHITE;
		if (bg_brightness < threshold) {
			color2[0] = Color.WHITE;
			color3[0] = Color.BLACK;
		}
		// When either box dimension is zero or less, as with the defaults, the box grows to fit
		// every line. The width becomes the line's right edge plus half a line height. The height
		// comes from the line's position, descent, measured height and ascent, keeping the largest
		// value over all lines.
		if (width[0] <= 0 || height[0] <= 0) {
			float halfRenderContextHeight = (float)(renderContext[0].getHeight() / (float)(2));
			for (int i = 0; i < strings[0].length; i++) {
				RenderContext context1 = font[0].measureText(strings[0][i]);
				float baselineOffset = font[0].getAscent();
				float lineRight = (float)(bezierPoints[0][i].getX() + context1.getWidth() + halfRenderContextHeight);
				float lineBottom = (float)(bezierPoints[0][i].getY() - font[0].getDescent() + context1.getHeight() + baselineOffset);
				if (width[0] < lineRight)
					width[0] = TypeHelper.clampToInt(lineRight);
				if (height[0] < lineBottom)
					height[0] = TypeHelper.clampToInt(lineBottom);
			}
		}
		return true;
    }

    /**
     * Uses the point's own render context as the target area; when layoutWatermark returns false,
     * the point is left unchanged.
     */
    protected static void applyWatermark(PointElement point, RasterImage rasterImage,  Color color) {
           
            String[] texts = null;
            int width = 0;
            int height = 0;
            Font font = null;
            RenderContext textRenderContext = new RenderContext();
            BezierPoint[] positions = null;
            Color textBrush = null;
            Color textPen = null;
            // Single-element arrays act as output parameters for layoutWatermark.
            String[][] textsRef = {texts};
            int[] widthRef = {width};
            int[] heightRef = {height};
            Font[] fontRef = {font};
            RenderContext[] textRenderContextRef = {textRenderContext};
            BezierPoint[][] positionsRef = {positions};
            Color[] textBrushRef = {textBrush};
            Color[] textPenRef = {textPen};
            boolean hasWatermark = layoutWatermark(point.getPoint().getRenderContext(), rasterImage,  color,  textsRef, widthRef, heightRef, fontRef, textRenderContextRef, positionsRef, textBrushRef, textPenRef);
            String[] texts1 = textsRef[0];
            int width1 = widthRef[0];
            int height1 = heightRef[0];
            Font font1 = fontRef[0];
            textRenderContextRef[0].copyTo(textRenderContext);
            BezierPoint[] positions1 = positionsRef[0];
            Color textBrush1 = textBrushRef[0];
            Color textPen1 = textPenRef[0];
			if (hasWatermark) {
				// The first record is a box of the computed size, filled with the text color and
				// bordered with the contrasting color. Text records are added after it, one per
				// line at its computed position.
				EmfRecord drawBrush = new EmfRecord(new FormatProvider(textBrush1));
				drawBrush.setBorder(new BorderSource2(textPen1));
				drawBrush
						.setBounds(
								PixelUtils.toRect(new ImageRect(0.0F, 0.0F, width1, height1)));
				EmfRecord brushMetaFile = new EmfRecord();
				brushMetaFile.add(drawBrush);
				for (int i = 0; i < texts1.length; i++) {
					brushMetaFile.add(new TextRecord(font1, textBrush1, textBrush1,
							positions1[i].toPoint(), texts1[i],
							textRenderContext.getRenderContext(), 0.0F));
				}

				point.setRecord(brushMetaFile);
			}
    }

    /**
     * Always throws NotSupportedException regardless of the page settings.
     */
    public  PointElement createRenderer(PageSettings pageSettings)
    {
        throw new NotSupportedException();
    }

}
