package com.belvovio.signature.internal.core.common.runtime.lib;

import com.belvovio.signature.internal.core.common.runtime.dotnet.System.ClassIdentifier;
import com.belvovio.signature.internal.core.common.runtime.dotnet.System.StringUtils;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

import java.io.InputStream;

/**
 * This class is responsible for loading embedded resources.
 * 
 */
public class ResourceLoader
{
	
	/**
	 * Returns stream with specified resource name. By default "resources" folder is used to retrieve the resource.
	 * Example file location: resources/my_resource.bin
	 * @param resourceName the name of the resource file
	 * @return corresponding RandomAccessStream object
	 */
	public static RandomAccessStream getResource(String resourceName)
	{
		// "resources" is used as the folder, so the file must sit in that folder under the fixed
		// package path.
		return openResourceStream("resources", resourceName);
	}	
	
	/**
	 * Opens the stream with resource with provided  folder name and resource name.
	 * 
	 * @param folderName the dotted folder name
	 * @param resourceName the name of the resource file
	 * @return resource as RandomAccessStream
	 */
	public static RandomAccessStream openResourceStream(String folderName, String resourceName)
	{
		// The leading slash makes the lookup absolute on the classpath. Dots in folderName become
		// slashes, and resourceName is used as is. For example, folder "a.b" and name "x.bin"
		// resolve to "/com/belvovio/signature/internal/c/a/s/a/b/x.bin".
		InputStream resourceStream = ResourceLoader.class.getResourceAsStream("/com/belvovio/signature/internal/c/a/s/" + folderName.replace('.', '/') + '/' + resourceName);
		if (resourceStream == null)
		{
			// A missing resource throws IllegalStateException naming only the resource, not the
			// folder.
			throw new IllegalStateException(StringUtils.format("Resource file {0} not found in assembly.", resourceName));
		}

		return RandomAccessStream.fromInputStream(resourceStream);
	}
	
	/**
	 * Gets the resource bytes.
	 * 
	 * @param folderName the dotted folder name
	 * @param resourceName the name of the resource file
	 * @return resource bytes
	 */
	public static byte[] getResourceBytes(String folderName, String resourceName)
	{
		return readAllBytes(openResourceStream(folderName, resourceName));
	}
	
	/**
	 * Gets the resource vector.
	 * 
	 * @param folderName the dotted folder name
	 * @param resourceName the name of the resource file
	 * @return resource vector.
	 */
	public static ClassIdentifier getResourceVector(String folderName, String resourceName)
	{
		return new ClassIdentifier(getResourceBytes(folderName, resourceName));
	}
	
	/**
	 * Reads all bytes from a stream to a byte array.
	 *
	 * @param s  the stream to read from
	 * @return a byte array containing the data from the stream
	 */
	private static byte[] readAllBytes(RandomAccessStream s) {
	    // Reads in 16 KiB (16384-byte) chunks.
	    byte[] data = new byte[16*1024];
	    int nRead;
	    MemoryStream ms = new MemoryStream();
	    try
	    {
	    	// The loop stops on the first read that returns zero or less.
	    	while ((nRead = s.read(data, 0, data.length)) > 0) {
	    		ms.write(data, 0, nRead);
	        }
	    	// The array is taken before the finally block disposes ms, so the caller gets the
	    	// bytes even though the buffer stream is released.
	    	return ms.toArray();
	    }
	    finally
	    {
	    	if (ms != null)
	    		ms.dispose();
	    }
	}
}
