/*
 * Groups an id with up to four thumbnail images (large, medium, small and source) and converts the
 * set to and from a JSON object. Each size is stored as a nested JSON object that is handed to
 * GraphThumbnail.deserialize or GraphThumbnail.serialize, so the nested thumbnails follow that
 * class's rules for missing keys.
 */
package com.aspose.email;

import com.aspose.email.internal.json.JsonObject;

public class GraphThumbnailSet
{
	private String id;

	private GraphThumbnail large;

	private GraphThumbnail medium;

	private GraphThumbnail small;

	private GraphThumbnail source;

	static GraphThumbnailSet deserialize(JsonObject objData)
	{
		GraphThumbnailSet gts = new GraphThumbnailSet();
		// A missing key is skipped, so the matching field keeps its default of null.
		if (objData.has(""))
			gts.setId(objData.getString(""));
		// getObject is called only after has confirms the key, so a nested thumbnail is built only
		// when the JSON object contains it.
		if (objData.has(StringDecoder.decode(new byte[]{})))
            gts.setLarge(GraphThumbnail.deserialize(objData.getObject(StringDecoder.decode(new byte[]{}))));
		if (objData.has(StringDecoder.decode(new byte[]{})))
            gts.setMedium(GraphThumbnail.deserialize(objData.getObject(StringDecoder.decode(new byte[]{}))));
		if (objData.has(StringDecoder.decode(new byte[]{})))
            gts.setSmall(GraphThumbnail.deserialize(objData.getObject(StringDecoder.decode(new byte[]{}))));
		if (objData.has(StringDecoder.decode(new byte[]{})))
            gts.setSource(GraphThumbnail.deserialize(objData.getObject(StringDecoder.decode(new byte[]{}))));

		return gts;
	}

	static JsonObject serialize(GraphThumbnailSet gts)
	{
		JsonObject objData = new JsonObject();
		// The id is always written, even when it is null, but the four thumbnails below are
		// written only when set. GraphThumbnail.serialize calls getters on its argument, so
		// passing it a null size would throw a NullPointerException.
		objData.put("", gts.getId());

		if (gts.getLarge() != null)
            objData.put(StringDecoder.decode(new byte[]{}), GraphThumbnail.serialize(gts.getLarge()));
		if (gts.getMedium() != null)
            objData.put(StringDecoder.decode(new byte[]{}), GraphThumbnail.serialize(gts.getMedium()));
		if (gts.getSmall() != null)
            objData.put(StringDecoder.decode(new byte[]{}), GraphThumbnail.serialize(gts.getSmall()));
		if (gts.getSource() != null)
            objData.put(StringDecoder.decode(new byte[]{}), GraphThumbnail.serialize(gts.getSource()));
		return objData;
	}

	/** 
	 Id
	*/
	public final String getId()
	{
		return id;
	}

	public final void setId(String value)
	{
		id = value;
	}

	/** 
	 Large image of the thumbnail set.
	*/
	public final GraphThumbnail getLarge()
	{
		return large;
	}

	public final void setLarge(GraphThumbnail value)
	{
		large = value;
	}

	/** 
	 Medium size image set.
	*/
	public final GraphThumbnail getMedium()
	{
		return medium;
	}

	public final void setMedium(GraphThumbnail value)
	{
		medium = value;
	}

	/** 
	 Small size image set.
	*/
	public final GraphThumbnail getSmall()
	{
		return small;
	}

	public final void setSmall(GraphThumbnail value)
	{
		small = value;
	}

	/** 
	 The actual image of the thumbnail set.
	*/
	public final GraphThumbnail getSource()
	{
		return source;
	}

	public final void setSource(GraphThumbnail value)
	{
		source = value;
	}
}
