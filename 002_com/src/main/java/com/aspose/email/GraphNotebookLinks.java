/*
 * Holds two URL strings for a notebook and converts them to and from a zc object for
 * GraphNotebook's converters.
 */
package com.aspose.email;

import com.aspose.email.internal.lb.zc;

public class GraphNotebookLinks
{
	/**
	 * Each URL is set only when its test on json passes and otherwise stays null.
	 */
	static GraphNotebookLinks fromJson(zc json)
	{
		GraphNotebookLinks links = new GraphNotebookLinks();
		if (json.j(zbnx.a(new byte[] {})))
		{
			links.setOneNoteClientUrl(json.p(zbnx.a(new byte[] {})));
		}

		if (json.j(zbnx.a(new byte[] {})))
		{
			links.setOneNoteWebUrl(json.p(zbnx.a(new byte[] {})));
		}

		return links;
	}

	/**
	 * Unlike GraphNotebook.toJson, this has no null checks: both values go to json.b whether or
	 * not they were set.
	 */
	static zc toJson(GraphNotebookLinks links)
	{
		zc json = new zc();
		json.b(zbnx.a(new byte[] {}), links
			.getOneNoteClientUrl());
		json.b(zbnx.a(new byte[] {}), links.getOneNoteWebUrl());
		return json;
	}

	private String oneNoteClientUrl;
	public final String getOneNoteClientUrl()
	{
		return oneNoteClientUrl;
	}
	public final void setOneNoteClientUrl(String value)
	{
		oneNoteClientUrl = value;
	}

	private String oneNoteWebUrl;
	public final String getOneNoteWebUrl()
	{
		return oneNoteWebUrl;
	}
	public final void setOneNoteWebUrl(String value)
	{
		oneNoteWebUrl = value;
	}
}
