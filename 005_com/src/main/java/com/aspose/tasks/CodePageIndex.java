/*
 * Builds, once at class load, an index from each character to the set of code pages whose
 * single-byte decoding produces it, then answers whether a code page can represent a character.
 * The static block passes every code page from CodePages to indexCodePage, which decodes all 256
 * byte values in one call and files the page under each resulting char. supportsChar only reads
 * the finished index.
 */
package com.aspose.tasks;

import java.util.Iterator;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.runtime.ArrayConverter;
import com.aspose.tasks.private_.encoding.EncodingProvider;

class CodePageIndex
{
	/**
	 * Has to stay above the static block, since static initializers run in textual order and the
	 * block fills this map.
	 */
	private static final HashIntMap<Integer, CodePageSet<Integer>> codePageIndex = new HashIntMap<Integer, CodePageSet<Integer>>();

    static
	{
		Iterator iterator = CodePages.getCodePages().getEnumerator();
		while (iterator.hasNext())
		{
			indexCodePage(((Integer) iterator.next()).intValue());
		}
	}

	private static class CodePageSet<T>
	{
		private final HashIntMap<T, Object> pagesByChar = new HashIntMap<T, Object>();

        public void add(T codePage)
		{
			pagesByChar.put(codePage, null);
		}

		public boolean contains(T codePage)
		{
			boolean contains = pagesByChar.containsKey(codePage);
			return contains;
		}
	}

    public static boolean supportsChar(int ich, int codePage)
	{
		// Characters past the ArrayConverter.shiftInt limit and surrogate halves return false
		// without a lookup.
		if (ich > ArrayConverter.shiftInt(Integer.valueOf(65535), 8) || SurrogateUtil.isSurrogate((char)ich))
		{
			return false;
		}

		CodePageSet[] ref = new CodePageSet[1];
		boolean tryGetValRes = codePageIndex.tryGetValue(Integer.valueOf(ich), ref);
		
	    CodePageSet<Integer> val = ref[0];
	    
		return tryGetValRes ? val.contains(codePage) : false;
	}

    private static void indexCodePage(int codePage)
	{
		EncodingProvider encoding;

        // Pages the provider cannot build, and pages it reports as unavailable, are skipped, so
        // supportsChar is false for them.
        try
		{
			encoding = EncodingProvider.forCodePage(codePage);
		}
		catch (ArgumentException2 ex)
		{
			return;
		}

        if (!encoding.isAvailable())
		{
			return;
		}

        // decode every single byte value and record which characters the code page yields
        final int byteRange = 256;
		byte[] pattern = new byte[byteRange];

        for (int ib = 0; ib < byteRange; ib++)
		{
			pattern[ib] = (byte)ib;
		}

        char[] chars = encoding.decodeBytes(pattern);
		for (int ib = 0; ib < byteRange; ib++)
		{
			CodePageSet<Integer> charCodePages = null;
			char getValKey = chars[ib];
			CodePageSet[] getValValue = new CodePageSet[] {charCodePages};
			boolean containsKey = codePageIndex.tryGetValue(Integer.valueOf(getValKey), getValValue);
			charCodePages = getValValue[0];
			if (containsKey)
			{
				charCodePages.add(Integer.valueOf(codePage));
			}
			else
			{
				charCodePages = new CodePageSet<Integer>();
				charCodePages.add(Integer.valueOf(codePage));
				codePageIndex.put(Integer.valueOf(getValKey), charCodePages);
			}
		}
	}
}
