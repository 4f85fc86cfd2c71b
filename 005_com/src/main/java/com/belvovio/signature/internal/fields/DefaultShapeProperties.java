/*
 * Builds one shared map of default values for a fixed set of integer keys. ParagraphProperties2
 * wraps it as the first property source of each instance its constructor creates.
 */
package com.belvovio.signature.internal.fields;

final class DefaultShapeProperties extends PropertyMap
{
	private DefaultShapeProperties()
	{
		put(0, 0);
		put(1, 0);
		put(2, 914400);
		put(3, true);
		put(4, 3);
		put(5, false);
		put(6, 0);
		put(7, false);
		put(8, 0);
		put(9, 0);
		put(10, false);
		put(12, new DoubleValue());
		put(13, new AttributeContainer());
		put(14, new AttributeContainer());
		put(20, null);
	}

	private static DefaultShapeProperties INSTANCE = new DefaultShapeProperties();

	static DefaultShapeProperties getInstance()
	{
		return INSTANCE;
	}
}
