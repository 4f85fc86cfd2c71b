/*
 * Builds the package content-types XML document so that its Types, Override and Default elements
 * come back as typed element classes. A static registry, filled once when the class loads, maps
 * those local names in the content-types namespace to factories. createElement asks the registry
 * first.
 */
package com.belvovio.signature.internal.chart.layout;

final class ContentTypes extends com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlDocument
{
    static ElementHandlerRegistry registry = new ElementHandlerRegistry("http://schemas.openxmlformats.org/package/2006/content-types");

    static
    {
        registry.registerHandler("Types", TypesElement.createFactory());
        registry.registerHandler("Override", OverrideContentType.createFactory());
        registry.registerHandler("Default", DefaultContentType.createFactory());
    }

    @Override
    public com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlElement createElement(String localName, String name, String ns)
    {
        com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlElement el = registry.createElement(localName, name, ns, this);
        // A null result means no factory is registered for that name and namespace, so the base
        // class builds a plain element instead.
        if (el != null)
        {
            return el;
        }

        return super.createElement(localName, name, ns);
    }

    public final TypesElement getTypesElement()
    {
        // Only succeeds in giving a typed root because the registry maps the Types name to
        // TypesElement.
        return com.belvovio.signature.internal.engine.office.slides.impl.helpers.TypeHelper.cast(getDocumentElement(), TypesElement.class);
    }
}
