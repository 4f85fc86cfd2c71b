/*
 * Defines an optional parser node for a block that opens with "dict begin" or "dict dup begin" and
 * closes at "end". It has a single DictEntryPattern child. Each child it accepts adds that child's
 * entry to a StateHolder, which is rebuilt on every match.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.encoding.Encoding;

public class BaseGraphics extends BaseParser
{
	public BaseGraphics(StreamState state, BaseParser parent, boolean gsubr)
	{
		super(state, parent);
		setOptional(true);
		
		matchPatterns = new byte[][]
		{
				Encoding.getASCII().getBytes("dict begin"),
				Encoding.getASCII().getBytes("dict dup begin")
		};
		
		finalPatterns = new byte[][]
		{
				Encoding.getASCII().getBytes("end")
		};
		
		super.setChildren(new PatternNode[] { new DictEntryPattern(state, this, gsubr, false) });
	}
	
	private StateHolder state;
	
	public final StateHolder getState()
	{
		return state;
	}
	
	@Override
	public void beginMatch()
	{
		// A new holder on each match keeps entries from an earlier match out of this match's
		// results.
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
		DictEntryPattern dictPattern;
		// Only DictEntryPattern children add entries; every pattern, whether it matched or not, is
		// still passed on to the base accept.
		if ((dictPattern = TypeHelper.tryCast(pattern, DictEntryPattern.class)) != null)
		{
			getState().getState().add(dictPattern.getEntry());
		}
		super.accept(pattern);
	}
	
}
