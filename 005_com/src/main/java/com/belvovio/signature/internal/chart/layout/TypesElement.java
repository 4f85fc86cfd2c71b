/*
 * Represents the root Types element of the content-types document and adds no accessors of its
 * own. Its nested Factory is registered by ContentTypes under the name Types, which is what lets
 * getTypesElement cast the document root to this class.
 */
package com.belvovio.signature.internal.chart.layout;

class TypesElement extends com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlElement
{
	public TypesElement(String localName, String name, String namespaceUri, com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlDocument document)
	{
		super(localName, name, namespaceUri, document);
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
			return new TypesElement(localName, name, namespaceUri, document);
		}
	}
}
