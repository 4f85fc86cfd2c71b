/*
 * Tests byte arrays for an exact subsequence by trying a positional match at every start offset of
 * the source.
 */
package com.belvovio.signature.internal.font2;

import static com.belvovio.signature.internal.core.engine.shared.impl.types.TypeHelper.cast;

public class ByteArrays
{
	public static boolean containsSequence(byte[] source, byte[] pattern)
	{
		// An empty source therefore never matches, even for an empty pattern, because the loop
		// below never runs.
		if(source.length < pattern.length)
			return false;
		
		for(int i =0; i < source.length; i++)
		{
			if(matchesAt(source, i, pattern))
				return true;
		}
		
		return false;
	}

	public static boolean matchesAt(byte[] source, int position, byte[] pattern) 
	{
		// Also covers an empty pattern, which matches at any position up to source.length.
		if(position + pattern.length > source.length)
			return false;
		
		for(int i = position; i < position + pattern.length; i++)
		{
			if(cast(Byte.valueOf(source[i]), 6) != cast(Byte.valueOf(pattern[i - position]), 6))
				return false;
		}
		
		return true;
	}
}
