/*
 * Holds a handout master element with its cSld, clrMap, hf and extLst children, reads it from an
 * XmlReader and writes it back. readXml makes a single pass over the element's subtree: each
 * recognized child is handed to its own class and anything else is skipped. The hf and extLst
 * children are optional. Outside code can also create or replace them later through callback
 * objects built in initDelegates, and those callbacks change this instance's fields. writeXml
 * emits cSld and clrMap with no null check, so both must be set before writing.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.nametables.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class HandoutMasterElement extends ShapeElementBase
{
    /**
     * Required child: writeXml dereferences it without checking for null.
     */
    private CommonSlideData commonSlideData;
    private ColorMappingElement colorMap;
    /**
     * Optional child, written only when non-null.
     */
    private HeaderFooterElement headerFooter;
    private ExtensionList2 extLst;
    /**
     * The four callback fields are built in initDelegates. Each one forwards to a private method
     * of this instance, so calling it changes this object's hf or extLst field.
     */
    private HeaderFooterElement.HeaderFooterFactory headerFooterFactory;
    private HeaderFooterElement.HeaderFooterUpdater headerFooterSetter;
    private ExtensionListBase.Creator extLstFactory;
    private ExtensionListBase.Setter extLstSetter;

    /**
     * The position of each name in this array is the case number in readXml's switch, so the array
     * and the switch must be reordered together.
     */
    private static final NameTable childNames = new NameTable(new String[] {
            "cSld",
            "clrMap",
            "hf",
            "extLst"
    });

    /**
     * Stops on this element's own end tag, found by matching its local name, or stops at once when
     * the element is self-closing. Text, comments and other non-element nodes are passed over
     * without effect.
     */
    @Override
    protected void readXml(XmlReader reader)
    {
        String name = reader.getLocalName();
        readAttributes(reader);

        // A self-closing element has no children and no end tag, so the loop below would otherwise
        // read past it into the following content.
        if (reader.isEmptyElement())
            return;

        // This flag is true only right after skip(). If the reader is then at end of file, the
        // loop test falls through to read(), and a failed read ends the loop.
        boolean notEmptyElement = false;

        // Node type 15 is an end element; after skip() the reader already stands on the next node.
        while ((notEmptyElement && !reader.isEof() || reader.read()) && ((reader.getNodeType() != 15) || !StringUtils.equalsNullSafe(reader.getLocalName(), name)))
        {
            notEmptyElement = false;

            // Node type 1 is an element.
            if (reader.getNodeType() == 1)
            {
                switch (childNames.indexOf(reader.getLocalName()))
                {

                    case 0:
                        // A repeated cSld replaces the one read before it, so the last occurrence
                        // wins; the other cases below behave the same way.
                        commonSlideData = new CommonSlideData(reader);
                        break;

                    case 1:
                        colorMap = new ColorMappingElement(reader);
                        break;

                    case 2:
                        headerFooter = new HeaderFooterElement(reader);
                        break;

                    case 3:
                        extLst = new ExtensionList2(reader);
                        break;

                    // An unrecognized child is skipped together with its entire subtree.
                    default:
                        reader.skip();
                        notEmptyElement = true;
                        break;
                }
            }
        }
    }

    /**
     * No attributes of this element are stored, so any it carries are lost on a round trip through
     * writeXml.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    /**
     * Fills the object from the reader's current element through the inherited readFrom.
     */
    public HandoutMasterElement(XmlReader reader)
    {
        readFrom(reader);
    }

    /**
     * Builds an object without reading any input, with its state prepared by the inherited
     * resetState.
     */
    public HandoutMasterElement()
    {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
    }

    /**
     * Each callback reports a fixed delegate id string and forwards to a private create or set
     * method below.
     */
    @Override
    protected void initDelegates()
    {
        headerFooterFactory = new HeaderFooterElement.HeaderFooterFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.HandoutMasterElementData.AddHfInternal()";
            }

            @Override
            public HeaderFooterElement create() {
                return createHeaderFooter();
            }
        };

        // Unlike the factory, this setter replaces an existing hf without any check, and passing
        // null removes the child so writeXml leaves it out.
        headerFooterSetter = new HeaderFooterElement.HeaderFooterUpdater() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.HandoutMasterElementData.SetHfInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HeaderFooterElementData)";
            }

            @Override
            public void apply(HeaderFooterElement headerFooterElement) {
                setHeaderFooter(headerFooterElement);
            }
        };

        extLstFactory = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.HandoutMasterElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return createExtLst();
            }
        };

        extLstSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.HandoutMasterElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase extensionListBase) {
                setExtLst(extensionListBase);
            }
        };
    }

    /**
     * Supplies empty cSld and clrMap children, the two that writeXml writes unconditionally.
     */
    @Override
    protected void initRequiredElements()
    {
        commonSlideData = new CommonSlideData();
        colorMap = new ColorMappingElement();
    }

    /**
     * Writes the element under the p prefix in the PresentationML namespace, followed by its
     * children in the fixed order cSld, clrMap, hf, extLst, which matches the order readXml
     * accepts.
     */
    @Override
    public void writeXml(String parentNamespace, XmlWriter writer, String elementName)
    {
        writer.writeStartElement("p", elementName, "http://schemas.openxmlformats.org/presentationml/2006/main");

        // The a and r namespace declarations are added only when the writer has no prefix in scope
        // for those URIs, so an enclosing element that already declared them does not get them
        // repeated here.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
            writer.writeAttributeString("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

        commonSlideData.writeXml("p", writer, "cSld");

        colorMap.writeXml("p", writer, "clrMap");

        if (headerFooter != null)
            headerFooter.writeXml("p", writer, "hf");

        if (extLst != null)
            extLst.writeXml("p", writer, "extLst");

        writer.writeEndElement();
    }

    public final HeaderFooterElement.HeaderFooterUpdater getHeaderFooterSetter()
    {
        return headerFooterSetter;
    }

    /**
     * Serves headerFooterFactory. It refuses when an hf already exists, whether it was read from
     * XML or created earlier, so the factory can add at most one.
     */
    private HeaderFooterElement createHeaderFooter()
    {
        if (headerFooter != null)
            throw new BaseException("Only one <hf> element can be added.");
        headerFooter = new HeaderFooterElement();
        return headerFooter;
    }

    private void setHeaderFooter(HeaderFooterElement value)
    {
        headerFooter = value;
    }

    public final ExtensionListBase.Setter getExtLstSetter()
    {
        return extLstSetter;
    }

    /**
     * Serves extLstFactory with the same one-instance rule that createHeaderFooter applies to hf.
     */
    private ExtensionListBase createExtLst()
    {
        if (extLst != null)
            throw new BaseException("Only one <extLst> element can be added.");
        extLst = new ExtensionList2();
        return extLst;
    }

    private void setExtLst(ExtensionListBase value)
    {
        // The cast lets only ExtensionList2 values be stored: another ExtensionListBase subtype
        // throws ClassCastException, while null is accepted and clears the child.
        extLst = (ExtensionList2)value;
    }

    public final CommonSlideData getCommonSlideData()
    {
        return commonSlideData;
    }

    public final ColorMappingElement getColorMap()
    {
        return colorMap;
    }

    public final HeaderFooterElement getHeaderFooter()
    {
        return headerFooter;
    }

    public final ExtensionListBase getExtLst()
    {
        return extLst;
    }
}
