/*
 * Presents a java.io.InputStream as a MemoryStream, tying the two together through StreamBinder at
 * construction.
 */
package com.belvovio.signature.internal.stream.adapters;

import com.belvovio.signature.internal.animation.exceptions.IOException2;
import com.belvovio.signature.internal.core.base.system.io.binding.StreamBinder;
import com.belvovio.signature.internal.io.file.MemoryStream;

import java.io.InputStream;

/*
 * Доступ к потоку по входящей стороне
 */
public class InputStreamWrapper extends MemoryStream 
{
	InputStream source;

	public InputStreamWrapper(InputStream source)
    {
        this.source = source;
        StreamBinder.bind(source, this);
    }

	@Override
	public void close() 
	{
		try
		{
			source.close();
		}
		catch(java.io.IOException ex)
		{
			throw new IOException2("An I/O error occurs on closing stream" , ex);
		}
		finally
		{
			// The finally block closes the MemoryStream side even when closing the source throws
			// IOException2.
			super.close();
		}
	}
    
}
