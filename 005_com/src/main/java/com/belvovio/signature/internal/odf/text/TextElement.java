/*
 * Holds one of two alternatives, a txData child or a rich child, stored as a NamedChoice that
 * pairs the child name with its parsed object. readXml builds the matching object from the reader.
 * createContent, reached through contentDelegate, builds an empty one and refuses a second.
 * writeXml switches on the stored name to cast the value back and write it, which works because
 * the names stored in NamedChoice are the same strings as in NAMES.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.vendor.office.slides.serialization.support.NameTable;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.animation.exceptions.BaseException;

public class TextElement extends ShapeElementBase
{
    /**
     * Null until a txData or rich child is read or created. Its name decides the cast in writeXml.
     */
    private NamedChoice content;
    private NamedChoice.CreatorDelegate contentDelegate;
    public static abstract class Creator extends Delegate
    {
    }
    public static abstract class Reader extends Delegate
    {
    }
    /**
     * Reading data from reader.
     * 
     * @param baseReader
     */
    @Override
    protected void readXml(XmlReader baseReader)
    {
        String elementName = baseReader.getName();
        readStart(baseReader);
        // An empty element leaves content null, so writeXml later emits a bare element.
        if (baseReader.isEmptyElement())
            return;
        boolean skippedPrv = false;
        // after a skip the reader already stands on the next node
        while (skippedPrv && !baseReader.isEof() || baseReader.readNext())
        {
            skippedPrv = false;
            // 15: end element
            if (baseReader.getNodeType() == 15 && StringUtils.equalsNullSafe(baseReader.getName(), elementName))
                break;
            // 1: start element
            if (baseReader.getNodeType() != 1) // Iterate to next node
                continue;
            String qName = baseReader.getName();
            // Each recognized child replaces content, so if both txData and rich appear, the later
            // one wins. Unlike createContent, this path throws no exception.
            switch (NAMES.indexOf(qName))
            {
                case  0:
                    content = new NamedChoice("txData", new TextDataElement(baseReader));
                    break;
                case  1:
                    content = new NamedChoice("rich", new TextBody(baseReader));
                    break;
                default:
                {
                    // Unknown children are skipped whole. skippedPrv then makes the next loop test
                    // use the node that skip landed on instead of reading past it.
                    baseReader.skip();
                    skippedPrv = true;
                    break;
                }
            }
        }
    }
    private void readStart(XmlReader baseReader)
    {
    }
    public TextElement(XmlReader baseReader)
    {
        this.readFrom(baseReader);
    }
    public TextElement()
    {
        this.resetState();
    }
    /**
     * Init default value.
     */
    @Override
    protected void initDefaults()
    {
    }
    @Override
    protected void initDelegates()
    {
        // createPosition forwards to createContent, so callers that create content through the
        // delegate get the same single-assignment check.
        contentDelegate = new NamedChoice.CreatorDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TextElementData.AddContentInternal(System.String)";
            }
            @Override
            public NamedChoice createPosition(String name)
            {
                return createContent(name);
            }
        };
    }
    @Override
    protected void finishInit()
    {
    }
    /**
     * Write element to writer.
     * 
     * @param writer
     */
    @Override
    public void writeXml(String nsName, XmlWriter writer, String name)
    {
        writer.writeStartElement(nsName, name, null);
        if (this.content != null)
        {
            // The stored name, not the value's runtime type, picks the case. A name outside NAMES
            // writes an element with no child.
            switch (NAMES.indexOf(this.content.getName()))
            {
                case  0:
                    ((TextDataElement)this.content.getValue()).writeXml("cx", writer, this.content.getName());
                    break;
                case  1:
                    ((TextBody)this.content.getValue()).writeXml("cx", writer, this.content.getName());
                    break;
                default:
                    break;
            }
        }
        writer.writeEndElement();
    }
    /**
     * Creates an empty alternative by name. For example, createContent("rich") finds index 1,
     * stores a new TextBody under rich and returns the choice. A second call then throws because
     * content is already set, and a name such as "other" reaches the default branch and throws
     * Wrong element.
     */
    private NamedChoice createContent(String name)
    {
        if (this.content != null)
            throw new BaseException("Content already is initialized.");
        switch (NAMES.indexOf(name))
        {
            case  0:
                content = new NamedChoice("txData", new TextDataElement());
                break;
            case  1:
                content = new NamedChoice("rich", new TextBody());
                break;
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name)); 
        }
        return content;
    }
    private static final NameTable NAMES = new NameTable("txData", "rich");
}
