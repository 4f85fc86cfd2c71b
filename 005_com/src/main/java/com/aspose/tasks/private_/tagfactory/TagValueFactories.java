/*
 * Looks up a factory by TIFF field type code and uses it to build an empty directory entry for a
 * tag. The static initializer registers one factory for each type code from 1 through 12 before
 * any call to create. After that the map is only read, so every entry a caller gets is a new
 * object of the class that its factory chooses.
 */
package com.aspose.tasks.private_.tagfactory;

public class TagValueFactories
{
	// Keyed by TIFF field type code.
	private static final com.aspose.tasks.private_.collections2.HashIntMap<Integer, TagValueFactory> factories = new com.aspose.tasks.private_.collections2.HashIntMap<Integer, TagValueFactory>();

	static
	{
		factories.add(2, new com.aspose.tasks.private_.tagfactory.types.AsciiFactory());
		factories.add(1, new com.aspose.tasks.private_.tagfactory.types.ByteFactory());
		factories.add(12, new com.aspose.tasks.private_.tagfactory.types.DoubleFactory());
		factories.add(11, new com.aspose.tasks.private_.tagfactory.types.FloatFactory());
		factories.add(4, new com.aspose.tasks.private_.tagfactory.types.LongFactory());
		factories.add(5, new com.aspose.tasks.private_.tagfactory.types.RationalFactory());
		factories.add(6, new com.aspose.tasks.private_.tagfactory.types.SignedByteFactory());
		factories.add(3, new com.aspose.tasks.private_.tagfactory.types.ShortFactory());
		factories.add(9, new com.aspose.tasks.private_.tagfactory.types.SignedLongFactory());
		factories.add(10, new com.aspose.tasks.private_.tagfactory.types.SignedRationalFactory());
		factories.add(8, new com.aspose.tasks.private_.tagfactory.types.SignedShortFactory());
		factories.add(7, new com.aspose.tasks.private_.tagfactory.types.UndefinedFactory());
	}

	/**
	 * Unknown type codes, such as 0 or 13, return null rather than throwing, so the caller decides
	 * how to treat an unsupported field.
	 */
	public static com.aspose.tasks.private_.tiff.IfdEntry create(int type, int tag)
	{
		if (factories.containsKey(type))
		{
			return factories.get(type).createValue(tag);
		}

		return null;
	}
}
