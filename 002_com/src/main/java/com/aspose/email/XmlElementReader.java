/*
 * Wraps an XmlReader over a stream for forward-only, checked reading of elements. The assert
 * methods advance one node and throw XmlFormatException when the node found is not the expected
 * type or name, while the is- methods test the current node without moving. Elements are matched
 * either by namespace and local name, or by an integer node type that MailValueHelper turns into a
 * namespace text and a prefix text. Content readers require a start element and return null for an
 * empty element.
 */
package com.aspose.email;

import com.aspose.email.internal.common.StringExtensions;
import com.aspose.email.internal.runtime.ObjectConverter;
import com.aspose.email.internal.xml.XmlReader;
import com.aspose.email.internal.xml.XmlReaderSettings;
import com.aspose.email.internal.xml.XmlResolver;
import com.aspose.email.internal.xml.XmlTextReader;
import com.aspose.email.system.io.Stream;

class XmlElementReader
{
    private final XmlReader reader;
    /**
     * Set only by readNext, to the type of the node the reader was on before that read.
     */
    private int currentNodeType = 0;

    public XmlElementReader(Stream inputStream)
    {
        // A null stream is rejected before createReader runs; because createReader is overridable
        // and called here, an override runs before any subclass field is initialized.
        Preconditions.requireNonNull(inputStream, zbnx.a(new byte[]{}));
        reader = createReader(inputStream);
    }        

    protected XmlReader createReader(Stream inputStream)
    {
        XmlReaderSettings settings = new XmlReaderSettings();
        // Comments, processing instructions and whitespace are skipped, so node-by-node assertions
        // see only elements, text and similar content.
        settings.setConformanceLevel(0);
        settings.setIgnoreComments(true);
        settings.setIgnoreProcessingInstructions(true);
        settings.setIgnoreWhitespace(true);
        settings.setXmlResolver((XmlResolver) null);
        XmlTextReader reader = createXmlReader(inputStream);
        // Namespace processing is off on the inner reader; isStartElementNamed and
        // isEndElementNamed compare the full name against qualifyName's "prefix:name" form.
        reader.setNamespaces(false);
        return XmlReader.create(reader, settings);
    }

    static XmlTextReader createXmlReader(Stream inputStream)
    {
        XmlTextReader reader = new XmlTextReader(inputStream);
        reader.setNormalization(true);
        reader.setXmlResolver((XmlResolver) null);
        return reader;
    }

    /**
     * ("x", "item") gives "x:item", and a null or empty prefix gives just "item".
     */
    private static String qualifyName(String prefix, String name)
    {
        if (StringExtensions.isNullOrEmpty(prefix)) 
        {
            return name;
        }

        return StringExtensions.concat(new String[]{prefix, ":", name});
    }

    private void checkElement(int nodeType, String name, int type)
    {
        // Type 0 matches an empty namespace URI and the local name; other types match the local
        // name and getNodeName's text against the prefix. Both paths first advance one node, so
        // the expected element must be the next node.
        if (nodeType == 0)
        {
            assertElementNames(StringExtensions.EMPTY, name, type);
        }

        else
        {
            assertNodeType(type);
            if (!StringExtensions.areEqual(getLocalName(), name) || !StringExtensions.areEqual(getPrefix(), MailValueHelper.getNodeName(nodeType)))
            {
                throw new XmlFormatException(StringExtensions.format("An element node '{0}:{1}' of the type {2} was expected, but node '{3}' of type {4} was found.",
                    new Object[]{MailValueHelper.getNodePrefix(nodeType),
                    name,
                    ObjectConverter.box(type),
                    reader.getName(),
                    ObjectConverter.box(getNodeType())}));
            }
        }
    }

    private void assertElementNames(String ns, String lName, int type)
    {
        assertNodeType(type);
        if (!StringExtensions.areEqual(getLocalName(), lName) || !StringExtensions.areEqual(getNamespaceUri(), ns))
        {
            throw new XmlFormatException(StringExtensions.format("An element node '{0}:{1}' of the type {2} was expected, but node '{3}' of type {4} was found.",
                new Object[]{ns,
                lName,
                ObjectConverter.box(type),
                reader.getName(),
                ObjectConverter.box(getNodeType())}));
        }
    }        

    public final void readNext()
    {
        // The type is recorded before reading, so it describes the node just left. Running out of
        // input throws rather than returning false.
        currentNodeType = reader.getNodeType();
        if (!reader.read())
        {
            throw new XmlFormatException("The XML document ended unexpectedly.");
        }
    }

    public final void assertNodeType(int type)
    {
        // Advances first, then checks the new current node.
        readNext();
        if (getNodeType() != type)
        {
            throw new XmlFormatException(StringExtensions.format("The expected XML node type was {0}, but the actual type is {1}.",
                new Object[]{ObjectConverter.box(type),
                ObjectConverter.box(getNodeType())}));
        }
    }        

    public final String readAttributeValueOfType(int nodeType, String attrName)
    {
        // Type 0 looks the attribute up by name alone; other types pass getNodeName's text as the
        // second argument.
        if (nodeType == 0)
        {
            return readAttributeValue(attrName);
        }

        return reader.getAttributeValue(attrName,
            MailValueHelper.getNodeName(nodeType));
    }

    public final String readAttributeValue(String nodeName)
    {
        Preconditions.requireNonNull(nodeName, zbnx.a(new byte[]{}));
        return reader.getAttribute(nodeName);
    }

    public final String readElementContent(String namespaceUri, String localName)
    {
        // If the reader already sits on the named start element no node is consumed; otherwise the
        // next node must be that element.
        if (!isStartElementNamed(namespaceUri, localName))
        {
            assertStartElement(namespaceUri, localName);
        }

        String content = null;
        // An empty element yields null without reading content.
        if (!isEmpty())
        {
            content = readContent();
        }

        return content;
    }

    public final String readQualifiedContent()
    {
        requireStartElement();
        // The current element's own namespace and local name are passed on, so it is read where it
        // stands.
        return readElementContent(getNamespaceUri(), getLocalName());
    }

    public final <T> T readElement(Class<T> clazz)
    {
        requireStartElement();
        T content = null;
        if (!isEmpty())
        {
            // The text is parsed by MailValueHelper.parseValue, so an enum class yields an
            // Integer.
            content = readValueAs(clazz);
        }

        return content;
    }

    public final String readContent()
    {
        return reader.readString();
    }

    public final <T> T readValueAs(Class<T> clazz)
    {
        String content = readContent();
        return MailValueHelper.parseValue(content, clazz);
    }

    public final void assertStartElement(
        String namespaceUri,
        String localName)
    {
        assertElementNames(namespaceUri, localName, 1);
    }

    public final void assertStartElementOfType(int nodeType, String expectedNodeName)
    {
        checkElement(nodeType, expectedNodeName, 1);
    }

    public final void assertEndElementOfType(int nodeType, String expectedNodeName)
    {
        checkElement(nodeType, expectedNodeName, 15);
    }

    public final boolean isStartElementNamed(String elementNamespace,
        String elementName)
    {
        // The first argument is joined as a prefix, so it must be the literal prefix text used in
        // the document.
        String qualifiedName = qualifyName(elementNamespace, elementName);
        return getNodeType() == 1 && StringExtensions.areEqual(reader.getName(), qualifiedName);
    }

    public final boolean isStartElementOfType(int nodeType, String expectedNodeName)
    {
        // Needs the local name and start-element type, then accepts either getNodePrefix's text as
        // namespace URI or getNodeName's text as prefix.
        return StringExtensions.areEqual(this.getLocalName(), expectedNodeName) &&
            this.isAtStartElement() &&
            (StringExtensions.areEqual(this.getNamespaceUri(), MailValueHelper.getNodePrefix(nodeType)) ||
                StringExtensions.areEqual(this.getPrefix(),
                    MailValueHelper.getNodeName(nodeType)));
    }

    public final boolean isAtStartElement()
    {
        return this.getNodeType() == 1;
    }

    public final boolean isEndElementNamed(String elementNamespace,
        String elementName)
    {
        String qualifiedName = qualifyName(elementNamespace, elementName);
        return getNodeType() == 15 && StringExtensions.areEqual(reader.getName(), qualifiedName);
    }

    public final boolean isEndElementOfType(int nodeType, String expectedNodeName)
    {
        return StringExtensions.areEqual(getLocalName(), expectedNodeName) && getNodeType() == 15 &&
            (StringExtensions.areEqual(getNamespaceUri(), MailValueHelper.getNodePrefix(nodeType)) ||
                StringExtensions.areEqual(getPrefix(), MailValueHelper.getNodeName(nodeType)));
    }

    public final void skipElement()
    {
        skipToEndElement(getNamespaceUri(), getLocalName());
    }

    public final void skipToEndElement(String namespaceUri, String localName)
    {
        // Already on the end tag means nothing is skipped. Otherwise the start tag is checked or
        // consumed, and for a non-empty element reading stops at the first end tag with that
        // qualified name.
        if (!isEndElementNamed(namespaceUri, localName))
        {
            if (!isStartElementNamed(namespaceUri, localName))
            {
                assertStartElement(namespaceUri, localName);
            }
            if (!isEmpty())
            {
                do
                {
                    readNext();
                }
                while (!isEndElementNamed(namespaceUri, localName));
            }
        }
    }

    public final void requireStartElement()
    {
        if (getNodeType() != 1)
        {
            throw new XmlFormatException(StringExtensions.format("The start element was expected, but node '{0}' of type {1} was found.",
                new Object[]{reader.getName(),
                ObjectConverter.box(getNodeType())}));
        }
    }

    public final String getStartElementName()
    {
        if (!isAtStartElement())
        {
            throw new XmlFormatException("The current position is not the start of an element.");
        }

        // readOuterXml returns the markup of the whole element, not only its name, and moves the
        // reader past it.
        return reader.readOuterXml();
    }        

    public final boolean isEmpty()
    {
        return reader.isEmptyElement();
    }

    public final String getLocalName()
    {
        return reader.getLocalName();
    }

    public final String getNamespaceUri()
    {
        return reader.getNamespaceURI();
    }

    public final String getPrefix()
    {
        return reader.getPrefix();
    }

    public final int getNodeType()
    {
        return reader.getNodeType();
    }
}
