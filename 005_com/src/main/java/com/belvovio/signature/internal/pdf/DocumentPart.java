/*
 * Holds the ResourceManager a document part belongs to and exposes that manager's XML writer, so
 * parts sharing a manager write to one writer.
 */
package com.belvovio.signature.internal.pdf;

public abstract class DocumentPart
{
	private ResourceManager manager;

	protected DocumentPart(ResourceManager manager)
	{
		this.manager = manager;
	}

	public final ResourceManager getManager()
	{
		return manager;
	}

	public final PageSizeUtil getXmlWriter()
	{
		return manager.getXmlWriter();
	}
}
