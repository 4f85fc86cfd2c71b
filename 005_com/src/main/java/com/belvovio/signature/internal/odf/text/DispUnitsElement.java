/*
 * Holds the parsed children of a <c:dispUnits> element and writes them back as XML. readXml walks
 * the child elements up to the matching end tag. It stores a display-unit choice (custUnit or
 * builtInUnit), an optional dispUnitsLbl and an optional extLst, and skips any other child. To
 * build a tree without a reader, createChildren wires anonymous delegates that call private create
 * and set methods, and the create methods refuse a second instance of each single child. writeXml
 * emits the stored children in a fixed order with the "c" prefix.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.odf.helpers.NameTable;

/**
 * Element &lt;c:dispUnits&gt;.
 */
public class DispUnitsElement extends ElementBase {
    // Elements
    private NamedChoice displayUnit;
    /**
     * Optional label child. It stays null until a dispUnitsLbl element is read or
     * createDispUnitsLbl runs.
     */
    private DispUnitsLabel dispUnitsLbl;
    /**
     * Optional extension list, stored as ExtensionListElementData2 and exposed as CameraStateBase
     * through getExtLst and the extLst delegates.
     */
    private ExtensionListElementData2 extLst;

    @Override
    protected void readXml(XmlReader reader) {
        // Captured before the attributes are read so the loop can recognise this element's own end
        // tag; each known child is handed the reader at its start tag.
        String elementName = reader.getLocalName();
        readAttributes(reader);

        // A self-closing element has no children and no end tag, so the loop must not run.
        if (reader.isEmptyElement())
            return;

        // Starts false so the first pass calls read() to move off this element's start tag.
        boolean doContinue = false;
        // After a skip the reader already stands on the next node, so no read is needed.
        while ((doContinue && !reader.isEOF()) || reader.read()) {
            // 15 is the end element node type
            if ((reader.getNodeType() == 15) && (com.belvovio.signature.internal.dotnet.System.StringUtils.equalsNullSafe(reader.getLocalName(), elementName)))
                break;

            // Cleared on every node so that only the pass right after a skip avoids calling
            // read().
            doContinue = false;
            // 1 is the element node type
            if (reader.getNodeType() == 1) {
                // The index of the child's local name in CHILD_NAMES picks the branch; names
                // outside the table fall to default.
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case (short)0:
                        // custUnit and builtInUnit share the displayUnit slot, so the one read
                        // last wins. For example, custUnit followed by builtInUnit leaves a
                        // builtInUnit choice, with no error, unlike createDisplayUnit.
                        displayUnit = new NamedChoice("custUnit", new DoubleElement(reader));
                        break;
                    case (short)1:
                        displayUnit = new NamedChoice("builtInUnit", new IntegerValueElement(reader));
                        break;
                    case (short)2:
                        // A repeated dispUnitsLbl silently replaces the earlier one.
                        dispUnitsLbl = new DispUnitsLabel(reader);
                        break;
                    case (short)3:
                        extLst = new ExtensionListElementData2(reader);
                        break;
                    default:
                        // Skipping passes over the whole unknown subtree and leaves the reader on
                        // the following node, which the next pass inspects directly.
                        reader.skip();
                        doContinue = true;
                        break;
                }
            }
        }
    }

    /**
     * No attributes are read for this element, so any present are ignored.
     */
    private void readAttributes(XmlReader __reader) {
    }

    public DispUnitsElement(XmlReader reader) {
        // Fills this element from the reader's current element node.
        readFrom(reader);
    }

    public DispUnitsElement() {
        // Builds an element without a reader; children are then added through the delegates
        // returned by the getters.
        resetState();
    }

    @Override
    protected void initDefaults() {
    }

    // Children

    @Override
    protected void createChildren() {
        // Each delegate pairs a fixed identifier string from getDelegateId with a callback into
        // this instance, so outside code can add children without touching the fields.
        displayUnitDelegate = new NamedChoice.CreatorDelegate() {
                    @Override
                    public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsElementData.AddDisplayUnitInternal(System.String)"; }
                    @Override
                    public NamedChoice createPosition(String name) {
                        return createDisplayUnit(name);
                    }
        };
        // Returns a new empty label that is already stored here; a second call throws from
        // createDispUnitsLbl.
        dispUnitsLblDelegate = new DispUnitsLabel.DispUnitsLabelFactory() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsElementData.AddDispUnitsLblInternal()"; }
            @Override
            public DispUnitsLabel create() {
                return createDispUnitsLbl();
            }
        };
        dispUnitsLblSetter = new DispUnitsLabel.DispUnitsLabelBase() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsElementData.SetDispUnitsLblInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData)"; }
        };
        extLstDelegate = new CameraStateBase.Creator() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsElementData.AddExtLstInternal()"; }
            @Override
            public CameraStateBase create() {
                return createExtLst();
            }
        };
        // Passes a list to setExtLst, which casts it, so a CameraStateBase that is not an
        // ExtensionListElementData2 throws ClassCastException.
        extLstSetter = new CameraStateBase.Setter() {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)"; }
                                      @Override
                                      public void apply(CameraStateBase val) { setExtLst(val); }
        };
    }


    /**
     * Order matters: readXml and createDisplayUnit switch on these indexes, and writeXml relies on
     * custUnit and builtInUnit being 0 and 1.
     */
    private static final NameTable CHILD_NAMES = new NameTable ("custUnit", "builtInUnit", "dispUnitsLbl", "extLst");

    @Override
    protected void resetChildren() {
    }

    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String localName) {
        // Child elements
        writer.writeStartElement(nsPrefix, localName, null);

        // At most one of the two choice children is written, since displayUnit holds a single
        // named value.
        if (displayUnit != null) {
            // Choice
            switch (CHILD_NAMES.indexOf(displayUnit.getName())) {
                // The stored name is one of the literals set in readXml or createDisplayUnit, so
                // it maps to 0 or 1 and the cast matches the value type created with it.
                case (short) 0:
                    ((DoubleElement) displayUnit.getValue()).writeXml("c", writer, displayUnit.getName());
                    break;
                case (short) 1:
                    ((IntegerValueElement) displayUnit.getValue()).writeXml("c", writer, displayUnit.getName());
                    break;
            }
        }

        // Children are written as choice, then label, then extension list, whatever order they
        // were read in; the child prefix is always "c", while nsPrefix applies only to this
        // element.
        if (dispUnitsLbl != null)
            dispUnitsLbl.writeXml("c", writer, "dispUnitsLbl");

        if (extLst != null)
            extLst.writeXml("c", writer, "extLst");

        writer.writeEndElement();
    }

    /**
     * dispUnitsLbl delegate.
     */
    private DispUnitsLabel.DispUnitsLabelFactory dispUnitsLblDelegate;

    /**
     * Creates child element {@link DispUnitsLabel}
     */
    public final DispUnitsLabel.DispUnitsLabelFactory getDispUnitsLblDelegate() {
        return dispUnitsLblDelegate;
    }

    private DispUnitsLabel.DispUnitsLabelBase dispUnitsLblSetter;

    /**
     * Backs the label factory delegate and allows at most one label by throwing when one already
     * exists.
     */
    private DispUnitsLabel createDispUnitsLbl() {
        if (dispUnitsLbl != null)
            throw new BaseException("Only one <dispUnitsLbl> element can be added.");

        dispUnitsLbl = new DispUnitsLabel();
        return dispUnitsLbl;
    }

    private CameraStateBase.Setter extLstSetter;

    public final CameraStateBase.Setter getExtLstSetter() {
        return extLstSetter;
    }

    private CameraStateBase.Creator extLstDelegate;

    /**
     * The same once-only rule applies to the extension list; the new list is stored before it is
     * returned for the caller to fill.
     */
    private CameraStateBase createExtLst() {
        if (extLst != null)
            throw new BaseException("Only one <extLst> element can be added.");

        extLst = new ExtensionListElementData2();
        return extLst;
    }

    /**
     * Replaces any existing list without the duplicate check of createExtLst; null clears it.
     */
    private void setExtLst(CameraStateBase value) {
        extLst = (ExtensionListElementData2) value;
    }

    private NamedChoice.CreatorDelegate displayUnitDelegate;

    public final NamedChoice.CreatorDelegate getDisplayUnitDelegate() {
        return displayUnitDelegate;
    }

    /**
     * The duplicate check runs before the name check, so once a unit exists every call throws
     * "already is initialized", even one with a bad name.
     */
    private NamedChoice createDisplayUnit(String name) {
        if (displayUnit != null)
            throw new BaseException("DisplayUnit already is initialized.");

        // Choice
        switch (CHILD_NAMES.indexOf(name)) {
            case (short) 0:
                displayUnit = new NamedChoice("custUnit", new DoubleElement());
                break;
            case (short) 1:
                displayUnit = new NamedChoice("builtInUnit", new IntegerValueElement());
                break;
            // Any name other than custUnit or builtInUnit ends here; for example, "dispUnitsLbl"
            // resolves to index 2 and throws "Wrong element: dispUnitsLbl".
            default:
                throw new BaseException(com.belvovio.signature.internal.dotnet.System.StringUtils.concatAll("Wrong element: ", name));
        }
        return displayUnit;
    }

    /**
     * Gets displayUnit element.
     */
    public final NamedChoice getDisplayUnit()
    {
        return this.displayUnit;
    }

    /**
     * Gets dispUnitsLbl element.
     */
    public final DispUnitsLabel getDispUnitsLbl()
    {
        return this.dispUnitsLbl;
    }

    /**
     * Gets extLst element.
     */
    public final CameraStateBase getExtLst()
    {
        // Returns the stored list typed as CameraStateBase, or null when none was read or created.
        return this.extLst;
    }

    public abstract static class DispUnitsElementBase extends com.belvovio.signature.internal.dotnet.System.Delegate {
    }

    /**
     * Abstract delegate for code that produces DispUnitsElement instances through createInstance.
     */
    public abstract static class DispUnitsElementFactory extends Delegate {
        public abstract DispUnitsElement createInstance();
    }
}
