/*
 * Builds an empty FloatValue for a tag, and TagValueFactories uses it for type code 11.
 */
package com.aspose.tasks.private_.tagfactory.types;

public class FloatFactory implements com.aspose.tasks.private_.tagfactory.TagValueFactory
{
	@Override
	public com.aspose.tasks.private_.tiff.IfdEntry createValue(int tag)
	{
		return new com.aspose.tasks.private_.tagvalue.FloatValue(tag);
	}
}
