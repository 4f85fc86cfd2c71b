/*
 * Turns an image into a named PostScript form. The image bytes, run through the image's filter
 * when it has one, are added as a data stream. A form dictionary is then defined whose PaintProc
 * rewinds that stream and paints it with the image operator. The stream name and the form name
 * share one index from the page counter, for example ImageData3 and ImageForm3.
 */
package com.belvovio.signature.internal.pdf;

final class ImageFormWriter
{
	private PageResources context;
	
	ImageFormWriter(PageResources context)
	{
		this.context = context;
	}
	
	final String createImageForm(Metrics image) throws Exception
	{
		int num = context.getNextIndex();
		String name = StringHelper.format("ImageData{0}", num);
		String formName = StringHelper.format("ImageForm{0}", num);

		ByteArrayBuffer ns1 = new ByteArrayBuffer();
		try
		{
			try
			{
				image.writeTo(ns1);
			}
			catch (Exception e3)
			{
				// Fall back to the default image when this one can't be written
				image = Metrics.create(context, ImageHeaders.defaultHeaders(), null);
				image.writeTo(ns1);
			}

			// From here on, image may be the fallback, so its filter, size and color space
			// describe the bytes that were actually written.
			ImageFilter filter = image.getFilter();
			byte[] data;
			// With a filter, the raw bytes are run through the filter's writer into a second
			// buffer and the filtered bytes are stored. Without one, the raw bytes are stored.
			if (filter != null)
			{
				ByteArrayBuffer ns2 = new ByteArrayBuffer();
				try
				{
					PageSource writer = filter.openWriter(ns2);
					writer.write(ns1.toArray(), 0, (int) ns1.getLength());
					data = CmapUtils.toByteArray(ns2);
				}
				finally
				{
					ns2.close();
				}
			}
			else
			{
				data = CmapUtils.toByteArray(ns1);
			}

			context.getContentWriter().addStream(data, filter, name);
		}
		finally
		{
			ns1.close();
		}

		context.getContentWriter().writeFormatted("/{0}", formName);
		context.getContentWriter().beginDict();
		context.getContentWriter().writeIntEntry("/FormType", 1);
		context.getContentWriter().writeRectEntry("/BBox", new EmfPlusPoint(0f, 0f, image.getSize().getWidth(), image.getSize().getHeight()));
		context.getContentWriter().writeMatrixEntry("/Matrix", new Matrix());

		// PostScript procedure that positions at the image data and paints it
		StringBuilder builder = new StringBuilder();
		CmapUtils.appendLine(builder, "{");
		// execform calls PaintProc with the form dictionary on the operand stack, so it is popped
		// first. Rewinding the data source to position 0 lets the form be painted more than once.
		CmapUtils.appendLine(builder, "pop");
		CmapUtils.appendFormat(builder, "{0} 0 setfileposition", new Object[] { name });
		builder.append("\r\n");
		CmapUtils.appendLine(builder, "save");
		// The image operator maps the image onto the unit square, so scaling by width and height
		// draws it at one unit per pixel.
		CmapUtils.appendFormat(builder, "{0} {1} scale", new Object[] { NumberFormatter.formatNumber(image.getSize().getWidth()), NumberFormatter.formatNumber(image.getSize().getHeight()) });
		builder.append("\r\n");
		if (image.getColorSpace() == ColorSpace.getIndexed())
		{
			// Indexed images get an inline palette. hival is the palette length minus one, so a
			// 256-entry palette gives 255, and each entry is written as three two-digit hex
			// components.
			CmapUtils.appendFormat(builder, "[ /Indexed /DeviceRGB {0} ", new Object[] { Integer.valueOf(image.getPalette().length - 1) });
			CmapUtils.appendText(builder, "<");
			for (int i = 0; i < image.getPalette().length; i++)
			{
				CmapUtils.appendFormat(builder, "{0:X2}", new Object[] { Integer.valueOf(image.getPalette()[i].getRed()) });
				CmapUtils.appendFormat(builder, "{0:X2}", new Object[] { Integer.valueOf(image.getPalette()[i].getGreen()) });
				CmapUtils.appendFormat(builder, "{0:X2}", new Object[] { Integer.valueOf(image.getPalette()[i].getBlue()) });
				CmapUtils.appendText(builder, " ");
			}
			CmapUtils.appendText(builder, ">");
			CmapUtils.appendLine(builder, "] setcolorspace");
		}
		else
		{
			CmapUtils.appendFormat(builder, "{0} ", new Object[] { image.getColorSpace().getFullName() });
			CmapUtils.appendLine(builder, "setcolorspace");
		}
		CmapUtils.appendText(builder, "<<");
		CmapUtils.appendLine(builder, "/ImageType 1");
		CmapUtils.appendFormat(builder, "/Width {0}", new Object[] { Integer.valueOf(image.getSize().getWidth()) });
		CmapUtils.appendFormat(builder, "/Height {0}", new Object[] { Integer.valueOf(image.getSize().getHeight()) });
		CmapUtils.appendFormat(builder, "/ImageMatrix [ {0} 0 0 {1} 0 0 ]",
				new Object[] { Integer.valueOf(image.getSize().getWidth()), Integer.valueOf(image.getSize().getHeight()) });
		CmapUtils.appendFormat(builder, "/DataSource {0}", new Object[] { name });
		CmapUtils.appendFormat(builder, "/BitsPerComponent {0}", new Object[] { Integer.valueOf(image.getBitsPerComponent()) });
		if (image.getColorSpace() == ColorSpace.getIndexed())
		{
			builder.append("\r\n");
			// Indexed samples decode to palette indices from 0 to 2^bits - 1, for example 0 to 255
			// for 8 bits. Other color spaces use three 0 to 1 ranges.
			CmapUtils.appendFormat(builder, "/Decode [0 {0}]", new Object[] { Double.valueOf(Math.pow(2.0, image.getBitsPerComponent()) - 1.0) });
		}
		else
		{
			CmapUtils.appendLine(builder, "/Decode [0 1 0 1 0 1]");
		}
		CmapUtils.appendLine(builder, ">>");
		CmapUtils.appendLine(builder, "image");
		CmapUtils.appendLine(builder, "restore");
		CmapUtils.appendLine(builder, "} bind");
		context.getContentWriter().writeNameEntry("/PaintProc", builder.toString());

		context.getContentWriter().endDict();
		// def binds the form name, written before the dictionary, to the finished dictionary.
		context.getContentWriter().writeLine("def");

		return formName;
	}
}
