package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

/** 
 Contains font source stream and its metadata.
*/
public class FontSource
{
	/**
	 * name and alias are stored lowercased, and null stays null. The public constructors always
	 * pass a null name, so getName returns null and the given name becomes the alias.
	 */
	private FontSource(String name, String alias, FontStreamSource source, long offset)
	{
		this.offset = offset;
		this.name = ((name != null)) ? StringUtils.toLower(name) : name;
		this.alias = ((alias != null)) ? StringUtils.toLower(alias) : null;
		this.source = source;
	}

	public FontSource(FontStreamSource source)
	{
		// Offset defaults to 0.
		this(null, null, source, 0);
	}

	public FontSource(String name, FontStreamSource source)
	{
		this(null, name, source, 0);
	}

	public FontSource(String name, FontStreamSource source, long offset)
	{
		this(null, name, source, offset);
	}

	private String name;
	private String alias;
	private FontStreamSource source;
	private long offset;

	/** 
	 Returns the name.

	 @return The name.
	*/
	public final String getName()
	{
		return name;
	}

	/** 
	 Returns the alternate name.

	 @return The alternate name.
	*/
	public final String getAlias()
	{
		return alias;
	}

	/** 
	 Gets the font stream source.

	 @return A font stream source object related to this font source.
	*/
	public final FontStreamSource getSource()
	{
		return source;
	}
}
