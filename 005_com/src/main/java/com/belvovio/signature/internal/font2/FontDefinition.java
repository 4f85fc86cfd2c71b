/*
 * Describes a font to load: a face index, one or more FontSource entries, and a primary and a full
 * name, each kept both as a string and as a LocalizedNameTable. The single-source constructors
 * wrap their source in a one-element array. The string-based chain turns missing names into
 * StringUtils.Empty. The LocalizedNameTable constructors instead take the strings from each
 * table's preferred name.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class FontDefinition
{
	public String getName()
	{
		return name;
	}

	String name;

	/**
	 * Package-private constructor that leaves the names and sources null and the index at zero.
	 */
	FontDefinition()
	{
	}

	public FontDefinition(int index, String name, FontStreamSource streamSource)
	{
		// The name goes into the FontSource, which stores it lowercased as its alias while leaving
		// its own name null; this definition's names stay empty.
		this(index, new FontSource(name, streamSource));
	}

	public FontDefinition(int index, FontStreamSource streamSource)
	{
		this(index, new FontSource(streamSource));
	}

	public FontDefinition(int index, FontSource source)
	{
		this(index, new FontSource[] {source});
	}

	public FontDefinition(String name, String fullName, int index, FontSource fontSource)
	{
		this(name, fullName, index, new FontSource[] {fontSource});
	}

	public FontDefinition(int index, FontSource[] sources)
	{
		// Both names become StringUtils.Empty, which is then wrapped in LocalizedNameTable objects
		// as well.
		this(StringUtils.Empty, StringUtils.Empty, index, sources);
	}

	public FontDefinition(String name, String fullName, int index, FontSource[] sources)
	{
		primaryName = new LocalizedNameTable(name);
		this.name = name;
		secondaryName = new LocalizedNameTable(fullName);
		this.fullName = fullName;
		this.index = index;
		this.sources = sources;
	}

	public FontDefinition(LocalizedNameTable primaryName, LocalizedNameTable secondaryName, int index, FontSource source)
	{
		this(primaryName, secondaryName, index, new FontSource[] {source});
	}

	public FontDefinition(LocalizedNameTable primaryName, LocalizedNameTable secondaryName, int index, FontSource[] sources)
	{
		// The string names come from getPreferredName on each table, so both tables must be
		// non-null.
		this.primaryName = primaryName;
		this.secondaryName = secondaryName;
		this.name = primaryName.getPreferredName();
		this.fullName = secondaryName.getPreferredName();
		this.index = index;
		this.sources = sources;
	}

	int index;
	FontSource[] sources;
	LocalizedNameTable primaryName;
	LocalizedNameTable secondaryName;
	String fullName;

	public final int getIndex()
	{
		return index;
	}

	public final FontSource[] getSources()
	{
		return sources;
	}
}
