package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.system.collections.generic.List;

import java.util.Iterator;

/// 
/// Comma-separated collection of period values.
/// 
class MediaTypeList extends List
{

	/// 
	/// Gets a value indicating multiple value option
	/// 
	/// <em>true</em> if this instance is multi-valued; otherwise, <em>false</em>.
	public boolean isMultiValued()
	{
		return allowMultiple;
	}

	private TimeZoneInfo defaultOption;
	private boolean allowMultiple;
	/// 
	/// Creates an empty multi-valued collection.
	/// 
	public MediaTypeList()
	{
		this(true);
	}

	/// 
	/// Creates an empty collection.
	/// 
	public MediaTypeList(boolean multiValued)
	{
		allowMultiple = multiValued;
	}

	/// 
	/// Creates object and initializes fields from string.
	/// 
	/// String to initialize from.
	public MediaTypeList(String content)
	{
		this();
		StringTokenizer tokenizer = new StringTokenizer(content, ",");
		while (tokenizer.hasMoreTokens())
		{
			addMediaType(new MediaType2(tokenizer.nextToken()));
		}
	}

	/// 
	/// Gets field value with time collection as string.
	/// 
	@Override
	public String toString()
	{
		TextBuilder builder = new TextBuilder();
		Iterator iterator = iterator();
		while (iterator.hasNext())
		{
			builder.appendString(((MediaType2) iterator.next()).toString()).appendChar(',');
		}
		if (builder.length() > 0)
		{
			return builder.substring(0, builder.length() - 1);
		}
		return builder.toString();
	}

	/// 
	/// Add time entry into collection.
	/// 
	/// Entry to add into collection.
	public final boolean addMediaType(MediaType2 mediaType)
	{
		if (isMultiValued())
		{
			mediaType.setEnabled(true);
		}
		else
		{
			mediaType.setOption(defaultOption);
		}
		super.addItem(mediaType);
		return true;
	}

	/// 
	/// Add time entry into collection.
	/// 
	/// Entry to add into collection.
	@Override
	public boolean add(Object mediaType)
	{
		return addMediaType((MediaType2) mediaType);
	}
}
