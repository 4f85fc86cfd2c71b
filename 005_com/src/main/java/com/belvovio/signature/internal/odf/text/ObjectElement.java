/*
 * Models one embedded-object frame child: it holds link attributes and at most one child, either a
 * document element or math content, stored as a named choice. readAttributes fills the fields, and
 * readXml replaces the child with each document or math element it meets. createChild, reached
 * through createChildDelegate, builds an empty child and refuses if one already exists. writeXml
 * writes the link attributes that differ from their defaults, then the child under its stored
 * name.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.office.slides.odf.util.NameTable;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils;

public class ObjectElement extends ShapeElementBase
{
    private String notifyOnUpdateOfRanges;
    private String href;
    private int type;
    private int show;
    private int actuate;
    /**
     * Holds at most one document or math child. readXml overwrites it freely, while createChild
     * throws if it is already set.
     */
    private NamedChoice child;
    private NamedChoice.CreatorDelegate createChildDelegate;
    /**
     * This is the parsed value of "simple". It is both the default for type and the value writeXml
     * leaves out.
     */
    public final static int TYPE_SIMPLE;
    /**
     * Indexes 0-1 are child element local names and 2-6 are qualified attribute names. The child
     * name stored in the NamedChoice is looked up here again when writing.
     */
    private final static NameTable attributeNames;


    /**
     * Reads the attributes, returns for a self-closing element, and otherwise scans children until
     * the end tag matching the start name.
     */
    @Override
    protected void readXml(XmlReader reader)
    {
        String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        // Reads child nodes until the end element of the start element.
        for (boolean readInContent = false;
             ((readInContent && !reader.isEof()) || reader.read())
                 && (reader.getNodeType() != 15 || !StringUtils.areEqual(reader.getLocalName(), startName)); )
        {
            readInContent = false;
            switch (reader.getNodeType())
            {
                case 1:  // element node
                    switch (attributeNames.getIndex(reader.getLocalName()))
                    {
                        case 0:
                            // A later document or math element replaces an earlier one here
                            // without error.
                            child = new NamedChoice("document", new OfficeDocumentElement(reader));
                            break;
                        case 1:
                            child = new NamedChoice("math", new MixedTextParser(reader));
                            break;
                        default:
                            // Unknown children are skipped with their subtree. readInContent stops
                            // the loop from reading past the node skip() already moved to.
                            readInContent = true;
                            reader.skip();
                            break;
                    }
                    break;
            }
        }
    }


    /**
     * Each attribute is matched first by its written name and then by the name from
     * resolveQualifiedName. xmlns declarations and unmatched attributes are ignored.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))  // Special namespace.
            {
                continue;
            }

            boolean resolved = true;
            switch (attributeNames.getIndex(reader.getName()))
            {
                case 2:
                    notifyOnUpdateOfRanges = reader.getValue();
                    break;
                case 3:
                    href = reader.getValue();
                    break;
                case 4:
                    // The three link attributes are converted through their parse helpers into
                    // ints. writeXml converts them back with the matching format helpers.
                    type = SimpleMode.parse(reader.getValue());
                    break;
                case 5:
                    show = EmbedMode.parse(reader.getValue());
                    break;
                case 6:
                    actuate = LoadTrigger.parse(reader.getValue());
                    break;
                default:
                    resolved = false;
                    break;
            }

            if (resolved)
            {
                continue;
            }

            switch (attributeNames.getIndex(resolveQualifiedName(reader)))
            {
                case 2:
                    notifyOnUpdateOfRanges = reader.getValue();
                    break;
                case 3:
                    href = reader.getValue();
                    break;
                case 4:
                    type = SimpleMode.parse(reader.getValue());
                    break;
                case 5:
                    show = EmbedMode.parse(reader.getValue());
                    break;
                case 6:
                    actuate = LoadTrigger.parse(reader.getValue());
                    break;
            }
        }

        // This returns the reader to the element so the caller's isEmptyElement check refers to
        // the element and not an attribute.
        reader.moveToElement();
    }


    public ObjectElement(XmlReader reader)
    {
        readFrom(reader);
    }


    public ObjectElement()
    {
        resetState();
    }


    /**
     * These defaults double as the "absent" values that writeXml leaves out. For example, an
     * object whose type parsed to the simple value writes no xlink:type.
     */
    @Override
    protected void initDefaults()
    {
        type = TYPE_SIMPLE;
        show = 0;
        actuate = 0;
    }


    @Override
    protected void initDelegates()
    {
        // The delegate returns a fixed identifier and forwards creation to createChild.
        createChildDelegate =
            new NamedChoice.CreatorDelegate()
            {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ObjectElementData.AddObjectInternal(System.String)";
                }


                @Override
                public NamedChoice createPosition(String elementName)
                {
                    return createChild(elementName);
                }
            };
    }


    @Override
    protected void completeInit()
    {
    }


    /**
     * Optional attributes are written only when set or when they differ from their defaults. The
     * single child follows, after all attributes.
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (notifyOnUpdateOfRanges != null)
        {
            writer.writeAttributeString("draw:notify-on-update-of-ranges", notifyOnUpdateOfRanges);
        }

        if (href != null)
        {
            writer.writeAttributeString("xlink:href", href);
        }

        if (type != TYPE_SIMPLE)
        {
            writer.writeAttributeString("xlink:type", SimpleMode.format(type));
        }

        if (show != 0)
        {
            writer.writeAttributeString("xlink:show", EmbedMode.format(show));
        }

        if (actuate != 0)
        {
            writer.writeAttributeString("xlink:actuate", LoadTrigger.format(actuate));
        }

        if (child != null)
        {
            // The stored name picks the cast and namespace: "document" (index 0) is written under
            // office and "math" (index 1) under math.
            switch (attributeNames.getIndex(child.getName()))
            {
                case 0:
                    ((OfficeDocumentElement)child.getValue()).writeXml("office", writer, child.getName());
                    break;
                case 1:
                    ((MixedTextParser)child.getValue()).writeXml("math", writer, child.getName());
                    break;
            }
        }

        writer.writeEndElement();
    }


    /**
     * Builds an empty child for "document" or "math", stores it and returns it for the caller to
     * fill.
     */
    private NamedChoice createChild(String elementName)
    {
        if (child != null)
        {
            // Only one child is allowed, so a second creation attempt fails and the existing child
            // is kept.
            throw new BaseException("Object already is initialized.");
        }

        switch (attributeNames.getIndex(elementName))
        {
            case 0:
                child = new NamedChoice("document", new OfficeDocumentElement());
                break;
            case 1:
                child = new NamedChoice("math", new MixedTextParser());
                break;
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", elementName));
        }

        return child;
    }


    static
    {
        // TYPE_SIMPLE is assigned during class initialization, so it is set before any instance's
        // initDefaults or writeXml reads it.
        TYPE_SIMPLE = SimpleMode.parse("simple");
        attributeNames = new NameTable("document", "math", "draw:notify-on-update-of-ranges", "xlink:href", "xlink:type", "xlink:show", "xlink:actuate");
    }
}
