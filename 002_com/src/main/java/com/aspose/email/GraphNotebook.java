/*
 * Converts a notebook record between a GraphNotebook and a zc object. fromJson fills a new
 * GraphNotebook one guarded field at a time, and toJson builds a new zc from the fields that are
 * set. fromJsonArray runs fromJson over each element of a list and replaces each parsed id with
 * one built through zaaf. The getters and setters below hold the state that both converters share.
 * Only setLinks and setDisplayName are public, so code outside the package can change only those
 * two fields after parsing.
 */
package com.aspose.email;

import com.aspose.email.internal.lb.zc;
import com.aspose.email.system.DateTimeOffset;

public class GraphNotebook
{
	/**
	 * Passed to the zaaf constructor in fromJsonArray when each element's id is rebuilt.
	 */
	static final String resourceType = zbnx.a(new byte[] {});

	/**
	 * Each of the thirteen setters runs only when the test on json before it is true. A field
	 * whose test fails keeps its initial value: null for the reference fields, a new
	 * DateTimeOffset for the two timestamps, and 0 for userRole.
	 */
	static GraphNotebook fromJson(zc json)
	{
		GraphNotebook notebook = new GraphNotebook();
		if (json.j(zbnx.a(new byte[] {})))
		{
			notebook.setCreatedBy(GraphIdentitySet.a(json.o(zbnx.a(new byte[] {}))));
		}

		if (json.j(zbnx.a(new byte[] {})))
		{
			notebook.setCreatedDateTime(DateTimeOffset.parse(json.p(zbnx.a(new byte[] {}))));
		}

		if (json.j(""))
		{
			notebook.setId(json.p(""));
		}

		if (json.j(zbnx.a(new byte[] {})))
		{
			// setDefault takes a primitive boolean, so the value is boxed into the Boolean field
			// only here.
			notebook.setDefault(json.l(zbnx.a(new byte[] {})));
		}

		if (json.j(zbnx.a(new byte[] {})))
		{
			notebook.setShared(json.l(zbnx.a(new byte[] {})));
		}

		if (json.j(zbnx.a(new byte[] {})))
		{
			notebook.setLastModifiedBy(GraphIdentitySet.a(json.o(zbnx.a(new byte[] {}))));
		}

		if (json.j(zbnx.a(new byte[] {})))
		{
			notebook.setLastModifiedDateTime(DateTimeOffset.parse(json.p(zbnx.a(new byte[] {}))));
		}

		if (json.j(zbnx.a(new byte[] {})))
		{
			notebook.setLinks(GraphNotebookLinks.fromJson(json.o(zbnx.a(new byte[] {}))));
		}

		if (json.j(zbnx.a(new byte[] {})))
		{
			notebook.setDisplayName(json.p(zbnx.a(new byte[] {})));
		}

		if (json.j(zbnx.a(new byte[] {})))
		{
			notebook.setSectionGroupsUrl(json.p(zbnx.a(new byte[] {})));
		}

		if (json.j(zbnx.a(new byte[] {})))
		{
			notebook.setSectionsUrl(json.p(zbnx.a(new byte[] {})));
		}

		if (json.j(zbnx.a(new byte[] {})))
		{
			notebook.setSelf(json.p(zbnx.a(new byte[] {})));
		}

		if (json.j(zbnx.a(new byte[] {})))
		{
			// GraphUserRole.fromString's result is narrowed to int, because the role is kept as a
			// plain int code.
			notebook.setUserRole((int) GraphUserRole.fromString(json.p(zbnx.a(new byte[] {}))));
		}

		return notebook;
	}

	/**
	 * Writes each reference field only when it is non-null, so fields that fromJson skipped stay
	 * out of the output. userRole follows a different rule, shown below.
	 */
	static zc toJson(GraphNotebook notebook)
	{
		zc json = new zc();
		if (notebook.getCreatedBy() != null)
		{
			json.a(zbnx.a(new byte[] {}),
				GraphIdentitySet.a(notebook.getCreatedBy()));
		}

		if (notebook.getCreatedDateTime() != null)
		{
			json.a(zbnx.a(new byte[] {}), (Object) notebook.getCreatedDateTime().toString(""));
		}

		if (notebook.getId() != null)
		{
			json.a("", (Object) notebook.getId());
		}

		if (notebook.isDefault() != null)
		{
			json.a(zbnx.a(new byte[] {}), notebook.isDefault());
		}

		if (notebook.isShared() != null)
		{
			json.a(zbnx.a(new byte[] {}), notebook.isShared());
		}

		if (notebook.getLastModifiedBy() != null)
		{
			json.a(zbnx.a(new byte[] {}),
				GraphIdentitySet.a(notebook.getLastModifiedBy()));
		}

		if (notebook.getLastModifiedDateTime() != null)
		{
			json.a(zbnx.a(new byte[] {}), (Object) notebook.getLastModifiedDateTime().toString(""));
		}

		if (notebook.getLinks() != null)
		{
			json.a(zbnx.a(new byte[] {}), GraphNotebookLinks.toJson(notebook.getLinks()));
		}

		if (notebook.getDisplayName() != null)
		{
			json.a(zbnx.a(new byte[] {}),
				(Object) notebook.getDisplayName());
		}

		if (notebook.getSectionGroupsUrl() != null)
		{
			json.a(zbnx.a(new byte[] {}), (Object) notebook
				.getSectionGroupsUrl());
		}

		if (notebook.getSectionsUrl() != null)
		{
			json.a(zbnx.a(new byte[] {}),
				(Object) notebook.getSectionsUrl());
		}

		if (notebook.getSelf() != null)
		{
			json.a(zbnx.a(new byte[] {}), (Object) notebook
				.getSelf());
		}

		// userRole starts at 0, so a notebook whose role was never set still passes this test and
		// gets a role written. Only a negative code leaves the role out.
		if (notebook.getUserRole() >= 0)
		{
			json.a(zbnx.a(new byte[] {}), (Object) GraphUserRole.toString(notebook
				.getUserRole()));
		}

		return json;
	}

	/**
	 * Each element is parsed by fromJson, and its id is then overwritten with zaaf.a applied to a
	 * zaaf built from the element, resourceType and the caller's resource and resourceId. The id a
	 * caller sees is therefore the derived string. When the test on jsonValue fails, an empty
	 * collection is returned, not null.
	 */
	public static GraphNotebookCollection fromJsonArray(zc jsonValue, int resource, String resourceId)
	{
		GraphNotebookCollection collection = new GraphNotebookCollection();
		if (jsonValue.j(zbnx.a(new byte[] {})))
		{
			for (zc metadataJson : (Iterable<zc>) (Iterable) jsonValue.n(zbnx.a(new byte[] {})))
			{
				GraphNotebook notebook = fromJson(metadataJson);
				// The first argument is 12 here, where GraphTaskListInfo.fromJsonArray passes 2
				// for the same constructor.
				zaaf identifier = new zaaf(12, metadataJson
					.g(""), null, resourceType,
					resource, resourceId);
				notebook.setId(zaaf.a(identifier));
				collection.add(notebook);
			}
		}

		return collection;
	}

	private GraphIdentitySet createdBy;
	public final GraphIdentitySet getCreatedBy()
	{
		return createdBy;
	}
	final void setCreatedBy(GraphIdentitySet value)
	{
		createdBy = value;
	}

	/**
	 * Starts as a new DateTimeOffset, not null, and passes through Clone on both get and set.
	 */
	private DateTimeOffset createdDateTime = new DateTimeOffset();
	public final DateTimeOffset getCreatedDateTime()
	{
		return createdDateTime.Clone();
	}
	final void setCreatedDateTime(DateTimeOffset value)
	{
		createdDateTime = value.Clone();
	}

	private String id;
	public final String getId()
	{
		return id;
	}
	final void setId(String value)
	{
		id = value;
	}

	/**
	 * Null until setDefault runs, and toJson leaves the flag out while it is null.
	 */
	private Boolean defaultFlag;
	public final Boolean isDefault()
	{
		return defaultFlag;
	}
	final void setDefault(boolean value)
	{
		defaultFlag = value;
	}

	/**
	 * Boxed like defaultFlag, so null means the flag was never set and toJson skips it.
	 */
	private Boolean shared = null;
	public final Boolean isShared()
	{
		return shared;
	}
	final void setShared(Boolean value)
	{
		shared = value;
	}

	private GraphIdentitySet lastModifiedBy;
	public final GraphIdentitySet getLastModifiedBy()
	{
		return lastModifiedBy;
	}
	final void setLastModifiedBy(GraphIdentitySet value)
	{
		lastModifiedBy = value;
	}

	private DateTimeOffset lastModifiedDateTime = new DateTimeOffset();
	public final DateTimeOffset getLastModifiedDateTime()
	{
		return lastModifiedDateTime.Clone();
	}
	final void setLastModifiedDateTime(DateTimeOffset value)
	{
		lastModifiedDateTime = value.Clone();
	}

	private GraphNotebookLinks links;
	public final GraphNotebookLinks getLinks()
	{
		return links;
	}
	public final void setLinks(GraphNotebookLinks value)
	{
		links = value;
	}

	private String displayName;
	public final String getDisplayName()
	{
		return displayName;
	}
	public final void setDisplayName(String value)
	{
		displayName = value;
	}

	private String sectionGroupsUrl;
	public final String getSectionGroupsUrl()
	{
		return sectionGroupsUrl;
	}
	final void setSectionGroupsUrl(String value)
	{
		sectionGroupsUrl = value;
	}

	private String sectionsUrl;
	public final String getSectionsUrl()
	{
		return sectionsUrl;
	}
	final void setSectionsUrl(String value)
	{
		sectionsUrl = value;
	}

	private String self;
	public final String getSelf()
	{
		return self;
	}
	final void setSelf(String value)
	{
		self = value;
	}

	/**
	 * Holds a GraphUserRole code and defaults to 0, which toJson still writes.
	 */
	private int userRole;
	public final int getUserRole()
	{
		return userRole;
	}
	final void setUserRole(int value)
	{
		userRole = value;
	}
}
