/*
 * Callback for a section resource; implementations may open files.
 */
package com.aspose.note.internal.html;

import java.io.FileNotFoundException;

public interface DocumentVisitor
{
	void visit(SectionOptions section) throws FileNotFoundException;
}
