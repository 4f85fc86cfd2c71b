/*
 * Holds one embedded image and writes it as an SVG image element whose id is the image name, so
 * other elements can reference it by that id. The constructor reads the format and pixel size from
 * the bytes once. Those values later supply the file extension or MIME type, plus the width and
 * height.
 */
package com.belvovio.signature.internal.pdf;

final class SvgEmbeddedImage extends DocumentPart
{
	private String imageName;
	private int imageFormat;
	private byte[] imageBytes;
	private ImageInfo imageInfo;
	
	SvgEmbeddedImage(String name, byte[] imageBytes, SvgRenderContext context) throws Exception
	{
		super(context);
		this.imageName = name;
		this.imageBytes = imageBytes;
		this.imageFormat = ImageHeaders.detectFormat(imageBytes);
		this.imageInfo = ImageHeaders.read(imageBytes);
	}
	
	final void writeImage() throws Exception
	{
		String url;
		// With this option off, the bytes are saved as a separate resource named name.extension
		// and linked through the returned URL. With it on, they are inlined as a base64 data URI.
		if (!this.getManager().getOptions().getExportEmbeddedImages())
		{
			final String fileName = StringHelper.format("{0}.{1}", new Object[] { this.imageName,
					ExtensionCodes.getExtension(this.imageFormat) });
			url = this.getManager().saveResource(fileName, this.imageBytes, false);
		}
		else
		{
			final String mimeType = ExtensionCodes.getMimeType(this.imageFormat);
			final String data = Adapters.toBase64(this.imageBytes);
			url = StringHelper.format("data:{0};base64,{1}", new Object[] { mimeType, data });
		}
		this.getXmlWriter().startElement("image");
		this.getXmlWriter().setAttribute("id", this.imageName);
		this.getXmlWriter().setAttribute("xlink:href", url);
		this.getXmlWriter().setAttribute("width", NumberFormatter.format(this.imageInfo.getWidth()));
		this.getXmlWriter().setAttribute("height", NumberFormatter.format(this.imageInfo.getHeight()));
		this.getXmlWriter().endElement();
	}
	
	final String getImageName()
	{
		return this.imageName;
	}
}
