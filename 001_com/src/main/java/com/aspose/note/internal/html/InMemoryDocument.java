/*
 * ExportOptions whose base constructor receives code 1, adding nothing else.
 */
package com.aspose.note.internal.html;

import com.aspose.note.internal.export.ExportOptions;

public class InMemoryDocument extends ExportOptions
{
	public InMemoryDocument()
	{
		super(1);
	}
}
