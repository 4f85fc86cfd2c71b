/*
 * Callback for a DocumentLevel resource; implementations may open files.
 */
package com.aspose.note.internal.html;

import java.io.FileNotFoundException;

public interface DocumentLevelVisitor
{
	void visit(DocumentLevel documentLevel) throws FileNotFoundException;
}
