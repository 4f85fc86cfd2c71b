/*
 * Visitor that discards every resource. Each visit marks the options as handled, points them at a
 * shared stream that drops all bytes, and clears the URI. One shared instance is exposed, since
 * the writer keeps no per-use state.
 */
package com.aspose.note.internal.html;

import com.aspose.note.internal.core.StringHelper;

import java.io.IOException;
import java.io.OutputStream;

public class NullResourceWriter implements DocumentVisitor, ImageResourceOptionsVisitor, PageOptionsVisitor, DocumentLevelVisitor
{

	/**
	 * write(int) does nothing, and OutputStream's default bulk writes loop over it, so every write
	 * is discarded.
	 */
	private static final OutputStream nullStream = new OutputStream()
	{
		@Override
		public void write(int b) throws IOException
		{
		}
	};
	public static final NullResourceWriter instance = new NullResourceWriter();

	private void configure(ResourceOptions options)
	{
		options.setHandled(true);
		options.setOutputStream(nullStream);
		options.setUri(StringHelper.EMPTY);
	}

	@Override
	public final void visit(SectionOptions section)
	{
		this.configure((ResourceOptions) section);
	}

	@Override
	public final void visit(PageOptions pageOptions)
	{
		this.configure((ResourceOptions) pageOptions);
	}

	@Override
	public final void visit(ImageResourceOptions imageOptions)
	{
		this.configure((ResourceOptions) imageOptions);
	}

	@Override
	public final void visit(DocumentLevel documentLevel)
	{
		this.configure((ResourceOptions) documentLevel);
	}

}
