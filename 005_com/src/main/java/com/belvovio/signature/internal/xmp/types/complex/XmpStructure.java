package com.belvovio.signature.internal.xmp.types.complex;

import com.belvovio.signature.internal.bundled.library.runtime.internal.Exceptions.ArgumentNullException;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.bundled.library.runtime.internal.environment.PointCollection;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.bundled.library.runtime.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.bundled.library.runtime.internal.text.CharBuffer2;
import com.belvovio.signature.internal.bundled.library.runtime.system.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.bundled.library.runtime.system.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.xmp.types.XmpBaseValue;

import java.util.Iterator;

/**
 * The XMP structure class. Implements types that is composed of fields of other types.
 */
public class XmpStructure extends XmpBaseValue
{
	/**
	 * Keyed by property name and holds values of any type, which getXmpRepresentation renders
	 * through appendFormat.
	 */
	protected final Dictionary2<String, Object> properties;

	private final String prefix;
	private final String namespaceUri;

	/**
	 * Initializes a new structure according specified prefix and namespace uri.
	 * 
	 * @param prefix
	 *            The prefix.
	 * @param namespaceUri
	 *            The namespace uri.
	 */
	public XmpStructure(String prefix, String namespaceUri)
	{
		// Both prefix and namespace are required, so every structure has them non-empty.
		if (StringHelper.isNullOrEmpty(prefix))
		{
			throw new ArgumentNullException("prefix");
		}

		if (StringHelper.isNullOrEmpty(namespaceUri))
		{
			throw new ArgumentNullException("namespaceUri");
		}

		this.prefix = prefix;
		this.namespaceUri = namespaceUri;
		properties = new Dictionary2<String, Object>(PointCollection.defaultComparer());
	}

	/**
	 * Gets the prefix.
	 * 
	 * @return Prefix.
	 */
	public String getPrefix()
	{
		return prefix;
	}

	/**
	 * Gets the namespace uri.
	 * 
	 * @return namespace uri.
	 */
	public String getNamespaceUri()
	{
		return namespaceUri;
	}

	/**
	 * Sets the structure's property value.
	 * 
	 * @param name
	 *            The name.
	 * @param value
	 *            The value.
	 */
	public void setProperty(String name, Object value)
	{
		// Adds a new name or replaces the value of an existing one, so a name appears at most
		// once. A null value is kept but not rendered.
		if (properties.containsKey(name) == false)
		{
			properties.addItem(name, value);
		}
		else
		{
			properties.set_Item(name, value);
		}
	}

	/**
	 * Gets a string representation of XMP structure, one element per property with a non-null value.
	 * 
	 * @return A string representation of XMP structure.
	 */
	@Override
	public String getXmpRepresentation()
	{
		CharBuffer2 builder = new CharBuffer2();
		Iterator iterator = properties.getEnumerator();
		try
		{
			while (iterator.hasNext())
			{
				DictionaryEntry entry = (DictionaryEntry) iterator.next();
				if (entry.getValue() != null)
				{
					// Each entry becomes one element, e.g. name "a" with value "1" gives
					// "<a>1</a>" and a newline. The key is used as given, without the structure's
					// prefix.
					builder.appendFormat("<{0}>{1}</{0}>{2}", entry.getKey(), entry.getValue(), TypeHelper.stringOf('\n'));
				}
			}
		}
		finally
		{
			// The enumerator is disposed even when formatting throws.
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}

		return builder.toString();
	}
}
