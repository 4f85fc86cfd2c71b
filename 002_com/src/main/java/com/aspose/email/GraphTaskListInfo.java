/*
 * Represents a task list whose display name and item id live in a MapiPropertyCollection passed to
 * the BaseRestObject constructor and read through getProperties. Owner, shared and the well-known
 * name code are plain fields instead. toJson and fromJson convert the list to and from a zc
 * object. fromJsonArray builds a GraphTaskListInfoCollection and stores a zaaf-derived string
 * under OBJECT_URI for each element, which getItemId later reads back.
 */
package com.aspose.email;

import com.aspose.email.internal.b.zax;
import com.aspose.email.internal.lb.zc;

public class GraphTaskListInfo extends BaseRestObject
{
	static final String resourceType = zbnx.a(new byte[] {});

	/**
	 * Owner and shared are written only when true, so a false flag never appears in the output.
	 * The well-known name is always written, by its enum name. The display name is written only
	 * when the zax.a test on it fails.
	 */
	static zc toJson(GraphTaskListInfo list)
	{
		zc json = new zc();

		if (!zax.a(list.getDisplayName()))
		{
			json.b(zbnx.a(new byte[] {}), list.getDisplayName());
		}

		if (list.isOwner())
		{
			json.b(zbnx.a(new byte[] {}), Boolean.valueOf(list.isOwner()));
		}

		if (list.isShared())
		{
			json.b(zbnx.a(new byte[] {}), Boolean.valueOf(list.isShared()));
		}

		json.b(zbnx.a(new byte[] {}), GraphWellknownTaskListName
			.getName(com.aspose.email.GraphWellknownTaskListName.class, list.getWellknownName()));

		return json;
	}

	/**
	 * The display name is read without a guard and kept only when the zax.a test fails. The other
	 * three fields use h tests, not the j tests used by the sibling converters. Skipped flags stay
	 * false, and wellknownName stays 0.
	 */
	static GraphTaskListInfo fromJson(zc json)
	{
		GraphTaskListInfo info = new GraphTaskListInfo(new MapiPropertyCollection());

		String displayName = json.p(zbnx.a(new byte[] {}));
		if (!zax.a(displayName))
		{
			info.setDisplayName(displayName);
		}

		if (json.h(zbnx.a(new byte[] {})))
		{
			info.setOwner(json
				.l(zbnx.a(new byte[] {})));
		}

		if (json.h(zbnx.a(new byte[] {})))
		{
			info.setShared(json
				.l(zbnx.a(new byte[] {})));
		}

		if (json.h(zbnx.a(new byte[] {})))
		{
			// The enum's parse takes the class and the name string; its result is narrowed to int
			// for storage.
			info.setWellknownName((int) GraphWellknownTaskListName
				.parse(com.aspose.email.GraphWellknownTaskListName.class, json.p(zbnx.a(new byte[] {}))));
		}

		return info;
	}

	/**
	 * Unlike GraphNotebook.fromJsonArray, no id field is set. The string from itemIdentifier.h()
	 * goes under OBJECT_URI, where getItemId finds it. If the test on json fails, an empty
	 * collection is returned.
	 */
	static GraphTaskListInfoCollection fromJsonArray(zc json, int resourceId, String distinguishedId)
	{
		GraphTaskListInfoCollection infoList = new GraphTaskListInfoCollection();

		if (json.j(zbnx.a(new byte[] {})))
		{
			for (zc jsonElement : (Iterable<zc>) (Iterable) json.n(zbnx.a(new byte[] {})))
			{
				GraphTaskListInfo info = fromJson(jsonElement);

				zaaf itemIdentifier = new zaaf(2, jsonElement
					.g(""), null, resourceType,
					resourceId, distinguishedId);

				info.getProperties().setProperty(KnownPropertyList.OBJECT_URI, itemIdentifier
					.h());

				infoList.add(info);
			}
		}

		return infoList;
	}

	/**
	 * Creates its own empty property collection and registers DISPLAY_NAME as the single
	 * descriptor.
	 */
	public GraphTaskListInfo()
	{
		super(new MapiPropertyCollection(), new PropertyDescriptor[] { KnownPropertyList.DISPLAY_NAME });
	}

	/**
	 * Uses the caller's collection as it is; fromJson passes a fresh one.
	 */
	GraphTaskListInfo(MapiPropertyCollection properties)
	{
		super(properties, new PropertyDescriptor[] { KnownPropertyList.DISPLAY_NAME });
	}

	/**
	 * Returns the string zax.a, not null, when the collection has no DISPLAY_NAME property.
	 */
	public String getDisplayName()
	{
		MapiProperty dnProperty = getProperties().get_Item(KnownPropertyList.DISPLAY_NAME);
		return dnProperty == null ? zax.a : dnProperty.getString();
	}

	/**
	 * Updates an existing property in place through a, or adds one otherwise, so this setter never
	 * creates a second DISPLAY_NAME entry.
	 */
	public void setDisplayName(String value)
	{
		MapiProperty dnProperty = getProperties().get_Item(KnownPropertyList.DISPLAY_NAME);
		if (dnProperty != null)
		{
			dnProperty.a(value);
		}
		else
		{
			getProperties().add(new MapiProperty(KnownPropertyList.DISPLAY_NAME, value));
		}
	}

	/**
	 * Among the code here, only fromJsonArray sets OBJECT_URI. A list built any other way gets
	 * zax.a back.
	 */
	public String getItemId()
	{
		MapiProperty dnProperty = getProperties().get_Item(KnownPropertyList.OBJECT_URI);
		return dnProperty == null ? zax.a : dnProperty.getString();
	}

	private boolean owner;
	public final boolean isOwner()
	{
		return owner;
	}
	public final void setOwner(boolean value)
	{
		owner = value;
	}

	private boolean shared;
	public final boolean isShared()
	{
		return shared;
	}
	public final void setShared(boolean value)
	{
		shared = value;
	}

	/**
	 * A GraphWellknownTaskListName code, defaulting to 0; toJson writes it by name every time.
	 */
	private int wellknownName;
	public final int getWellknownName()
	{
		return wellknownName;
	}
	public final void setWellknownName(int value)
	{
		wellknownName = value;
	}
}
