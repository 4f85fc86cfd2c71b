/*
 * Wraps a Default element of the content-types document and exposes its Extension and ContentType
 * attributes, each read with an empty string as the default. Its nested Factory is what
 * ContentTypes registers under the name Default, so parsing that document creates this class for
 * each such element.
 */
package com.belvovio.signature.internal.chart.layout;

class DefaultContentType extends com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlElement
{	
	public DefaultContentType(String localName, String name, String namespaceUri, com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlDocument document)
	{
		super(localName, name, namespaceUri, document);
	}
	
	public final String getExtension()
	{
		return getAttributeValue("Extension", "");
	}

	public final String getContentType()
	{
		return getAttributeValue("ContentType", "");
	}

	static FontResolver2 createFactory()
	{
		return new Factory();
	}

	static class Factory implements FontResolver2
	{
		@Override
		public final com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlElement resolveFont(String localName, String name, String namespaceUri,
				com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlDocument document)
		{
			return new DefaultContentType(localName, name, namespaceUri, document);
		}
	}
}
