/*
 * A leaf parser node for a line that begins with "CC" and runs to CR LF, CR or LF. It collects
 * each byte passed to advance as ASCII text. The text is published only when the match ends, so
 * getText returns null while a match is in progress.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;

public class DataLabels extends BaseParser
{
	public DataLabels(StreamState state, BaseParser parent)
	{
		super(state, parent);
		
		matchPatterns = new byte[][]
		{
				Encoding.getASCII().getBytes("CC")
		};
		
		finalPatterns = new byte[][]
		{
				Encoding.getASCII().getBytes("\r\n"),
				Encoding.getASCII().getBytes("\r"),
				Encoding.getASCII().getBytes("\n")
		};
		super.setChildren(new PatternNode[] {});
	}
	
	private String text;
	
	public final String getText()
	{
		return text;
	}
	
	private ManagedStringBuilder builder;
	
	@Override
	public void beginMatch()
	{
		text = null;
		// A fresh builder per match keeps characters from the previous line out of this one.
		builder = new ManagedStringBuilder();
		super.beginMatch();
	}
	
	@Override
	protected void advance(int dataIndex)
	{
		// One byte becomes one ASCII character, so the text length equals the number of advance
		// calls.
		builder.appendString(Encoding.getASCII().getString(new byte[]
		{
				data[dataIndex]
		}));
		super.advance(dataIndex);
	}
	
	@Override
	public void accept(Object pattern)
	{
		super.accept(pattern);
	}
	
	@Override
	protected void endMatch()
	{
		// The text is set before the base endMatch runs, so the parent can read it when it accepts
		// this node.
		text = builder.toString();
		super.endMatch();
	}
}
