/*
 * Converts text into a markup string in which each character is classified by CharCategory. Each
 * run of one category is opened by a marker carrying that category's index, and a table of the
 * categories used comes before the body. Line-break pairs are collapsed, surrogate pairs are
 * joined, and characters are written through TextEscaper. If any category used is a bidi control,
 * extra header and body-start pieces are added, and with isPlainText the output ends with a NUL
 * character.
 */
package com.aspose.tasks;

import java.util.Iterator;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.runtime.ArrayConverter;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.encoding.TextBuilder;

class TextEncoder
{
	
	
	public static String encodeText(String text, boolean isPlainText)
	{
		// Makes sure the text ends with the fixed suffix before scanning.
		if (!StringHelper.endsWith(text, StringDecoder.decode(new byte[]{})))
		{
			text = StringHelper.concat(text, StringDecoder.decode(new byte[]{}));
		}
		
		String header = StringDecoder.decode(new byte[]{});
		String tableStart = StringDecoder.decode(new byte[]{});
		String extendedHeader = StringDecoder.decode(new byte[]{});
		String extendedBodyStart = StringDecoder.decode(new byte[]{});
		String weakMarker = StringDecoder.decode(new byte[]{});
		String strongMarker = StringDecoder.decode(new byte[]{});
		String tableEnd = StringDecoder.decode(new byte[]{});
		String firstRunMarker = StringDecoder.decode(new byte[]{});
		String trailer = StringDecoder.decode(new byte[]{});
		
		char prev = 0;
		int i;
		int code;
		
		CharCategory last = null;
		int prevCode = -1;
		boolean strong = false;
		char ch;
		boolean bidiControl = false;
		boolean cont = false;
		
		ObjectList<CharCategory> charTable = new ObjectList<CharCategory>(20);
		TextBuilder body = new TextBuilder();
		
		for (int length = text.length(), c = 0; c < length; ++c)
		{
			
			ch = text.charAt(c);
			
			// The second character of either pair is dropped and prev is cleared, so "\r\n\r\n"
			// keeps two breaks.
			if ((ch == '\r' && prev == '\n') || (ch == '\n' && prev == '\r'))
			{
				prev = 0;
				continue;
			}
			
			prev = ch;
			
			i = (int)ch;
			
			// A high surrogate followed by a low one becomes one code point; a lone surrogate
			// keeps its own value.
			if (SurrogateUtil.isHighSurrogate(ch) && c + 1 < length)
			{
				char low = text.charAt(c + 1);
				
				if (SurrogateUtil.isLowSurrogate(low))
				{
					// For high 0xD83D and low 0xDE00, (61 << 10) + 65536 = 128000, and OR with 512
					// gives 128512 (0x1F600).
					i = ((i & 1023) << 10) + 65536;
					i = i | low & 1023;
					c++;
				}
			}
			
			code = i;
			
			CharCategory cat = CharCategory.fromCodePoint(code);
			
			// A character stays in the previous run's category when that category's mirror
			// supports it and the strong flag matches; a line feed is never merged this way.
			if (last != null && last.mirror != null && CodePageIndex.supportsChar(code, last.mirror) && last.isStrong == cat.isStrong && code != (int)'\n')
			{
				cat = last;
			}
			
			// charTable holds the distinct categories in first-seen order, and this index is
			// shared by the run marker and the table entry.
			i = charTable.indexOf(cat);
			
			if (i < 0)
			{
				charTable.append(cat);
				bidiControl = bidiControl | cat.isBidiControl;
				i = charTable.size() - 1;
			}
			
			if (prevCode != i)
			{
				cont = false;
				
				body.appendFormat(StringDecoder.decode(new byte[]{}), ArrayConverter.box(i));
				// strong starts false, so a first run with a weak category emits no marker.
				if (strong != cat.isStrong)
				{
					body.appendFormat(cat.isStrong ? strongMarker : weakMarker);
					strong = cat.isStrong;
				}
				
				// prevCode is -1 only before the first run, so firstRunMarker appears once.
				if (prevCode < 0)
				{
					body.append(firstRunMarker);
				}
				
				last = cat;
				prevCode = i;
			}
			
			boolean[] escaped = {false};
			// The flag is true at the start of a run and after an escaped write, because cont
			// records that the last write was not escaped.
			TextEscaper.writeCodePoint(body, code, !cont, escaped);
			cont = !escaped[0];
		}
		
		TextBuilder sb = new TextBuilder();
		
		sb.append(header);
		if (bidiControl)
		{
			sb.append(extendedHeader);
		}
		sb.append(tableStart);
		
		int n = 0;
		Iterator iterator = charTable.getEnumerator();
		while (iterator.hasNext())
		{
			CharCategory cat = (CharCategory)iterator.next();
			sb.append(StringDecoder.decode(new byte[]{}));
			// Entries are numbered from 0 in charTable order to match the body's indexes, and each
			// ends with '}'.
			sb.appendInt(n++);
			sb.append(cat.label);
			sb.appendChar((char)0x7D);
		}
		
		sb.append(tableEnd);
		
		if (bidiControl)
		{
			sb.append(extendedBodyStart);
		}
		
		sb.appendObject(body);
		
		sb.append(trailer);
		
		if (isPlainText)
		{
			sb.appendChar((char)0x0);
		}
		
		return sb.toString();
	}
	
	
}
