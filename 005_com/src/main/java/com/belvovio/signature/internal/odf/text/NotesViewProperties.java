/*
 * Carries a notes-view properties element: a cSldViewPr child that is always written and an
 * optional extLst. readXml reads no attributes, then builds these children from matching child
 * elements and skips the rest. writeXml writes cSldViewPr on every call and writes extLst only
 * when it is set. initChildren creates an empty cSldViewPr so that a blank instance can be
 * written, and the delegates from initDelegates route the creation and replacement of extLst to
 * addExtLst and setExtLst.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class NotesViewProperties extends ShapeElementBase {
    private SlideViewProperties cSldViewPr;
    private ExtensionList extLst;
    private ExtensionListBase.Creator extLstFactory;
    private ExtensionListBase.Setter extLstSetter;
    /**
     * Indices 0 and 1 here are the child element names matched in readXml.
     */
    private static final NameTable ATTRIBUTE_NAMES =
        new NameTable("cSldViewPr",
        "extLst");

	@Override
	protected void readXml(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // skipped stops the loop from calling read() after reader.skip() has already moved the
        // reader past an unknown child.
        boolean skipped = false;
        // Node type 15 is an end element, 1 is an element.
        while (((skipped) && !reader.isEof() || reader.read())
            && ((reader.getNodeType() != 15)
                || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {

                skipped = false;
                if ((reader.getNodeType() == 1)) {

                    switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {

                        case 0: {
                                // The cSldViewPr read from the XML replaces any one that was there
                                // before.
                                cSldViewPr = new SlideViewProperties(reader);
                                continue;
                            }
                        case 1: {
                                extLst = new ExtensionList(reader);
                                continue;
                            }
                        default: {
                                reader.skip();
                                skipped = true;
                                break;
                            }
                    }
                }
        }
    }

    /**
     * The element has no attributes to read, so the reader stays on the element node.
     */
    private void readAttributes(XmlReader reader) {
    }

	public NotesViewProperties(XmlReader reader) {
		readFrom(reader); 
	}

	public NotesViewProperties() {
		resetState(); 
	}

	@Override
	protected void initDefaults() {
        
    }

    @Override
    protected void initDelegates() {
        extLstFactory =
            new ExtensionListBase.Creator() {
                @Override
                public String getDelegateId() {
                    return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_NotesViewPropertiesElementData.AddExtLstInternal()";
                }

                @Override
                public ExtensionListBase create() {
                    return addExtLst();
                }
            };
        extLstSetter =
            new ExtensionListBase.Setter() {
                @Override
                public String getDelegateId() {
                    return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_NotesViewPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
                }

                @Override
                public void apply(ExtensionListBase value) {
                    setExtLst(value);
                }
            };
    }

    @Override
    protected void initChildren() {
        // Ensures writeXml always has a cSldViewPr to write, since it writes that child without a
        // null check.
        cSldViewPr = new SlideViewProperties();
    }

    @Override
    public void writeXml(String ns, XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, null);

        // cSldViewPr is written before extLst, and both use the p prefix.
        cSldViewPr.writeXml("p", writer, "cSldViewPr");
        if (extLst != null) {
            extLst.writeXml("p", writer, "extLst");
        }

        writer.writeEndElement();
    }

    /**
     * Throws BaseException when extLst is already set, so the creator delegate can add it only
     * once.
     */
    private ExtensionListBase addExtLst() {
        if (extLst != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionList();
        return extLst;
    }

    /**
     * The cast throws ClassCastException for any ExtensionListBase that is not an ExtensionList;
     * null removes extLst from the output.
     */
    private void setExtLst(ExtensionListBase value) {
        extLst = (ExtensionList)value;
    }

    /**
     * Returns the child object itself, so edits made through it are written by writeXml.
     */
    public final SlideViewProperties getCSlideViewProperties() {
        return cSldViewPr;
    }


    public static abstract class NotesViewPropertiesBase extends
        Delegate {
    }

    public static abstract class NotesViewPropertiesFactory extends
        Delegate {
        public abstract NotesViewProperties
        createNotesViewProperties();
    }
}
