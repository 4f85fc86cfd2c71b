/*
 * Holds one thumbnail image's height, width, source item id, URL and content, and converts it to
 * and from a JSON object. deserialize copies only the keys the JSON object has, so any absent key
 * leaves its field null. serialize passes all five getter results to put, whether or not they were
 * ever set.
 */
package com.aspose.email;

import com.aspose.email.internal.json.JsonObject;

public class GraphThumbnail
{
	private Integer height;

	private Integer width;

	private String sourceItemId;

	private String url;

	private String content;

	/**
	 * Each key is checked with has before it is read, so a missing key never reaches getInt or
	 * getString and the field simply stays unset.
	 */
	static GraphThumbnail deserialize(JsonObject objData)
	{
		GraphThumbnail gt = new GraphThumbnail();
		if (objData.has(StringDecoder.decode(new byte[]{})))
		{
            gt.setHeight(objData.getInt(StringDecoder.decode(new byte[]{})));
		}
		if (objData.has(StringDecoder.decode(new byte[]{})))
		{
            gt.setWidth(objData.getInt(StringDecoder.decode(new byte[]{})));
		}
		if (objData.has(StringDecoder.decode(new byte[]{})))
		{
            gt.setSourceItemId(objData.getString(StringDecoder.decode(new byte[]{})));
		}
		if (objData.has(StringDecoder.decode(new byte[]{})))
		{
            gt.setUrl(objData.getString(StringDecoder.decode(new byte[]{})));
		}
		if (objData.has(StringDecoder.decode(new byte[]{})))
		{
            gt.setContent(objData.getString(StringDecoder.decode(new byte[]{})));
		}
		return gt;
	}

	static JsonObject serialize(GraphThumbnail gt)
	{
		JsonObject objData = new JsonObject();
		objData.put(StringDecoder.decode(new byte[]{}), gt.getHeight());
		objData.put(StringDecoder.decode(new byte[]{}), gt.getWidth());
		objData.put(StringDecoder.decode(new byte[]{}), gt.getSourceItemId());
		objData.put(StringDecoder.decode(new byte[]{}), gt.getUrl());
		objData.put(StringDecoder.decode(new byte[]{}), gt.getContent());
		return objData;
	}

	/**
	 * Returns null until setHeight is called, because the field is a boxed Integer while the
	 * setter takes a primitive int; the same holds for width.
	 */
	public final Integer getHeight()
	{
		return height;
	}

	public final void setHeight(int value)
	{
		height = value;
	}

	public final Integer getWidth()
	{
		return width;
	}

	public final void setWidth(int value)
	{
		width = value;
	}

	public final String getSourceItemId()
	{
		return sourceItemId;
	}

	public final void setSourceItemId(String value)
	{
		sourceItemId = value;
	}

	public final String getUrl()
	{
		return url;
	}

	public final void setUrl(String value)
	{
		url = value;
	}

	public final String getContent()
	{
		return content;
	}

	public final void setContent(String value)
	{
		content = value;
	}
}
