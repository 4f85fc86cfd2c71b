/*
 * Wraps a byte array as an ImageData2, with offset set to the array length, data to the array and
 * length to 0. A RuntimeException, such as one from a null array, is kept as text in name with
 * length 2.
 */
package com.aspose.tasks.private_.png2;

import com.aspose.tasks.private_.codec.ContextProvider;
import com.aspose.tasks.private_.imaging2.ImageData2;

class ByteArrayDataSource implements ContextProvider
{
	private final byte[] data;

	public ByteArrayDataSource(byte[] data)
	{
		this.data = data;
	}

	@Override
	public ImageData2 getContext()
	{
		ImageData2 imageData = new ImageData2();

		try
		{
			imageData.offset = data.length;
			imageData.data = data;
			imageData.length = 0;
		}
		catch (RuntimeException ex)
		{
			imageData.name = ex.toString();
			imageData.length = 2;
		}

		return imageData;
	}
}
