/*
 * Writes a page tree node object holding its kid references, their count and an inline resources
 * dictionary, then writes the resource objects themselves once its own object is closed, since
 * indirect objects cannot nest.
 */
package com.belvovio.signature.internal.pdf.writer;

public class PageTreeNode extends PdfObject
{
	private final PageResources resources;
	private final KidsArray kids = new KidsArray();

	public PageTreeNode(PdfContext context)
	{
		super(context);
		this.resources = new PageResources(context);
	}

	public final void addKid(String reference)
	{
		kids.addItem(reference);
	}

	@Override
	public void writeTo(PdfWriter writer)
	{
		writer.writeObjectHeader(this);

		writer.beginDictionary();
		writer.writeEntry("/Type", "/Pages");
		// The count is the number of references added through addKid.
		writer.writeIntEntry("/Count", kids.size());
		writer.writeString("/Kids");
		kids.writeKids(writer);

		writer.writeString("/Resources");
		writer.beginDictionary();
		resources.writeResources(writer);
		writer.endDictionary();

		writer.endDictionary();
		writer.writeObjectEnd();

		resources.writeAllResources(writer);
	}

	public final int getPageCount()
	{
		return kids.size();
	}

	public final PageResources getResources()
	{
		return resources;
	}
}
