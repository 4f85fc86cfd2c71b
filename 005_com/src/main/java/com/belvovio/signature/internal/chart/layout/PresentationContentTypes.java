/*
 * Maps the six presentation content types and file extensions to the integer values of
 * PresentationType, all built once in a static initializer. The enum's values, the extensions
 * array and the contentTypes array are paired by position, so the i-th entry of each describes the
 * same format. getFormatIndex then looks up a content type's value, falling back to a
 * caller-supplied index.
 */
package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;

class PresentationContentTypes
{
	private static com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2<String, Integer> contentTypeToIndex = new com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2<String, Integer>();
	private static com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2<Integer, String> indexToContentType = new com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2<Integer, String>();
	private static com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2<Integer, String> indexToExtension = new com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2<Integer, String>();
	private static com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2<String, Integer> extensionToIndex = new com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2<String, Integer>();
	private static com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2<String, String> contentTypeToExtension = new com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2<String, String>();
	/**
	 * Order must match contentTypes and the PresentationType values; for example index 1 pairs
	 * .pptm with the macro-enabled presentation content type.
	 */
	private static final String[] extensions = new String[] {".pptx", ".pptm", ".ppsx", ".ppsm", ".potx", ".potm"};
	private static final String[] contentTypes = new String[] {"application/vnd.openxmlformats-officedocument.presentationml.presentation.main+xml", "application/vnd.ms-powerpoint.presentation.macroEnabled.main+xml", "application/vnd.openxmlformats-officedocument.presentationml.slideshow.main+xml", "application/vnd.ms-powerpoint.slideshow.macroEnabled.main+xml", "application/vnd.openxmlformats-officedocument.presentationml.template.main+xml", "application/vnd.ms-powerpoint.template.macroEnabled.main+xml"};

	static
	{
		com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList<Integer> values = new com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList<Integer>();
		// Collects the enum's values as Integers before any pairing happens; the finally block
		// disposes the iterator only when it implements Disposable.
		Iterator valueIterator = com.belvovio.signature.internal.c.a.s.ms.System.EnumBase.getValues(com.belvovio.signature.internal.c.a.s.i.types.TypeHelper.toTypeInfo(PresentationType.class)).getIterator();
		try
		{
			while (valueIterator.hasNext())
			{
				Object value = valueIterator.next();
				values.addItem((Integer)(com.belvovio.signature.internal.c.a.s.i.types.TypeHelper.<Integer>convertValue(value, 11)));
			}
		}
		finally
		{
			if (com.belvovio.signature.internal.c.a.s.i.types.TypeHelper.isInstance(valueIterator, com.belvovio.signature.internal.c.a.s.ms.System.Disposable.class))
			{
				((com.belvovio.signature.internal.c.a.s.ms.System.Disposable)valueIterator).dispose();
			}
		}
		// Loops over the content-type count, six, and reads values and extensions at the same
		// index, so the enum must yield at least six values and the extensions array must stay as
		// long as contentTypes.
		for (int i = 0; i < com.belvovio.signature.internal.c.a.s.ms.System.SystemArray.wrap(contentTypes).getDimensionLength(0); i++)
		{
			contentTypeToIndex.addItem(contentTypes[i], values.get_Item(i));
			indexToContentType.addItem(values.get_Item(i), contentTypes[i]);
			indexToExtension.addItem(values.get_Item(i), extensions[i]);
			extensionToIndex.addItem(extensions[i], values.get_Item(i));
			contentTypeToExtension.addItem(contentTypes[i], extensions[i]);
		}
	}

	/** 
	 Gets the format index by content type.
	 
	 @param contentType The content type.
	 @param defaultIndex The default index.
	 @return The index of the format.
	*/
	public static int getFormatIndex(String contentType, int defaultIndex)
	{
		// One-element array acting as an out parameter that tryGetValue fills on a hit.
		Integer[] index = new Integer[] {0};
		// A registered content type returns its paired enum value, for example 4 for the template
		// content type when the enum yields its constants in declared order; any other string,
		// such as "text/plain", returns defaultIndex.
		int formatIndex = contentTypeToIndex.tryGetValue(contentType, index) ? index[0] : defaultIndex;
		index[0].intValue();
		return formatIndex;
	}
}
