/*
 * Holds a Graph identity (id, display name and optional thumbnails) and maps it to and from a
 * PropertyBag. fromJson fills only the fields whose keys are present. toJson writes them back.
 */
package com.aspose.email;

public class GraphIdentity
{
	private String displayName;
	private String id;

	private GraphThumbnailSet thumbnails;

	static GraphIdentity fromJson(com.aspose.email.internal.lb.PropertyBag jsonValue)
	{
		GraphIdentity identity = new GraphIdentity();
		// A missing key leaves the field null rather than failing.
		if (jsonValue.containsKey(""))
		{
			identity.setId(jsonValue.getString(""));
		}
		if (jsonValue.containsKey(zbnx.a(new byte[]{})))
		{
			identity.setDisplayName(jsonValue.getString(zbnx.a(new byte[]{})));
		}
		if (jsonValue.containsKey(zbnx.a(new byte[]{})))
		{
			// Thumbnail parsing goes to GraphThumbnailSet.deserialize, using the nested object
			// under this key.
			identity.setThumbnails(GraphThumbnailSet.deserialize(jsonValue.getObject(zbnx.a(new byte[]{}))));
		}
		return identity;
	}

	static com.aspose.email.internal.lb.PropertyBag toJson(GraphIdentity identity)
	{
		com.aspose.email.internal.lb.PropertyBag jsonValue = new com.aspose.email.internal.lb.PropertyBag();
		// Id and display name are always passed to the bag, even when null. Thumbnails are written
		// only when set.
		jsonValue.add("", identity.getId());
		jsonValue.add(zbnx.a(new byte[]{}), identity.getDisplayName());
		if (identity.getThumbnails() != null)
		{
			jsonValue.add(zbnx.a(new byte[]{}), GraphThumbnailSet.serialize(identity.getThumbnails()));
		}

		return jsonValue;
	}

	public final String getDisplayName()
	{
		return displayName;
	}

	public final void setDisplayName(String value)
	{
		displayName = value;
	}

	public final String getId()
	{
		return id;
	}

	public final void setId(String value)
	{
		id = value;
	}

	public final GraphThumbnailSet getThumbnails()
	{
		return thumbnails;
	}

	public final void setThumbnails(GraphThumbnailSet value)
	{
		thumbnails = value;
	}
}
