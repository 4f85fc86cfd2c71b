package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.office.slides.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.core.office.slides.impl.types.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.ms.System.ClrType;
import com.belvovio.signature.internal.core.office.slides.ms.System.UriScheme;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlResolver;

/**
 * ZIP package XmlResolver.
 */
 class ZipXmlResolver extends XmlResolver
{
	/**
	 * ZIP entries that will be resolved.
	 */
	private OrderedDictionary<String, byte[]> entries = new OrderedDictionary<>();

	private static UriScheme zipScheme = new UriScheme("http://zip/");

	/**
	 * Initializes a new instance of the ZipXmlResolver class.
	 *
	 * @param source The source.
	 */
	public ZipXmlResolver(OrderedDictionary<String, byte[]> source)
	{
		this.entries = new OrderedDictionary<String, byte[]>(source);
	}

	/**
	 * Map a URI to Object that contains the actual resource.
	 *
	 * @param absoluteUri The URI to resolve.
	 * @param role          Not used.
	 * @param propertyType  Not used.
	 * @return A stream over the entry's bytes, or null.
	 */
	@Override
	public Object resolveEntity(UriScheme absoluteUri, String role, ClrType propertyType)
	{
		// Entries are keyed by the full URI string. A null URI or an unknown key resolves to null.
		if (absoluteUri != null && this.entries.containsKey(absoluteUri.getUri()))
		{
			byte[] data = null;
			try
			{
				data = TypeHelper.castTo(this.entries.get_Item(absoluteUri.getUri()), byte[].class);
				return new MemoryStream(data, false);
			}
			catch (RuntimeException e)
			{
				// Any runtime failure while casting the entry or opening the stream yields null
				// instead of propagating.
				ArrayHelper.ignoreException(e);
				return null;
			}
		}

		return null;
	}
}
