/*
 * Holds one cell reference, the r attribute, together with an ordered list of child smart tags,
 * each parsed into a CellSmartTagPr. readXml reads the attributes, then builds a CellSmartTagPr
 * from the same reader for every child element named cellSmartTag and appends it. It skips every
 * other child until this element's end tag. writeXml writes r and then each list entry in stored
 * order under the ssml prefix, so children are written back in the order they were read.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

/**
 * Cell smart tags of one cell.
 * Attributes:
 * r - cell reference
 * Elements:
 * cellSmartTag
 */
public class CellSmartTag extends ShapeElementBase
{
    /**
     * Value of the r attribute; initDefaults leaves it unset, so it stays null when the attribute
     * is missing.
     */
    private String reference;
    /**
     * Child smart tags in document order; initDefaults creates the empty list, and the add in
     * readXml relies on that list existing.
     */
    private GenericList<CellSmartTagPr> cellSmartTagPrs;
    /**
     * Both delegates are built in initTransients, and each overrides only getDelegateId, returning
     * a fixed identifier string.
     */
    private CellSmartTagPr.AddDelegate addDelegate;
    private CellSmartTagPr.AppendDelegate appendDelegate;

    /**
     * Initializes object from XmlReader.
     */
    @Override
    protected void readXml(XmlReader xmlr)
    {
        String elementName = xmlr.getLocalName();
        readAttributes(xmlr);

        if (xmlr.isEmptyElement())
        {
            return;
        }

        boolean readNext = false;

        // a skipped element has already moved the reader on
        while ((readNext && !xmlr.isEof()) || xmlr.read())
        {
            readNext = false;
            switch (xmlr.getNodeType())
            {
                case 1: // element

                    // Index 0 of the shared name table is the child name cellSmartTag; an element
                    // named r, index 1, is not a wanted child and is skipped like any unknown
                    // element.
                    switch (attributeNames.indexOf(xmlr.getLocalName()))
                    {
                        case 0:
                            // The child is constructed from the same reader, and appending keeps
                            // list order equal to document order.
                            CellSmartTagPr cellSmartTagPr = new CellSmartTagPr(xmlr);
                            cellSmartTagPrs.addItem(cellSmartTagPr);
                            break;
                        default:

                            xmlr.skip();
                            readNext = true;
                            break;
                    }
                    break;
                case 15: // end element

                    if (StringUtils.equalsNullSafe(xmlr.getLocalName(), elementName))
                    {
                        return;
                    }
                    break;
            }
        }
    }

    private void readAttributes(XmlReader xmlr)
    {
        while (xmlr.moveToNextAttribute())
        {
            if ("xmlns".equals(xmlr.getPrefix()))
            {
                continue;
            }
            boolean handled = true;

            // Only index 1, the r attribute, is taken; an attribute named cellSmartTag maps to
            // index 0 and is ignored in both lookups.
            switch (attributeNames.indexOf(xmlr.getName()))
            {
                case 1:
                    reference = xmlr.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }
            if (handled)
            {
                continue;
            }

            // Second lookup on the resolved qualified name, reached only when the raw name matched
            // no case.
            switch (attributeNames.indexOf(resolveQualifiedName(xmlr)))
            {
                case 1:
                    reference = xmlr.getValue();
                    break;
                default:
                    break;
            }
        }

        xmlr.moveToElement();
    }

    /**
     * One table serves both lookups: index 0 for child elements, index 1 for the attribute.
     */
    private static final NameTable attributeNames = new NameTable("cellSmartTag", "r");

    public CellSmartTag(XmlReader xmlr)
    {
        readFrom(xmlr);
    }

    public CellSmartTag()
    {
        resetState();
    }

    /**
     * Resets object to default state.
     */
    @Override
    protected void initDefaults()
    {
        cellSmartTagPrs = new GenericList<>();
    }

    /**
     * Initializes transient variables.
     */
    @Override
    protected void initTransients()
    {
        addDelegate = new CellSmartTagPr.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellSmartTagsElementData.AddCellSmartTagInternal()";
            }
        };
        appendDelegate = new CellSmartTagPr.AppendDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellSmartTagsElementData.AppendCellSmartTagInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellSmartTagElementData)";
            }
        };
    }

    @Override
    protected void validate()
    {
    }

    /**
     * Writes object to XmlWriter.
     *
     * @param namespace element prefix
     * @param xmlw writer
     * @param tagName element name
     */
    @Override
    public void writeXml(String namespace, XmlWriter xmlw, String tagName)
    {
        xmlw.writeStartElement(namespace, tagName, null);

        // r is written with no null check, so a reference that was never read is handed to the
        // writer as null.
        xmlw.writeAttributeString("r", reference);
        {
            // Entries go out with the fixed ssml prefix and tag cellSmartTag, whatever namespace
            // this element itself was given.
            Iterator<CellSmartTagPr> iterator = cellSmartTagPrs.getEnumerator();
            try
            {
                while (iterator.hasNext())
                {
                    CellSmartTagPr item = iterator.next();
                    item.writeXml("ssml", xmlw, "cellSmartTag");
                }
            }
            finally
            {
                // The iterator is disposed in finally when it implements Disposable, so this
                // happens even if writing a child throws.
                if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        xmlw.writeEndElement();
    }

    public abstract static class AddDelegate extends Delegate
    {
    }

    public abstract static class AppendDelegate extends Delegate
    {
    }
}
