/*
 * Reads and writes a pattern fill: a preset pattern code plus optional foreground and background
 * color children. readXml takes the prst attribute through parseAttributes, then builds a
 * ColorChoiceElement for each fgClr or bgClr child and skips any other child. writeXml writes prst
 * only when it is non-zero, followed by whichever color children exist. The add delegates create
 * each color child on demand, at most once per instance.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.engine.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.engine.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlWriter;

public class PatternFill2 extends ElementBase
{
    // Fields
    private byte prst;

    /**
     * Null until read or added; writeXml skips null colors, and the same holds for bgClr.
     */
    private ColorChoiceElement fgClr;

    private ColorChoiceElement bgClr;

    private ColorChoiceElement.ColorChoiceProvider addFgClrDelegate;

    private ColorChoiceElement.ColorChoiceBase setFgClrDelegate;

    private ColorChoiceElement.ColorChoiceProvider addBgClrDelegate;

    private ColorChoiceElement.ColorChoiceBase setBgClrDelegate;

    /**
     * Indexes 0 and 1 are child element names and 2 is the attribute name; the case labels below
     * depend on this order.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable(
            "fgClr", "bgClr", "prst");

    @Override
    protected void readXml(XmlReader reader)
    {
        // Taken before the attributes are visited, so the loop can stop at this element's own end
        // tag.
        String elementName = reader.getLocalName();

        // Runs before the empty-element check, so a self-closing element still yields its prst
        // value.
        parseAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        // True after reader.skip() has already moved to the next node, so the loop does not call
        // read() again and lose that node.
        boolean wasRead = false;
        // read child elements until the end tag of this element (node type 15)
        while ((wasRead && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.areEqual(reader.getLocalName(), elementName)))
        {
            wasRead = false;
            if (reader.getNodeType() == 1)
            {
                // Matched by local name. A child element named prst gets index 2, reaches the
                // default branch and is skipped.
                int tempVar = ATTRIBUTE_NAMES.indexOf(reader.getLocalName());
                switch (tempVar)
                {
                    case 0:
                        // A second fgClr replaces the first without error, and bgClr behaves the
                        // same way.
                        fgClr = new ColorChoiceElement(reader);
                        break;
                    case 1:
                        bgClr = new ColorChoiceElement(reader);
                        break;
                    default:
                        // Skips the unknown child's whole subtree, which leaves the reader on the
                        // following node.
                        reader.skip();
                        wasRead = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are ignored.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean wasKnown = true;

            // The first lookup uses the name as written, prefix included.
            int tempVar = ATTRIBUTE_NAMES.indexOf(reader.getName());
            switch (tempVar)
            {
                case 2:

                    prst = PatternType.parse(reader.getValue());

                    break;
                default:
                    wasKnown = false;

                    break;
            }

            if (!wasKnown)
            {
                // On a miss, the name is retried using the value returned by resolveQualifiedName;
                // unmatched attributes are dropped.
                tempVar = ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader));
                switch (tempVar)
                {
                    case 2:

                        prst = PatternType.parse(reader.getValue());

                        break;
                }
            }
        }

        // Moves back from the attributes to the element, so readXml's isEmptyElement and read act
        // on the element itself.
        reader.moveToElement();
    }

    // Constructor

    public PatternFill2(XmlReader reader)
    {
        super();
        // Fills the instance through the inherited readFrom; the reader should sit on this
        // element's start tag.
        readFrom(reader);
    }

    public PatternFill2()
    {
        super();
        resetState();
    }

    @Override
    protected void setDefaults()
    {
        // 0 is also the value writeXml treats as "no pattern attribute".
        prst = 0;
    }

    @Override
    protected void initDelegates()
    {
        // invoke forwards to addFgClr, which enforces a single fgClr.
        addFgClrDelegate =
                new ColorChoiceElement.ColorChoiceProvider()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PatternFillPropertiesElementData.AddFgClrInternal()";
                    }

                    @Override
                    public ColorChoiceElement invoke()
                    {
                        return addFgClr();
                    }
                };

        // Only supplies an identifier string; no invoke is defined here.
        setFgClrDelegate =
                new ColorChoiceElement.ColorChoiceBase()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PatternFillPropertiesElementData.SetFgClrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorElementData)";
                    }
                };

        addBgClrDelegate =
                new ColorChoiceElement.ColorChoiceProvider()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PatternFillPropertiesElementData.AddBgClrInternal()";
                    }

                    @Override
                    public ColorChoiceElement invoke()
                    {
                        return addBgClr();
                    }
                };

        setBgClrDelegate =
                new ColorChoiceElement.ColorChoiceBase()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PatternFillPropertiesElementData.SetBgClrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorElementData)";
                    }
                };
    }

    @Override
    protected void initCollections()
    {

    }

    @Override
    public void writeXml(String ns, XmlWriter doc, String nodeName)
    {
        doc.writeStartElement(ns, nodeName, null);

        if (prst != 0)
        {
            doc.writeAttributeString("prst", PatternType.format(prst));
        }

        // Colors are written with prefix "a", always fgClr before bgClr.
        if (fgClr != null)
        {
            fgClr.writeXml("a", doc, "fgClr");
        }

        if (bgClr != null)
        {
            bgClr.writeXml("a", doc, "bgClr");
        }

        doc.writeEndElement();
    }

    public final ColorChoiceElement.ColorChoiceProvider getAddFgClrDelegate()
    {
        return addFgClrDelegate;
    }

    /**
     * Creates an empty color the first time. Later calls throw BaseException, including when fgClr
     * was read from XML; addBgClr follows the same rule.
     */
    private ColorChoiceElement addFgClr()
    {
        if (fgClr != null)
        {
            throw new BaseException("Only one <fgClr> element can be added.");
        }

        fgClr = new ColorChoiceElement();
        return fgClr;
    }

    public final ColorChoiceElement.ColorChoiceProvider getAddBgClrDelegate()
    {
        return addBgClrDelegate;
    }

    private ColorChoiceElement addBgClr()
    {
        if (bgClr != null)
        {
            throw new BaseException("Only one <bgClr> element can be added.");
        }

        bgClr = new ColorChoiceElement();
        return bgClr;
    }

    public final byte getPrst()
    {
        return prst;
    }

    /**
     * Any byte is accepted; setting 0 suppresses the prst attribute on write.
     */
    public final void setPrst(byte value)
    {
        prst = value;
    }

    /**
     * Returns the live child, or null when it is absent.
     */
    public final ColorChoiceElement getFgClr()
    {
        return fgClr;
    }

    public final ColorChoiceElement getBgClr()
    {
        return bgClr;
    }
}
