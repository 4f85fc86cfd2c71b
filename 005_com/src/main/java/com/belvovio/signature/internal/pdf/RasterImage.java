/*
 * Builds an ImageElement from the record bytes plus a size packed from the decoded width and
 * height; the decoder is disposed even if reading fails.
 */
package com.belvovio.signature.internal.pdf;

final class RasterImage extends ImageRecord
{
	public RasterImage(byte[] data)
	{
		super(data);
	}

	@Override
	protected final Page createElement() throws Exception
	{
		return new ImageElement(0L, this.getPackedSize(), this.getBytes());
	}

	private long getPackedSize() throws Exception
	{
		ImageDecoder image = new ImageDecoder(this.getBytes());
		try
		{
			return PageSizeUtil.pack(image.getWidth(), image.getHeight());
		}
		finally
		{
			image.dispose();
		}
	}
}
