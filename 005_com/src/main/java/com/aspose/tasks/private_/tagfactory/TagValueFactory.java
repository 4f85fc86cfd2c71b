/*
 * Creates a new, empty directory entry for a tag, and each implementation fixes the entry's class.
 */
package com.aspose.tasks.private_.tagfactory;

import com.aspose.tasks.private_.tiff.IfdEntry;

public interface TagValueFactory
{
	IfdEntry createValue(int tag);
}
