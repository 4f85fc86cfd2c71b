/*
 * Resolves an operand of the current record. load reads flag bit 0 of the record header, then
 * reads either an inline brush or an object-table index from the page input, and getCurrent
 * returns an InlineBrush or the table entry to match. load must run before getCurrent.
 */
package com.belvovio.signature.internal.pdf;

final class ObjectResolver
{
	private EmfPlusDocument page;
	private int index;
	private Brush2 resourceRef;
	private boolean useResource;
	private ObjectTable objects;
	private EmfPlusInput reader;
	private EmfPlusRecordHeader flagSource;

	public ObjectResolver(EmfPlusDocument page)
	{
		this.page = page;
		this.flagSource = this.page.getRecordHeader();
		this.reader = this.page.getInput();
		this.objects = this.page.getObjects();
	}

	public final Candidate getCurrent()
	{
		if (this.useResource)
		{
			return new InlineBrush(this.resourceRef);
		}
		else
		{
			return (Candidate)this.objects.get(this.index);
		}
	}

	public final void load() throws Exception
	{
		this.useResource = this.flagSource.getProperties().isSet(0);
		if (this.useResource)
		{
			this.resourceRef = this.reader.readBrush();
		}
		else
		{
			this.index = this.reader.readObjectIndex();
		}
	}
}
