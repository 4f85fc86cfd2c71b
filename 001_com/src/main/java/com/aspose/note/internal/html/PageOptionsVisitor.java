/*
 * Callback for a page resource; implementations may open files.
 */
package com.aspose.note.internal.html;

import java.io.FileNotFoundException;

public interface PageOptionsVisitor
{
	void visit(PageOptions pageOptions) throws FileNotFoundException;
}
