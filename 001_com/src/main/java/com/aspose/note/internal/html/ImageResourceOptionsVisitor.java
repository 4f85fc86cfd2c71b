/*
 * Callback for an image resource; implementations may open files.
 */
package com.aspose.note.internal.html;

import java.io.FileNotFoundException;

public interface ImageResourceOptionsVisitor
{
	void visit(ImageResourceOptions imageOptions) throws FileNotFoundException;
}
