/*
 * Base class for parsers that run pattern matching over a StreamState's data. It keeps the source
 * stream and turns any runtime failure during matching into a Type1FontException.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.dotnet.System.ObjectHelper;
import com.belvovio.signature.internal.dotnet.System.StringUtils;

public abstract class BaseParser extends PatternNode
{

	private StreamState source;

	protected BaseParser(StreamState source, BaseParser parent)
	{
		super(parent, source.getData());
		this.source = source;
		// The null check runs only after the superclass constructor has received the data, so a
		// parser whose source data is null fails with a message naming the concrete parser class.
		if (source.getData() == null)
			throw new Type1FontException(StringUtils.format("The parser {0} could not start because parsing content is empty", ObjectHelper.getType(this).getName()));
	}
	
	public final StreamState getSource()
	{
		return source;
	}
	
	@Override
	public void match( int position, int[] lengths )
	{
		// Any RuntimeException from matching is rethrown as a Type1FontException whose message
		// names the parser class and its type entry, with the original exception kept as the
		// cause.
		try
		{
			super.match(position, lengths);
		}
		catch (RuntimeException e)
		{
			throw new Type1FontException(StringUtils.format("Error happened during parsing {0}", StringUtils.concatAll(ObjectHelper.getType(this).getName(), new FontTypeEntry().getTypeName(this))), e);
		}
	}
}
