/*
 * Fills a CodeTable2 with one code per entry of the font's charset table. The header parameter
 * minY either gives a stream offset to a custom table or, at 2 or below, picks one of the
 * predefined tables held by the service locator. After the codes are filled, an inverse lookup
 * array indexed by code is built from them.
 */
package com.belvovio.signature.internal.font2;

import static com.belvovio.signature.internal.core.engine.shared.impl.types.TypeHelper.cast;
import static com.belvovio.signature.internal.core.engine.shared.impl.types.TypeHelper.toUInt16;

class EncodingReader      
{
	private CffDataReader stream;
	private TrueTypeFont font;
	
	public EncodingReader(TrueTypeFont font, CffDataReader stream)
	{
		this.stream = stream;
		this.font = font;
	}

	public final void readEncoding(CodeTable2 table)
	{
		// The array size is fixed by the charset count, so this must run after that index is read.
		int nCodes = font.getTables().getCharsetTable().getCount(); 
		table.setCodes(new int[nCodes]);

		if (font.getHeader().getParams().minY > 2) 
		{
			stream.seek( font.getHeader().getParams().minY );
			byte format = stream.readByte();
			
			switch (format)
			{
				case 0: 
					
					// Entry 0 is never read here and keeps its default of 0.
					for (int i = 1; i < nCodes; i++)
						table.getCodes()[i] = stream.readShort();
					break;

				case 1: case 2: 
					
					// Each range record supplies a first code and a count of extra codes, so nLeft
					// 34 with nRange 2 fills 34, 35 and 36. Filling stops early once nCodes
					// entries are set.
					for (int i = 1; i < nCodes;)
					{
						int nLeft = stream.readUShort();
						
						int nRange = ( cast(Byte.valueOf(format), 6) == 1 ? cast(stream.readByte(), 6) : cast(stream.readUShort(), 8 ) );

						for (int j = 0; (i < nCodes) && (j <= nRange); j++)
						{
							table.getCodes()[i] = nLeft++;
							i++;
						}
					}
					// An unrecognised format byte leaves every code at 0.
					break;
			}
		}
		else 
		{
			// predefined code tables selected by the offset value
			switch ((int)font.getHeader().getParams().minY )
			{
				case 2: for(int i = 0; i < nCodes; i++) table.getCodes()[i] = ServiceLocator.getInstance().getGlyphCache().getByIndex((byte)i); break;
				case 1: for(int i = 0; i < nCodes; i++) table.getCodes()[i] = ServiceLocator.getInstance().getPool().getByIndex((byte)i); break;
				// Values of minY below 0 match no case and leave every code at 0.
				case 0: for(int i = 0; i < nCodes; i++) table.getCodes()[i] = ServiceLocator.getInstance().getFontCache().getByIndex((byte)i); break;
			}
		}

		int codeMax = 0;
		for (int i = 0; i < nCodes; i++)
		{
			if (toUInt16(table.getCodes()[i], 8) > codeMax) codeMax = toUInt16(table.getCodes()[i], 8);
		}
		// One past the largest code, so the largest code is itself a valid lookup index.
		codeMax++;
		
		table.setLookup( new int[codeMax]);
		for (int i = 0; i < codeMax; i++) table.getLookup()[i] = 0;
		for (int i = 0; i < nCodes; i++)
		{
			int code = cast(table.getCodes()[i], 8);
			// When two indexes share a code, the later index overwrites the earlier one, and
			// unlisted codes map to index 0.
			if (code >= 0 && code < codeMax) table.getLookup()[code] = toUInt16(i, 9);
		}
	}
}
