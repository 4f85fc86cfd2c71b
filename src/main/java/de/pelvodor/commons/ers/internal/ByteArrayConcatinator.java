package de.pelvodor.commons.ers.internal;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * Concatenates hash values for the parent hash of a reduced hashtree (RFC 4998, 4.2): the values
 * are put in binary ascending order first, compared as unsigned bytes.
 */
public class ByteArrayConcatinator
{
	public byte[] concatBinarySorted(byte[]... data)
	{
		byte[][] sorted = data.clone();
		Arrays.sort(sorted, Arrays::compareUnsigned);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (byte[] value : sorted)
		{
			out.write(value, 0, value.length);
		}
		return out.toByteArray();
	}
}
