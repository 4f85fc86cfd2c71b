/*
 * Holds up to eleven optional children of a list style element: default paragraph properties,
 * properties for levels one to nine, and an extension list. readXml sends each child element, by
 * its position in elementNames, to a new TextParagraphProperties or ExtListElement built from the
 * reader, and skips any other child. writeXml emits the non-null children in one fixed order under
 * the "a" prefix. initDelegates wraps the private add methods in creator objects, which refuse to
 * fill a slot twice, whereas parsing overwrites a slot.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.api.presentation.pptx.utils.NameTable;

/**
 * Has no attributes of its own: readAttributes and initAttributes are empty, and all state lives
 * in the child slots.
 */
public class TextListStyle extends ElementBase {

    // Text Level Properties Container
    private TextParagraphProperties defPPr;
    /**
     * Each level slot stays null until a matching child is parsed or its add method runs; writeXml
     * leaves out null slots.
     */
    private TextParagraphProperties lvl1pPr;
    private TextParagraphProperties lvl2pPr;
    private TextParagraphProperties lvl3pPr;
    private TextParagraphProperties lvl4pPr;
    private TextParagraphProperties lvl5pPr;
    private TextParagraphProperties lvl6pPr;
    private TextParagraphProperties lvl7pPr;
    private TextParagraphProperties lvl8pPr;
    private TextParagraphProperties lvl9pPr;

    // Extension List Container for Presentation Extension
    private ExtListElement extLst;

    /**
     * Each slot has a creator that calls its private add method and a handler; the creators are
     * the only way shown to reach those add methods from outside.
     */
    private TextParagraphProperties.ParagraphPropertiesCreator addDefPPrDelegate;
    private TextParagraphProperties.ParagraphPropertiesHandler setDefPPrDelegate;

    private TextParagraphProperties.ParagraphPropertiesCreator addLvl1pPrDelegate;
    private TextParagraphProperties.ParagraphPropertiesHandler setLvl1pPrDelegate;

    private TextParagraphProperties.ParagraphPropertiesCreator addLvl2pPrDelegate;
    private TextParagraphProperties.ParagraphPropertiesHandler setLvl2pPrDelegate;

    private TextParagraphProperties.ParagraphPropertiesCreator addLvl3pPrDelegate;
    private TextParagraphProperties.ParagraphPropertiesHandler setLvl3pPrDelegate;

    private TextParagraphProperties.ParagraphPropertiesCreator addLvl4pPrDelegate;
    private TextParagraphProperties.ParagraphPropertiesHandler setLvl4pPrDelegate;

    private TextParagraphProperties.ParagraphPropertiesCreator addLvl5pPrDelegate;
    private TextParagraphProperties.ParagraphPropertiesHandler setLvl5pPrDelegate;

    private TextParagraphProperties.ParagraphPropertiesCreator addLvl6pPrDelegate;
    private TextParagraphProperties.ParagraphPropertiesHandler setLvl6pPrDelegate;

    private TextParagraphProperties.ParagraphPropertiesCreator addLvl7pPrDelegate;
    private TextParagraphProperties.ParagraphPropertiesHandler setLvl7pPrDelegate;

    private TextParagraphProperties.ParagraphPropertiesCreator addLvl8pPrDelegate;
    private TextParagraphProperties.ParagraphPropertiesHandler setLvl8pPrDelegate;

    private TextParagraphProperties.ParagraphPropertiesCreator addLvl9pPrDelegate;
    private TextParagraphProperties.ParagraphPropertiesHandler setLvl9pPrDelegate;

    /**
     * The extension list delegates are typed on CameraStateBase; the setter casts to
     * ExtListElement, so passing another subtype fails with a ClassCastException.
     */
    private CameraStateBase.Creator addExtLstDelegate;
    private CameraStateBase.Setter setExtLstDelegate;

    /**
     * A child's index here selects its switch case in readXml: "lvl3pPr" is index 3 and lands in
     * lvl3pPr, and "extLst" is index 10. Inserting a name shifts every later case.
     */
    private static final NameTable elementNames =
            new NameTable("defPPr", "lvl1pPr", "lvl2pPr", "lvl3pPr", "lvl4pPr", "lvl5pPr", "lvl6pPr", "lvl7pPr", "lvl8pPr", "lvl9pPr", "extLst");

    @Override
    protected void readXml(XmlReader xmlReader) {
        // The name is captured before attributes are read, because the loop needs it to recognize
        // this element's own closing node.
        String name = xmlReader.getName();
        readAttributes(xmlReader);

        // A self-closing list style leaves every slot as it was before reading.
        if (xmlReader.isEmptyElement()) {
            return;
        }

        // Set only by the default branch; after a child is parsed it stays false, so the next pass
        // calls read() to move on from where that child's constructor left the reader.
        boolean read = false;
        // After skip() the reader already stands on the next node.
        while ((read && !xmlReader.isEof() || xmlReader.read())) {
            read = false;
            // A type 15 node with this element's name ends the loop; nested ones with other names
            // fall through.
            if ((xmlReader.getNodeType() == 15)
                    && (StringUtils.equalsNullSafe(xmlReader.getName(), name))) {
                break;
            }

            // Only type 1 nodes are dispatched; any other node type is passed over by the next
            // read().
            if (xmlReader.getNodeType() == 1) {
                switch (elementNames.indexOf(xmlReader.getName())) {
                    case 0: {
                        // A repeated child overwrites the slot without error. Two <defPPr>
                        // children leave only the second, unlike addDefPPr, which throws.
                        defPPr = new TextParagraphProperties(xmlReader);
                        break;
                    }
                    case 1: {
                        lvl1pPr = new TextParagraphProperties(xmlReader);
                        break;
                    }
                    case 2: {
                        // Each level case builds its properties straight from the reader, which
                        // parses that child's whole subtree.
                        lvl2pPr = new TextParagraphProperties(xmlReader);
                        break;
                    }
                    case 3: {
                        lvl3pPr = new TextParagraphProperties(xmlReader);
                        break;
                    }
                    case 4: {
                        lvl4pPr = new TextParagraphProperties(xmlReader);
                        break;
                    }
                    case 5: {
                        lvl5pPr = new TextParagraphProperties(xmlReader);
                        break;
                    }
                    case 6: {
                        lvl6pPr = new TextParagraphProperties(xmlReader);
                        break;
                    }
                    case 7: {
                        lvl7pPr = new TextParagraphProperties(xmlReader);
                        break;
                    }
                    case 8: {
                        lvl8pPr = new TextParagraphProperties(xmlReader);
                        break;
                    }
                    case 9: {
                        // Level 9 is the last level slot; a child named like a tenth level has no
                        // entry in the table and reaches the default branch.
                        lvl9pPr = new TextParagraphProperties(xmlReader);
                        break;
                    }
                    // Extension List Container for Presentation Extension
                    case 10: {
                        // The extension list is parsed the same way, by its own reader
                        // constructor.
                        extLst = new ExtListElement(xmlReader);
                        break;
                    }
                    default: {
                        // Unknown children are skipped whole, so their content is lost when the
                        // style is written again.
                        xmlReader.skip();
                        read = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Read element attributes.
     *
     * @param xmlReader Xml reader
     */
    private void readAttributes(XmlReader xmlReader) {
    }

    /**
     * Initializes a new instance of the {@link TextListStyle} class.
     *
     * @param xmlReader Xml reader
     */
    public TextListStyle(XmlReader xmlReader) {
        // Fills the slots from the element the reader is positioned on, through the base class's
        // readFrom.
        readFrom(xmlReader);
    }

    /**
     * Initializes a new instance of the {@link TextListStyle} class.
     */
    public TextListStyle() {
        // Leaves the instance without children until they are added through the creator delegates.
        resetState();
    }

    @Override
    protected void initAttributes() {
    }

    /**
     * Builds one creator and one handler for each of the eleven slots. Each creator forwards to
     * the matching private add method, so the single-instance check applies to every slot.
     */
    @Override
    protected void initDelegates() {
        addDefPPrDelegate =
                new TextParagraphProperties.ParagraphPropertiesCreator() {
                    @Override
                    public String getDelegateId() {
                        // Each delegate returns a fixed identifier string that differs per slot
                        // and per role.
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData.AddDefPPrInternal()";
                    }

                    @Override
                    public TextParagraphProperties create() {
                        // Creating through this delegate throws if defPPr is already set, for
                        // example after parsing.
                        return addDefPPr();
                    }
                };
        setDefPPrDelegate =
                new TextParagraphProperties.ParagraphPropertiesHandler() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData.SetDefPPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData)";
                    }
                };
        addLvl1pPrDelegate =
                new TextParagraphProperties.ParagraphPropertiesCreator() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData.AddLvl1pPrInternal()";
                    }

                    @Override
                    public TextParagraphProperties create() {
                        // Returns the new, empty level 1 properties so the caller can fill them in
                        // place.
                        return addLvl1pPr();
                    }
                };
        setLvl1pPrDelegate =
                new TextParagraphProperties.ParagraphPropertiesHandler() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData.SetLvl1pPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData)";
                    }
                };
        addLvl2pPrDelegate =
                new TextParagraphProperties.ParagraphPropertiesCreator() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData.AddLvl2pPrInternal()";
                    }

                    @Override
                    public TextParagraphProperties create() {
                        return addLvl2pPr();
                    }
                };
        setLvl2pPrDelegate =
                new TextParagraphProperties.ParagraphPropertiesHandler() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData.SetLvl2pPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData)";
                    }
                };
        addLvl3pPrDelegate =
                new TextParagraphProperties.ParagraphPropertiesCreator() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData.AddLvl3pPrInternal()";
                    }

                    @Override
                    public TextParagraphProperties create() {
                        return addLvl3pPr();
                    }
                };
        setLvl3pPrDelegate =
                new TextParagraphProperties.ParagraphPropertiesHandler() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData.SetLvl3pPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData)";
                    }
                };
        addLvl4pPrDelegate =
                new TextParagraphProperties.ParagraphPropertiesCreator() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData.AddLvl4pPrInternal()";
                    }

                    @Override
                    public TextParagraphProperties create() {
                        return addLvl4pPr();
                    }
                };
        setLvl4pPrDelegate =
                new TextParagraphProperties.ParagraphPropertiesHandler() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData.SetLvl4pPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData)";
                    }
                };
        addLvl5pPrDelegate =
                new TextParagraphProperties.ParagraphPropertiesCreator() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData.AddLvl5pPrInternal()";
                    }

                    @Override
                    public TextParagraphProperties create() {
                        return addLvl5pPr();
                    }
                };
        setLvl5pPrDelegate =
                new TextParagraphProperties.ParagraphPropertiesHandler() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData.SetLvl5pPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData)";
                    }
                };
        addLvl6pPrDelegate =
                new TextParagraphProperties.ParagraphPropertiesCreator() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData.AddLvl6pPrInternal()";
                    }

                    @Override
                    public TextParagraphProperties create() {
                        return addLvl6pPr();
                    }
                };
        setLvl6pPrDelegate =
                new TextParagraphProperties.ParagraphPropertiesHandler() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData.SetLvl6pPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData)";
                    }
                };
        addLvl7pPrDelegate =
                new TextParagraphProperties.ParagraphPropertiesCreator() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData.AddLvl7pPrInternal()";
                    }

                    @Override
                    public TextParagraphProperties create() {
                        return addLvl7pPr();
                    }
                };
        setLvl7pPrDelegate =
                new TextParagraphProperties.ParagraphPropertiesHandler() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData.SetLvl7pPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData)";
                    }
                };
        addLvl8pPrDelegate =
                new TextParagraphProperties.ParagraphPropertiesCreator() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData.AddLvl8pPrInternal()";
                    }

                    @Override
                    public TextParagraphProperties create() {
                        return addLvl8pPr();
                    }
                };
        setLvl8pPrDelegate =
                new TextParagraphProperties.ParagraphPropertiesHandler() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData.SetLvl8pPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData)";
                    }
                };
        addLvl9pPrDelegate =
                new TextParagraphProperties.ParagraphPropertiesCreator() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData.AddLvl9pPrInternal()";
                    }

                    @Override
                    public TextParagraphProperties create() {
                        return addLvl9pPr();
                    }
                };
        setLvl9pPrDelegate =
                new TextParagraphProperties.ParagraphPropertiesHandler() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData.SetLvl9pPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData)";
                    }
                };
        addExtLstDelegate =
                new CameraStateBase.Creator() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData.AddExtLstInternal()";
                    }

                    @Override
                    public CameraStateBase create() {
                        // Returns a new ExtListElement under its CameraStateBase type.
                        return addExtLst();
                    }
                };
        setExtLstDelegate =
                new CameraStateBase.Setter() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
                    }

                    @Override
                    public void apply(CameraStateBase value) {
                        // The qualified this reaches the outer instance's private setter from
                        // inside the anonymous class.
                        TextListStyle.this.setExtLst(value);
                    }
                };
    }

    @Override
    protected void initElements() {
    }


    /**
     * The output order is fixed whatever order the children were read in: defPPr, levels 1 to 9,
     * then extLst.
     */
    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String localName) {

        // Only this element uses the caller's prefix; every child below is written with the fixed
        // prefix "a".
        xmlWriter.writeStartElement(prefix, localName, null);

        if (defPPr != null) {
            // A null slot writes nothing, so an empty style produces just the start and end tags.
            defPPr.writeXml("a", xmlWriter, "defPPr");
        }

        if (lvl1pPr != null) {
            lvl1pPr.writeXml("a", xmlWriter, "lvl1pPr");
        }

        if (lvl2pPr != null) {
            lvl2pPr.writeXml("a", xmlWriter, "lvl2pPr");
        }

        if (lvl3pPr != null) {
            lvl3pPr.writeXml("a", xmlWriter, "lvl3pPr");
        }

        if (lvl4pPr != null) {
            lvl4pPr.writeXml("a", xmlWriter, "lvl4pPr");
        }

        if (lvl5pPr != null) {
            lvl5pPr.writeXml("a", xmlWriter, "lvl5pPr");
        }

        if (lvl6pPr != null) {
            lvl6pPr.writeXml("a", xmlWriter, "lvl6pPr");
        }

        if (lvl7pPr != null) {
            lvl7pPr.writeXml("a", xmlWriter, "lvl7pPr");
        }

        if (lvl8pPr != null) {
            lvl8pPr.writeXml("a", xmlWriter, "lvl8pPr");
        }

        if (lvl9pPr != null) {
            lvl9pPr.writeXml("a", xmlWriter, "lvl9pPr");
        }

        if (extLst != null) {
            // The extension list is always written last, after all level properties.
            extLst.writeXml("a", xmlWriter, "extLst");
        }

        xmlWriter.writeEndElement();
    }

    /**
     * Declares no members beyond those inherited from Delegate.
     */
    public static abstract class SetChildDelegate extends Delegate {

    }

    public static abstract class AddChildDelegate extends Delegate {

        /**
         * Subclasses supply the factory that produces a TextListStyle.
         */
        public abstract TextListStyle createTextListStyle();

    }

    /**
     * Exposes the creator so outside code can add default properties under the one-instance rule.
     */
    public final TextParagraphProperties.ParagraphPropertiesCreator getAddDefPPrDelegate() {
        return addDefPPrDelegate;
    }

    // Default paragraph properties for all list levels.
    private TextParagraphProperties addDefPPr() {
        // Throws if the slot is already filled, whether by parsing or by an earlier call. Calling
        // create() on this delegate twice makes the second call throw.
        if (defPPr != null) {
            throw new BaseException("Only one <defPPr> element can be added.");
        }
        // The assignment and the return share one object, so changes the caller makes show up in
        // this style.
        return (defPPr = new TextParagraphProperties());
    }

    public final TextParagraphProperties.ParagraphPropertiesCreator getAddLvl1pPrDelegate() {
        return addLvl1pPrDelegate;
    }

    // Paragraph properties for list level 1.
    private TextParagraphProperties addLvl1pPr() {
        // Throws when level 1 is already present; the slot is never replaced by this path.
        if (lvl1pPr != null) {
            throw new BaseException("Only one <lvl1pPr> element can be added.");
        }
        return (lvl1pPr = new TextParagraphProperties());
    }

    public final TextParagraphProperties.ParagraphPropertiesCreator getAddLvl2pPrDelegate() {
        return addLvl2pPrDelegate;
    }

    // Paragraph properties for list level 2.
    private TextParagraphProperties addLvl2pPr() {
        // The same one-instance check applies to level 2; only parsing can replace it.
        if (lvl2pPr != null) {
            throw new BaseException("Only one <lvl2pPr> element can be added.");
        }
        return (lvl2pPr = new TextParagraphProperties());
    }

    public final TextParagraphProperties.ParagraphPropertiesCreator getAddLvl3pPrDelegate() {
        return addLvl3pPrDelegate;
    }

    // Paragraph properties for list level 3.
    private TextParagraphProperties addLvl3pPr() {
        if (lvl3pPr != null) {
            throw new BaseException("Only one <lvl3pPr> element can be added.");
        }
        return (lvl3pPr = new TextParagraphProperties());
    }

    public final TextParagraphProperties.ParagraphPropertiesCreator getAddLvl4pPrDelegate() {
        return addLvl4pPrDelegate;
    }

    // Paragraph properties for list level 4.
    private TextParagraphProperties addLvl4pPr() {
        // Level 4 can be created once; a second attempt throws.
        if (lvl4pPr != null) {
            throw new BaseException("Only one <lvl4pPr> element can be added.");
        }
        return (lvl4pPr = new TextParagraphProperties());
    }

    public final TextParagraphProperties.ParagraphPropertiesCreator getAddLvl5pPrDelegate() {
        return addLvl5pPrDelegate;
    }

    // Paragraph properties for list level 5.
    private TextParagraphProperties addLvl5pPr() {
        if (lvl5pPr != null) {
            throw new BaseException("Only one <lvl5pPr> element can be added.");
        }
        return (lvl5pPr = new TextParagraphProperties());
    }

    public final TextParagraphProperties.ParagraphPropertiesCreator getAddLvl6pPrDelegate() {
        return addLvl6pPrDelegate;
    }

    // Paragraph properties for list level 6.
    private TextParagraphProperties addLvl6pPr() {
        // Level 6 follows the same rule: create once, or throw.
        if (lvl6pPr != null) {
            throw new BaseException("Only one <lvl6pPr> element can be added.");
        }
        return (lvl6pPr = new TextParagraphProperties());
    }

    public final TextParagraphProperties.ParagraphPropertiesCreator getAddLvl7pPrDelegate() {
        return addLvl7pPrDelegate;
    }

    // Paragraph properties for list level 7.
    private TextParagraphProperties addLvl7pPr() {
        if (lvl7pPr != null) {
            throw new BaseException("Only one <lvl7pPr> element can be added.");
        }
        return (lvl7pPr = new TextParagraphProperties());
    }

    public final TextParagraphProperties.ParagraphPropertiesCreator getAddLvl8pPrDelegate() {
        return addLvl8pPrDelegate;
    }

    // Paragraph properties for list level 8.
    private TextParagraphProperties addLvl8pPr() {
        // Level 8 refuses a second instance.
        if (lvl8pPr != null) {
            throw new BaseException("Only one <lvl8pPr> element can be added.");
        }
        return (lvl8pPr = new TextParagraphProperties());
    }

    public final TextParagraphProperties.ParagraphPropertiesCreator getAddLvl9pPrDelegate() {
        return addLvl9pPrDelegate;
    }

    // Paragraph properties for list level 9.
    private TextParagraphProperties addLvl9pPr() {
        // Level 9, the deepest slot, refuses a second instance like the others.
        if (lvl9pPr != null) {
            throw new BaseException("Only one <lvl9pPr> element can be added.");
        }
        return (lvl9pPr = new TextParagraphProperties());
    }

    // Extension List Container for Presentation Extension
    private CameraStateBase addExtLst() {
        // Throws if an extension list exists already.
        if (extLst != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        // The new ExtListElement is stored and returned as CameraStateBase.
        return (extLst = new ExtListElement());
    }

    // Extension List Container for Presentation Extension
    private void setExtLst(CameraStateBase value) {
        // Unlike addExtLst there is no existence check: this replaces the list, and a null value
        // clears it, so writeXml then omits it.
        extLst = (ExtListElement) value;
    }

    // Default paragraph properties for all list levels.
    public final TextParagraphProperties getDefPPr() {
        // Returns the stored object itself, so edits through it change what writeXml produces;
        // null means no defPPr.
        return defPPr;
    }

    // Paragraph properties for list level 1.
    public final TextParagraphProperties getLvl1pPr() {
        // Null when level 1 was neither parsed nor added.
        return lvl1pPr;
    }

    // Paragraph properties for list level 2.
    public final TextParagraphProperties getLvl2pPr() {
        return lvl2pPr;
    }

    // Paragraph properties for list level 3.
    public final TextParagraphProperties getLvl3pPr() {
        return lvl3pPr;
    }

    // Paragraph properties for list level 4.
    public final TextParagraphProperties getLvl4pPr() {
        return lvl4pPr;
    }

    // Paragraph properties for list level 5.
    public final TextParagraphProperties getLvl5pPr() {
        // Returns the live level 5 object or null.
        return lvl5pPr;
    }

    // Paragraph properties for list level 6.
    public final TextParagraphProperties getLvl6pPr() {
        return lvl6pPr;
    }

    // Paragraph properties for list level 7.
    public final TextParagraphProperties getLvl7pPr() {
        return lvl7pPr;
    }

    // Paragraph properties for list level 8.
    public final TextParagraphProperties getLvl8pPr() {
        return lvl8pPr;
    }

    // Paragraph properties for list level 9.
    public final TextParagraphProperties getLvl9pPr() {
        // Returns the live level 9 object or null.
        return lvl9pPr;
    }
}
