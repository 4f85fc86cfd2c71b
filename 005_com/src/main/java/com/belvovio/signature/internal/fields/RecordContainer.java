/*
 * Record whose data is a sequence of child records; the drawing classes build and walk it as a
 * tree. Reading passes the header's length to the child list so it knows how many bytes of
 * children to parse. Writing emits the children in list order. toString prints the subtree between
 * Start and End markers.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;

class RecordContainer extends OfficeArtRecord
{

	RecordContainer()
	{
		super();
	}

	/**
	 * Marks the header as a container and sets its type; each container subclass passes its own
	 * type through here.
	 */
	RecordContainer(int type)
	{
		super.getHeader().setContainer(true);
		super.getHeader().setType(type);
	}

	@Override
	public String toString()
	{
		StringBuilder result = new StringBuilder();
		Adapters.appendFormat(result, "{0} Start\n", new Object[]{this.getClass().getName()});
		Adapters.appendFormat(result, "Self: {0}\n", new Object[]{super.toString()});
		for (int i = 0; i < children.size(); i++)
		{
			Adapters.appendFormat(result, "{0}\n", new Object[]{children.getRecord(i).toString()});
		}
		Adapters.appendFormat(result, "{0} End\n", new Object[]{this.getClass().getName()});
		return result.toString();
	}

	/**
	 * Compares the exact runtime class, so an instance of a subclass does not match. The first
	 * match in child order wins, and null means there is none.
	 */
	final OfficeArtRecord getChildOfType(Class itemType)
	{
		for (int i = 0; i < this.children.size(); i++)
		{
			OfficeArtRecord child = this.children.getRecord(i);
			if (child.getClass() == itemType)
			{
				return child;
			}
		}
		return null;
	}

	@Override	
	protected final void readData(BinaryReader reader) throws Exception
	{
		children.readRecords(reader, this.getHeader().getLength(), this.getContext());
	}

	@Override	
	protected void writeData(BinaryWriter writer) throws Exception
	{
		Iterable<OfficeArtRecord> records = children;
		long startPosition = writer.getStream().getPosition();
		for (OfficeArtRecord child : records)
		{
			child.write(writer);
		}
		long endPosition = writer.getStream().getPosition();
		int childLength = (int) (endPosition - startPosition);
	}

	/**
	 * Returns the live list, so anything added to it is written out by writeData.
	 */
	final OfficeArtRecordList getChildren()
	{
		return children;
	}

	final int getCount()
	{
		return children.size();
	}

	final OfficeArtRecord getChild(int index)
	{
		return children.getRecord(index);
	}

	private OfficeArtRecordList children = new OfficeArtRecordList();
}
