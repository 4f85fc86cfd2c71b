/*
 * Loads one font's top dictionary and, when it is present, its private dictionary and the table
 * that follows, writing the results into a FontState. The top dictionary fills the graphics
 * params. Two of those values give the private dictionary's offset and size in the reader. The
 * private dictionary fills the hint range, which can point to a table read into the segment
 * buffer. A bias based on that buffer's count is stored last.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.helpers.TypeHelper;

class FontStreamLoader
{
	private CffDataReader reader;
	
	private FontParser parser;
	
	private FontTableReader tableReader;
	
	public FontStreamLoader(FontParser parser, CffDataReader reader)
	{
		this.reader = reader;
		this.parser = parser;
		tableReader = new FontTableReader(reader);
	}
	
	
	final void load(FontState state, byte[] data, int index, int length)
	{
		ActionHandler handler = new ActionHandler();
		
		// The top dictionary bytes, data from index for length bytes, are handed to the handler
		// with this parser attached, and the results land in state.getGraphicsParams().
		CffTopDictParser topDictParser = new CffTopDictParser(handler, state.getGraphicsParams(), false);
		handler.setParser(topDictParser);
		
		handler.setInput(new SegmentedByteReader(data, index, length));
		
		// The private dictionary is read only when both values are positive: clipMaxX is used as
		// its position in the reader and clipMinY as its byte count.
		if (state.getGraphicsParams().clipMaxX > 0 && state.getGraphicsParams().clipMinY > 0)
		{
			reader.seek(state.getGraphicsParams().clipMaxX);
			
			// The size is cast to int, so it must fit in an int before an array can be allocated.
			byte[] privateDictArrayData = new byte[(int)state.getGraphicsParams().clipMinY];
			for (int i = 0; i < privateDictArrayData.length; i++)
			{
				privateDictArrayData[i] = reader.readByte();
			}
			
			PrivateDictHandler privateDictHandler = new PrivateDictHandler();
			PrivateDictionaryParser privateDictParser = new PrivateDictionaryParser(privateDictHandler, state.getHintRange());
			privateDictHandler.handleCommand(privateDictParser);
			
			privateDictHandler.setInput(new SegmentedByteReader(privateDictArrayData));
			
			// Long.MIN_VALUE means the private dictionary gave no table offset. Otherwise lastSeen
			// counts from the private dictionary's start, which is why clipMaxX is added to it.
			if (state.getHintRange().lastSeen != Long.MIN_VALUE)
			{
				reader.seek(state.getGraphicsParams().clipMaxX + state.getHintRange().lastSeen);
				tableReader.read(state.getSegmentBuffer());
			}
		}
		
		// This runs on every path, so when no private dictionary or table was read the bias comes
		// from whatever count the segment buffer already holds.
		state.getCountHolder().setValue(parser.subrBias(TypeHelper.extract(state.getSegmentBuffer().getCount(), 9)));
	}
}
