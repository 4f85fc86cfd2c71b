/*
 * Models a notes master element: common slide data, a color map, and optional header/footer, notes
 * style and extension list children. readXml builds each recognised child straight from the reader
 * and skips the rest, while writeXml emits them under the "p" prefix in the fixed order cSld,
 * clrMap, hf, notesStyle, extLst, always writing the first two and the others only when set. The
 * delegate objects made in initDelegates let other code create or replace the optional children;
 * the add paths refuse a second instance, whereas reading simply overwrites.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.embedded.office.slides.impl.names.NameTable;
import com.belvovio.signature.internal.embedded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.embedded.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.embedded.office.slides.ms.System.Xml.XmlWriter;

public class NotesMasterElementData extends ElementBase {

    /**
     * Required child: initChildren creates it and writeXml writes it without a null check.
     */
    private CommonSlideData commonSlideData;
    /**
     * Also created by initChildren and written unconditionally.
     */
    private ColorMappingElement colorMap;
    private HeaderFooterElement headerFooter;
    private TextListStyle notesStyle;
    private ExtensionList2 extensionList;

    /**
     * Wrap addHeaderFooter and setHeaderFooter for callers that work through delegates.
     */
    private HeaderFooterElement.HeaderFooterFactory headerFooterAdder;
    private HeaderFooterElement.HeaderFooterUpdater headerFooterSetter;

    /**
     * notesStyleAdder creates the notes style through addNotesStyle, so it fails if one already
     * exists.
     */
    private TextListStyle.AddChildDelegate notesStyleAdder;
    private TextListStyle.SetChildDelegate notesStyleSetter;

    /**
     * The extension list is handled as a CameraStateBase, the type these delegates accept and
     * return.
     */
    private CameraStateBase.Creator extLstAdder;
    private CameraStateBase.Setter extLstSetter;

    /**
     * Positions 0 to 4 match the cases in readXml; for example "hf" at 2 builds a
     * HeaderFooterElement.
     */
    private static final NameTable CHILD_NAMES = new NameTable(
            "cSld", "clrMap", "hf", "notesStyle", "extLst");

    @Override
    protected void readXml(XmlReader reader) {
        // Kept to recognise this element's own end tag, which ends the child loop.
        String elementName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement())  // check if element is empty
        {
            return;
        }

        boolean allowUnknown = false;
        // after a skip the reader already stands on the next node, so it is not read again
        while ((allowUnknown && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15
                || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            // Text, whitespace and other non-element nodes fall through and are simply read past.
            allowUnknown = false;
            if (reader.getNodeType() == 1) {
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // A second cSld replaces the first one here; only the add methods enforce
                        // a single instance.
                        commonSlideData = new CommonSlideData(reader);
                        continue;

                    case 1:
                        colorMap = new ColorMappingElement(reader);
                        continue;

                    case 2:
                        headerFooter = new HeaderFooterElement(reader);
                        continue;

                    case 3:
                        notesStyle = new TextListStyle(reader);
                        continue;

                    case 4:
                        extensionList = new ExtensionList2(reader);
                        continue;

                    default:
                        // Unknown children are skipped whole, so their contents are not mistaken
                        // for notes master children.
                        reader.skip();
                        allowUnknown = true;
                        continue;
                }
            }
        }
    }

    /**
     * The element carries no attributes of its own, so nothing is read.
     */
    private void readAttributes(XmlReader reader) {
    }

    /**
     * Builds the instance by parsing the element the reader stands on.
     */
    public NotesMasterElementData(XmlReader reader) {
        this.readFrom(reader);
    }

    public NotesMasterElementData() {
        this.resetState();
    }

    @Override
    protected void initDefaults() {
    }

    /**
     * Each delegate pairs a fixed identifier string from getDelegateId with a call back into this
     * instance, so invoking it changes this object's fields.
     */
    @Override
    protected void initDelegates() {
        headerFooterAdder = new HeaderFooterElement.HeaderFooterFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.NotesMasterElementData.AddHfInternal()";
            }

            @Override
            public HeaderFooterElement create() {
                return addHeaderFooter();
            }
        };

        headerFooterSetter = new HeaderFooterElement.HeaderFooterUpdater() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.NotesMasterElementData.SetHfInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HeaderFooterElementData)";
            }

            @Override
            public void apply(HeaderFooterElement value) {
                setHeaderFooter(value);
            }
        };

        notesStyleAdder = new TextListStyle.AddChildDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.NotesMasterElementData.AddNotesStyleInternal()";
            }

            @Override
            public TextListStyle create() {
                return addNotesStyle();
            }
        };

        notesStyleSetter = new TextListStyle.SetChildDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.NotesMasterElementData.SetNotesStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData)";
            }
        };

        extLstAdder = new CameraStateBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.NotesMasterElementData.AddExtLstInternal()";
            }

            @Override
            public CameraStateBase create() {
                return addExtLst();
            }
        };

        extLstSetter = new CameraStateBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.NotesMasterElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(CameraStateBase value) {
                setExtLst(value);
            }
        };
    }

    @Override
    protected void initChildren() {
        // These two are the children writeXml dereferences without a null check.
        commonSlideData = new CommonSlideData();
        colorMap = new ColorMappingElement();
    }

    @Override
    public void writeXml(String defaultPrefix, XmlWriter xw, String nodeName) {

        // defaultPrefix is ignored; the element is always written with the "p" prefix bound to the
        // presentationml namespace.
        xw.writeStartElement("p", nodeName, "http://schemas.openxmlformats.org/presentationml/2006/main");

        // declare the prefixes used by child elements unless already in scope
        if (xw.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
        {
            xw.writePrefixedAttributeString("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
        }
        if (xw.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            xw.writePrefixedAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }

        // Children are written in a fixed order, cSld and clrMap first, so reordering these calls
        // changes the structure of the output.
        commonSlideData.writeXml("p", xw, "cSld");
        colorMap.writeXml("p", xw, "clrMap");

        // Optional children are omitted entirely when absent.
        if (headerFooter != null) {
            headerFooter.writeXml("p", xw, "hf");
        }
        if (notesStyle != null) {
            notesStyle.writeXml("p", xw, "notesStyle");
        }
        if (extensionList != null) {
            extensionList.writeXml("p", xw, "extLst");
        }

        xw.writeEndElement();
    }

    public final HeaderFooterElement.HeaderFooterUpdater getHeaderFooterSetter() {
        return headerFooterSetter;
    }

    /**
     * Throws BaseException when an hf already exists, so at most one can be added this way;
     * setHeaderFooter can still replace it.
     */
    private HeaderFooterElement addHeaderFooter() {
        if (this.headerFooter != null)
            throw new BaseException("Only one <hf> element can be added.");

        this.headerFooter = new HeaderFooterElement();
        return this.headerFooter;
    }

    /**
     * Replaces the header/footer unconditionally; storing null makes writeXml omit hf.
     */
    private void setHeaderFooter(HeaderFooterElement value) {
        this.headerFooter = value;
    }

    public final TextListStyle.AddChildDelegate getNotesStyleAdder() {
        return notesStyleAdder;
    }

    /**
     * Same single-instance rule for notesStyle: a second call throws instead of replacing the
     * first.
     */
    private TextListStyle addNotesStyle() {
        if (this.notesStyle != null)
            throw new BaseException("Only one <notesStyle> element can be added.");

        this.notesStyle = new TextListStyle();
        return this.notesStyle;
    }

    public final CameraStateBase.Setter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * Creates an ExtensionList2 but returns it typed as CameraStateBase, matching extLstAdder.
     */
    private CameraStateBase addExtLst() {
        if (this.extensionList != null)
            throw new BaseException("Only one <extLst> element can be added.");

        this.extensionList = new ExtensionList2();
        return this.extensionList;
    }

    /**
     * The cast requires an ExtensionList2, so any other CameraStateBase subtype throws
     * ClassCastException, while null is stored and later skipped on write.
     */
    private void setExtLst(CameraStateBase value) {
        this.extensionList = (ExtensionList2)value;
    }

    public final CommonSlideData getCommonSlideData() {
        return commonSlideData;
    }

    public final ColorMappingElement getColorMap() {
        return colorMap;
    }

    public final HeaderFooterElement getHeaderFooter() {
        return headerFooter;
    }

    public final TextListStyle getNotesStyle() {
        return notesStyle;
    }

    /**
     * Returns the stored ExtensionList2 typed as CameraStateBase.
     */
    public final CameraStateBase getExtLst() {
        return extensionList;
    }

}
