/*
 * Collects attachments in an internal object list; outside callers can only iterate it, because
 * appending goes through the package-private addAttachment.
 */
package com.aspose.tasks;

/**
 * Implements methods and properties for attachment list.
 */

public class AttachmentList implements Iterable<Attachment>
{
	private final com.aspose.tasks.private_.collections2.IObjectCollection<Attachment>
			attachments =
			new com.aspose.tasks.private_.collections2.ObjectList<Attachment>();

	AttachmentList()
	{


	}

	@Override
	public java.util.Iterator<Attachment> iterator()
	{
		return this.attachments.createIterator();
	}

	void addAttachment(Attachment attachment)
	{
		this.attachments.append(attachment);
	}
}
