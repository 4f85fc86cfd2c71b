/*
 * Holds the fields of one project task and ties its identity to the uid. equals, hashCode and
 * compareTo all use the uid alone, so two tasks with the same uid count as the same in sets, maps
 * and sorted order. Most setters are package-private and only store the value. setWbsCode also
 * drops the cached Row when the code changes.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.runtime.ArrayConverter;
import com.aspose.tasks.private_.decimal.IntParser;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.decimal.UniqueId;

public  class Task implements Comparable
{
	/**
	 * Six text constants, filled once from ByteUtil.decode when the class loads.
	 */
	static final String textA;
	static final String textB;
	static final String textC;
	static final String textD;
	static final String textE;
	static final String textF;

	static
	{
		textA =ByteUtil.decode(new byte[] {});
		textB =ByteUtil.decode(new byte[] {});
		textC =ByteUtil.decode(new byte[] {});
		textD =ByteUtil.decode(new byte[] {});
		textE =ByteUtil.decode(new byte[] {});
		textF =ByteUtil.decode(new byte[] {});
	}

	private StreamBlocks extraData;
	private String notes = StringHelper.empty;
	private String contact = StringHelper.empty;
	private String wbsCode = StringHelper.empty;
	private UniqueId extendedAttributes = new UniqueId();
	private boolean summary;
	private int outlineLevel;
	private String name;
	private PrintSettings customFields = new PrintSettings();
	/**
	 * Set by TaskCollection2.addTask to the collection's owning project.
	 */
	private Project project;
	private int sortIndex;
	private boolean critical;
	private int indent;
	private int uid;

    private Row cache;


	public void setSummary(boolean value)
	{
		summary = value;
	}

	void setOutlineLevel(int value)
	{
		outlineLevel = value;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String value)
	{
		name = value;
	}

	public PrintSettings getCustomFields()

	{
		return customFields;
	}

	public Project getProject()
	{
		return project;
	}

	void setProject(Project value)
	{
		project = value;
	}

	void setSortIndex(int value)
	{
		sortIndex = value;
	}

	public void setCritical(boolean value)
	{
		critical = value;
	}

	void setIndent(int value)
	{
		indent = value;
	}

	public int getUid()
	{
		return uid;
	}

	void setUid(int value)
	{
		uid = value;
	}

	public Task()
	{
	}

	void setExtension(StreamBlocks value)
	{
		extraData = value;
	}

	void setNotes(String value)
	{
		notes = value;
	}

	void setContact(String value)
	{
		contact = value;
	}

	void setWbsCode(String value)
	{
		// The ordinal comparison keeps the cache when the same code is set again.
		if (!StringHelper.equalsOrdinal(value, wbsCode))
		{
			wbsCode = value;
			cache = null;
		}
	}

	void setExtendedAttributes(UniqueId value)
	{
		extendedAttributes = value;
	}

	@Override
	public int compareTo(Object other)
	{
		Task oTask = ArrayConverter.tryCast(other, Task.class);
		if (oTask == null)
		{
			// This task sorts before any argument that is not a Task.
			return -1;
		}

		return IntParser.compare(uid, oTask.uid);
	}


	@Override
	public boolean equals(Object other)
	{
		Task oTask = ArrayConverter.tryCast(other, Task.class);
		// The uid alone decides equality, which matches hashCode.
		return oTask != null && IntParser.areEqual(oTask.getUid(), getUid());
	}

	@Override
	public int hashCode()
	{
		return uid;
	}


}
