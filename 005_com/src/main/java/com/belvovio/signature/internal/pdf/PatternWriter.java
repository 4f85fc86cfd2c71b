/*
 * Sets the current paint for fill and stroke. Solid colors become setrgbcolor, and image-based
 * paints become tiling patterns that repeat an image form. Gradients become axial shading patterns
 * driven by a sampled function stream. Each pattern is built as a dictionary plus a matrix, passed
 * to makepattern, stored under a counter-derived name and then selected with setcolor.
 */
package com.belvovio.signature.internal.pdf;

final class PatternWriter
{
	private PageResources context;
	
	PatternWriter(PageResources context)
	{
		this.context = context;
	}
	
	final void writePaint(Candidate paint) throws Exception
	{
		// The kinds are 0 solid, 1 image paint, 2 image pattern, 3 gradient and 4 bitmap paint.
		// Any other kind writes nothing.
		switch (paint.getKind())
		{
			case 2:
				writeImagePattern((ImagePattern)paint);
				break;
			case 4:
				BitmapPaint brush = (BitmapPaint)paint;
				writeImagePattern(CmapUtils.toImagePattern(brush));
				break;
			case 0:
				SolidPaint solid = (SolidPaint)paint;
				context.getContentWriter().writeToken(ContentCanvas.colorOperands(solid.getColor()));
				context.getContentWriter().writeLine("setrgbcolor");
				break;
			case 1:
				// Image paints supply no bounds or matrix. The tiling writer then uses the image's
				// own size for the box when the bounds are empty, and it uses the identity matrix.
				writeTilingPattern(ImageBytes.toBytes((ImagePaint)paint), EmfPlusPoint.EMPTY, null);
				break;
			case 3:
			{
				GradientPaint gradient = (GradientPaint)paint;
				// One index names both the sample stream and the pattern, for example Gradient5
				// and Pattern5.
				int gradientIndex = context.getNextIndex();
				String gradientName = StringHelper.format("Gradient{0}", gradientIndex);
				String patternName = StringHelper.format("Pattern{0}", gradientIndex);
				ShadingFunction function = ShadingFunction.fromGradient(gradient);
				context.getContentWriter().addStream(serializeFunction(function), null, gradientName);

				context.getContentWriter().beginDict();
				context.getContentWriter().writeIntEntry("/PatternType", 2);
				context.getContentWriter().writeToken("/Shading");
				context.getContentWriter().beginDict();
				context.getContentWriter().writeIntEntry("/ShadingType", 2);
				// Each long packs a point: x is its low 32 bits read as float bits and y comes
				// from Metrics.bitsToFloat, giving x0 y0 x1 y1.
				long[] coords = CmapUtils.getShadingCoords(gradient);

				context.getContentWriter().writeArrayEntry(
					"/Coords"
					, new float[] { Float.intBitsToFloat((int) coords[0]), Metrics.bitsToFloat(coords[0])
					, Float.intBitsToFloat((int) coords[1]), Metrics.bitsToFloat(coords[1])}
					);
				// Extending both ends carries the end colors beyond the axis endpoints.
				context.getContentWriter().writeArrayEntry("/Extend", new boolean[] { true, true });
				context.getContentWriter().writeBoolEntry("/AntiAlias", false);
				context.getContentWriter().writeNameEntry("/ColorSpace", "/DeviceRGB");

				context.getContentWriter().writeLine("/Function");
				context.getContentWriter().beginDict();
				// Function type 0 is a sampled function whose samples are read from the stream
				// added above.
				context.getContentWriter().writeIntEntry("/FunctionType", 0);

				context.getContentWriter().writeArrayEntry("/Domain", function.getDomain());
				context.getContentWriter().writeArrayEntry("/Range", function.getRange());
				context.getContentWriter().writeArrayEntry("/Size", new int[] { function.getSize() });
				context.getContentWriter().writeIntEntry("/BitsPerSample", function.getBitsPerSample());
				context.getContentWriter().writeNameEntry("/DataSource", gradientName);

				// These three endDict calls close the function, shading and pattern dictionaries,
				// innermost first.
				context.getContentWriter().endDict();

				context.getContentWriter().endDict();
				context.getContentWriter().endDict();

				context.getContentWriter().write("[");
				context.getContentWriter().writeMatrixValue((gradient.getMatrix() == null) ? new Matrix() : gradient.getMatrix());
				context.getContentWriter().writeToken("]");
				// makepattern takes the dictionary and the bracketed matrix and leaves a pattern,
				// which exch def stores under the pattern name.
				context.getContentWriter().writeLine("makepattern");
				context.getContentWriter().writeFormatted("/{0} exch def", patternName);
				context.getContentWriter().writeLine("/Pattern setcolorspace");
				context.getContentWriter().writeFormatted("{0} setcolor", patternName);
				break;
			}
		}
	}
	
	private static byte[] serializeFunction(ShadingFunction function) throws Exception
	{
		ByteArrayBuffer ms = new ByteArrayBuffer();
		try
		{
			ContentCanvas canvas = new ContentCanvas(ms);
			function.writeTo(canvas);
			return ms.toArray();
		}
		finally
		{
			ms.close();
		}
	}

	private void writeImagePattern(ImagePattern pattern) throws Exception
	{
		writeTilingPattern(pattern.getImageBytes(), pattern.getBounds(), pattern.getMatrix());
	}

	private void writeTilingPattern(byte[] imageData, EmfPlusPoint originalBBox, Matrix matrix) throws Exception
	{
		String patternName = StringHelper.format("Pattern{0}", context.getNextIndex());
		// The image form is obtained before beginDict, so any form definition it writes lands
		// ahead of the pattern dictionary rather than inside it. It may also take the next counter
		// index.
		String imageName = context.getImageName(imageData, null);
		ImageInfo imageInfo = ImageHeaders.readInfo(imageData);
		context.getContentWriter().beginDict();
		context.getContentWriter().writeIntEntry("/PatternType", 1);
		// PaintType 1 makes a colored pattern whose own image supplies the color, and TilingType 1
		// keeps the spacing constant.
		context.getContentWriter().writeIntEntry("/PaintType", 1);
		context.getContentWriter().writeIntEntry("/TilingType", 1);
		EmfPlusPoint bbox = originalBBox.isEmpty()
				? new EmfPlusPoint(0f, 0f, imageInfo.getWidth(), imageInfo.getHeight())
				: originalBBox;
		context.getContentWriter().writeRectEntry("/BBox", bbox);
		// The steps equal the image size so tiles abut. For example, a 32 by 16 image repeats
		// every 32 units across and every 16 units down.
		context.getContentWriter().writeIntEntry("/XStep", imageInfo.getWidth());
		context.getContentWriter().writeIntEntry("/YStep", imageInfo.getHeight());
		context.getContentWriter().writeNameEntry("/PaintProc", new StringBuilder().append("{ ").append(imageName).append(" execform } bind").toString());
		context.getContentWriter().endDict();

		context.getContentWriter().write("[");
		context.getContentWriter().writeMatrixValue((matrix != null) ? matrix : new Matrix());
		context.getContentWriter().writeToken("]");
		context.getContentWriter().writeLine("makepattern");
		context.getContentWriter().writeLine(StringHelper.format("/{0} exch def", patternName));
		context.getContentWriter().writeLine("/Pattern setcolorspace");
		context.getContentWriter().writeLine(StringHelper.format("{0} setcolor", patternName));
	}
}
