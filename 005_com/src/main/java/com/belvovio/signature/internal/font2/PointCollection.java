/*
 * A parser node for a block that starts at "StartComposites" and ends at "EndComposites" plus a
 * line break. Its DataLabels child matches each "CC" line. Each line becomes a NameEntry with
 * index 0 in a StateHolder that is rebuilt on every match.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.encoding.Encoding;

public class PointCollection extends BaseParser
{
	public PointCollection(StreamState state, BaseParser parent)
	{
		super(state, parent);
		
		matchPatterns = new byte[][]
		{
				Encoding.getASCII().getBytes("StartComposites")
		};
		
		finalPatterns = new byte[][]
		{
				Encoding.getASCII().getBytes("EndComposites\r\n"),
				Encoding.getASCII().getBytes("EndComposites\r"),
				Encoding.getASCII().getBytes("EndComposites\n")
		};
		
		super.setChildren(new PatternNode[]{new DataLabels(state, this)});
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
		DataLabels line = TypeHelper.tryCast(pattern, DataLabels.class);
		
		// Only "CC" line children add entries; every pattern still goes on to the base accept.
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
