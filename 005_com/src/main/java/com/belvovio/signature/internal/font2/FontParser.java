/*
 * Reads a whole compact font program from the stream into the supplied TrueTypeFont, in a strict
 * order. First it reads the header bytes and the four leading indexes, then parses the top
 * dictionary from string index entry 0. That parse fills the header parameters that the later
 * seeks depend on, such as the charset offset, the encoding selector, the FD array offset and the
 * writing mode. The charset index must be read before the encoding because EncodingReader sizes
 * its table from it. Fixed-width fonts then get per-subtable dictionaries and an FD select table,
 * while others get a private dictionary.
 */
package com.belvovio.signature.internal.font2;

import static com.belvovio.signature.internal.core.engine.shared.impl.types.TypeHelper.cast;
import static com.belvovio.signature.internal.core.engine.shared.impl.types.TypeHelper.toByte;
import static com.belvovio.signature.internal.core.engine.shared.impl.types.TypeHelper.toUInt16;

class FontParser
{
	private CffDataReader stream;
	private TrueTypeFont font;
	
	private byte version;
	private IndexReader indexReader;
	private DictParser charStringReader;
	private EncodingReader encodingReader;
	private CffEncodingLoader charsetReader;
	private TableDataLoader fdSelectReader;
	
	public FontParser(CffDataReader stream, TrueTypeFont font)
	{
		this.stream = stream;
		this.font = font;
		this.indexReader = new IndexReader(stream);
		this.charStringReader = new DictParser(this, stream);
		this.encodingReader = new EncodingReader(font, stream);
		this.charsetReader = new CffEncodingLoader(font, stream);
		this.fdSelectReader= new TableDataLoader(font, stream);
	}
	
	public final TrueTypeFont readFont()
	{
		int offset = 0;
		int length = 0;
		
		// Single-element arrays act as out parameters for getOffsetAndLength.
		int[] offsetRef = new int[]{offset};
		int[] lengthRef = new int[]{length};
		
		stream.readByte();
		stream.readByte();
		// The third header byte is kept and used as the seek target, so it works as the header
		// size.
		this.version = stream.readByte();
		// Reads and drops the fourth header byte.
		stream.readRawByte();
		stream.seek(toByte(version, 6));
		font.getTables().getTopDict().setVersion(cast(version, 6));
		this.indexReader.readIndex(font.getTables().getNameIndex());
		this.indexReader.readIndex(font.getTables().getStringIndex()); 
		this.indexReader.readIndex(font.getTables().getGlobalSubrIndex()); 
		this.indexReader.readIndex(font.getTables().getCharStrings());
		font.setDefaultSubtable(new FontDict(true));
		font.getTables().getStringIndex().getOffsetAndLength(0, offsetRef, lengthRef);
		
		offset = offsetRef[0];
		length = lengthRef[0];
		
		// Must run before any seek below, because those seeks use the header parameters this call
		// fills.
		charStringReader.readCharStrings(
			font.getHeader(),
			font.getTables().getStringIndex().getData(),
			offset,
			length);
		
		stream.seek(font.getHeader().getParams().clipMinX);
		indexReader.readIndex(font.getTables().getCharsetTable());
		encodingReader.readEncoding(font.getTables().getEncodingTable());
	
		if(!font.isFixedWidth())
		{
			charsetReader.readEncoding(font.getTables().getPrivateDict());
		}
	
		if (font.isFixedWidth())
		{
			stream.seek(font.getHeader().getParams().opacityMin);
			this.indexReader.readIndex(font.getTables().getFdArray());
			font.setSubtables(new FontDict [font.getTables().getFdArray().getCount()]);
			
			for (int i = 0; i < font.getTables().getFdArray().getCount();i++)
			{
				font.getSubtables()[i] = new FontDict(false);
				
				// Seeds the out parameters with the previous entry's values, which stay in place
				// if the lookup does not overwrite them.
				offsetRef[0] = offset;
				lengthRef[0] = length;
				font.getTables().getFdArray().getOffsetAndLength(i, offsetRef, lengthRef);
				offset = offsetRef[0];
				length = lengthRef[0];
				
				charStringReader.readCharStrings(
					font.getSubtables()[i],
					font.getTables().getFdArray().getData(),
					offset,
					length);
			}
			
			// Reads after every subtable dictionary is parsed, using the stream position left by
			// the parser.
			fdSelectReader.loadTableData(font.getTables().getFdSelect());
		}
		
		// The bias is computed from the charstring count, after every index has been read.
		font.getTables().getTopDict().setCharStringsOffset(subrBias(toUInt16(font.getTables().getCharStrings().getCount(), 9))); 
		
		return font;
	}
	
	// Bias depends on the subroutine count; none for writing mode 1
	final int subrBias(int nSubr)
	{
		int result;
		// A count of 100 gives 107, and a count of 2000 gives 1131.
		if (font.getHeader().getParams().writingMode == 1) result = 0; 	
		else if (toUInt16(nSubr, 8) < 1240) result = 107; 				
		else if (toUInt16(nSubr, 8) < 33900) result = 1131; 				
		else result = 32768;
		
		return result;
	}
}
