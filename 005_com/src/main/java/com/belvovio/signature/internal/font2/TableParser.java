/*
 * Parses a table by starting a match wherever a number begins in the stream and buffering one byte
 * on each advance. It has no match patterns, and "for" is its only final pattern. beginMatch must
 * run first because it creates the Table and the buffer that advance and endMatch use. endMatch
 * stores the buffered bytes in the table, sets mode 1 and disables the parser.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.encoding.Encoding;

public class TableParser extends BaseParser
{

	private Table table;
	private GenericList<Byte> tokenBuffer;

	public TableParser(StreamState source, BaseParser parent)
	{
		super(source, parent);
		matchPatterns = new byte[][] {  };
		finalPatterns = new byte[][] {Encoding.getASCII().getBytes("for")};
	}
	
	public final Table getTable()
	{
		return table;
	}

	@Override
	public void beginMatch()
	{
		table = new Table();
		tokenBuffer = new GenericList<Byte>();
		super.beginMatch();
	}

	@Override
	protected boolean matchesAt( int position, byte[][] matches, int[] lengths )
	{
		// a number at this position starts a match with an empty pattern
		lengths[0] = -1;
		matches[0] = null;
		if (NumberStrings.isNumberStart(data, position))
		{
			// lengths[0] receives the position itself, and it stays -1 when no number starts at
			// that position.
			lengths[0] = position;
			matches[0] = new byte[] {  };
			return true;
		}
		return false;
	}

	@Override
	protected void advance( int charCount )
	{
		tokenBuffer.addItem(data[charCount]);
		super.advance(charCount);
	}

	@Override
	protected void endMatch()
	{
		// The buffered bytes are copied into the table as an array of boxed Byte values.
		table.setTokens(tokenBuffer.toArray(new Byte[0]));
		table.setMode(1);
		setEnabled(false);
		super.endMatch();
	}
}
