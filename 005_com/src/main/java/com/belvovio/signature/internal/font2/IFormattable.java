/*
 * A parser node for a block that starts at "StartCharMetrics" and ends at "EndCharMetrics" plus a
 * line break. Its BorderSource2 child matches each "C" or "CH" line. Each line is turned into a
 * NameEntry with index 0 and stored in a StateHolder that is rebuilt on every match.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.encoding.Encoding;

public class IFormattable extends BaseParser
{
	public IFormattable(StreamState state, BaseParser parent)
	{
		super(state, parent);
		
		matchPatterns = new byte[][]
		{
				Encoding.getASCII().getBytes("StartCharMetrics")
		};
		
		finalPatterns = new byte[][]
		{
				Encoding.getASCII().getBytes("EndCharMetrics\r\n"),
				Encoding.getASCII().getBytes("EndCharMetrics\r"),
				Encoding.getASCII().getBytes("EndCharMetrics\n")
		};
		
		super.setChildren(new PatternNode[]
		{
				new BorderSource2(state, this)
		});
	}
	
	private StateHolder state;
	
	public final StateHolder getState()
	{
		return state;
	}
	
	@Override
	public void beginMatch()
	{
		// A new holder on each match means the entries describe only the current block.
		state = new StateHolder();
		super.beginMatch();
	}
	
	@Override
	protected void advance(int dataIndex)
	{
		super.advance(dataIndex);
	}
	
	@Override
	public void accept(Object pattern)
	{
		BorderSource2 line = TypeHelper.tryCast(pattern, BorderSource2.class);
		
		// Only line children add entries; every pattern still goes on to the base accept.
		if (line != null)
		{
			NameEntry entry = new NameEntry();
			entry.setValue(line.getText());
			entry.setIndex(0);
			getState().getState().add(entry);
		}
		super.accept(pattern);
	}
}
