/*
 * Builds an empty ByteArrayValue for a tag whenever TagValueFactories is asked for type code 7.
 */
package com.aspose.tasks.private_.tagfactory.types;

import com.aspose.tasks.private_.tagfactory.TagValueFactory;
import com.aspose.tasks.private_.tagvalue.ByteArrayValue;
import com.aspose.tasks.private_.tiff.IfdEntry;

public class UndefinedFactory implements TagValueFactory
{
	@Override
	public IfdEntry createValue(int tag)
	{
		return new ByteArrayValue(tag);
	}
}
