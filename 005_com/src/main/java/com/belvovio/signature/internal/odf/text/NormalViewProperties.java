/*
 * Moves the attributes and child elements of a normal-view properties element between XML and
 * fields. readXml first pulls the five attributes through readAttributes, then walks the child
 * elements, builds restoredLeft, restoredTop and extLst from the reader, and skips anything else.
 * writeXml emits only the attributes whose values differ from those set in initDefaults, then
 * writes both restored children and writes extLst when it is set. The creator and setter delegates
 * built in initDelegates route to addExtLst and setExtLst, which share the extLst field with
 * reading and writing.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class NormalViewProperties extends ShapeElementBase {
    private boolean showOutlineIcons;
    private boolean snapVertSplitter;
    private int vertBarState;
    private int horzBarState;
    private boolean preferSingleView;
    private TextAutofitElement restoredLeft;
    private TextAutofitElement restoredTop;
	private ExtensionList extLst;
    private ExtensionListBase.Creator extLstCreator;
    private ExtensionListBase.Setter extLstSetter;
    /**
     * Both defaults come from parsing the same text, so they hold the same state value; writeXml
     * compares against them to decide whether a bar-state attribute is emitted.
     */
    public static final int DEFAULT_VERT_BAR_STATE = WindowState.parse("restored");
    public static final int DEFAULT_HORZ_BAR_STATE = WindowState.parse("restored");
    /**
     * One table serves both child-element and attribute lookups: indices 0 to 2 are the child
     * names matched in readXml and 3 to 7 are the attribute names matched in readAttributes, so
     * reordering it shifts every case label below.
     */
    private static final NameTable ATTRIBUTE_NAMES =
        new NameTable("restoredLeft", "restoredTop",
            "extLst", "showOutlineIcons", "snapVertSplitter", "vertBarState", "horzBarState",
            "preferSingleView");

	@Override
	protected void readXml(XmlReader reader) {
        // The element's own local name is saved before attributes are read, so the loop stops at
        // its own end tag and not at the end tag of a nested child with another name.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no children and no end tag, so reading further would consume the
        // parent's content.
        if (reader.isEmptyElement()) {
            return;
        }
        // skipped records that reader.skip() has already advanced past a subtree; the loop
        // condition then tests the current node instead of calling read() again, which would step
        // over the node that skip left the reader on.
        boolean skipped = false;
        // Node type 15 is an end element, 1 is an element.
        while (((skipped) && !reader.isEof() || reader.read())
            && ((reader.getNodeType() != 15)
                || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {

                skipped = false;
                if ((reader.getNodeType() == 1)) {

                    // Child elements are matched by local name, so a prefix on the tag does not
                    // change which case is chosen.
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {

                        case 0: {
                                // Each child constructor reads from the reader; continue goes back
                                // to the loop condition, where read() is called because skipped is
                                // false.
                                restoredLeft = new TextAutofitElement(reader);
                                continue;
                            }
                        case 1: {
                                restoredTop = new TextAutofitElement(reader);
                                continue;
                            }
                        case 2: {
                                // A second extLst child in the XML replaces the first here,
                                // whereas addExtLst throws when one already exists.
                                extLst = new ExtensionList(reader);
                                continue;
                            }
                        default: {
                                // An unknown child is skipped together with its descendants.
                                reader.skip();
                                skipped = true;
                                break;
                            }
                    }
                }
        }
    }

    /**
     * Each attribute is matched first by its raw name and, failing that, by the name
     * resolveQualifiedName gives for it, so both lookups lead to the same fields.
     */
    private void readAttributes(XmlReader reader) {
        // The do-while body runs once, because the break after the attribute loop ends it on the
        // first pass.
        do {
            while (reader.moveToNextAttribute()) {
                // Namespace declarations are not attributes of the element.
                if ("xmlns".equals(reader.getPrefix())) {
                    continue;
                }

                boolean handled = true;
                // For example, showOutlineIcons="0" gets index 3 here, and XmlConvert.toBoolean
                // turns the value into false.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {

                    case 3: {
                        showOutlineIcons =
                            XmlConvert.toBoolean(
                                reader.getValue());
                        break;
                    }
                    case 4: {
                        snapVertSplitter =
                            XmlConvert.toBoolean(
                                reader.getValue());
                        break;
                    }
                    case 5: {
                        vertBarState = WindowState.parse(reader.getValue());
                        break;
                    }
                    case 6: {
                        horzBarState = WindowState.parse(reader.getValue());
                        break;
                    }
                    case 7: {
                        preferSingleView =
                            XmlConvert.toBoolean(
                                reader.getValue());
                        break;
                    }
                    default: {
                        // handled set to false sends the attribute to the second lookup below; a
                        // name that matches in neither lookup is ignored.
                        handled = false;
                        break;
                    }
                }

                if (!handled) {
                    // This switch repeats the index-to-field mapping of the first one, so a change
                    // to either must be made in both.
                    switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {

                        case 3: {
                                showOutlineIcons =
                                    XmlConvert.toBoolean(
                                        reader.getValue());
                                break;
                            }
                        case 4: {
                                snapVertSplitter =
                                    XmlConvert.toBoolean(
                                        reader.getValue());
                                break;
                            }
                        case 5: {
                                vertBarState =
                                    WindowState.parse(reader.
                                                          getValue());
                                break;
                            }
                        case 6: {
                                horzBarState =
                                    WindowState.parse(reader.
                                                          getValue());
                                break;
                            }
                        case 7: {
                                preferSingleView =
                                    XmlConvert.toBoolean(
                                        reader.getValue());
                                break;
                            }
                        default: {
                                break;
                            }
                    }
                }
            }

            break;
        } while (true);
        // Moving the reader from the attribute list back to the element node lets readXml test
        // isEmptyElement and read the children from the right place.
        reader.moveToElement();
    }

	/**
	 * Builds the element from the reader's current node through readFrom, which is inherited from
	 * ShapeElementBase.
	 */
	public NormalViewProperties(XmlReader reader) {
		readFrom(reader); 
	}

	@Override
	protected void initDefaults() {
        // These defaults decide what writeXml leaves out: showOutlineIcons starts true and the
        // other two flags start false, so a field that still holds its default produces no
        // attribute.
        showOutlineIcons = true;
        snapVertSplitter = false;
        vertBarState = DEFAULT_VERT_BAR_STATE;
        horzBarState = DEFAULT_HORZ_BAR_STATE;
        preferSingleView = false;
    }

    @Override
    protected void initDelegates() {
        // The delegate ids are fixed strings that name the add and set operations; create goes to
        // addExtLst, which throws if an extLst is already set.
        extLstCreator =
            new ExtensionListBase.Creator() {
                @Override
                public String getDelegateId() {
                    return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_NormalViewPropertiesElementData.AddExtLstInternal()";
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
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_NormalViewPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
                }

                @Override
                public void apply(ExtensionListBase value) {
                    setExtLst(value);
                }
            };
    }

	/**
	 * Prepares a blank element through resetState from ShapeElementBase instead of reading XML.
	 */
	public NormalViewProperties() {
		resetState(); 
	}

    @Override
    protected void initChildren() {
        // Both restored children exist from the start, so writeXml calls them without null checks;
        // readXml replaces them when the XML contains them.
        restoredLeft = new TextAutofitElement();
        restoredTop = new TextAutofitElement();
    }

    @Override
    public void writeXml(String ns, XmlWriter writer, String name) {
        // All attributes are written before any child element, because the writer cannot add
        // attributes once child content has started.
        writer.writeStartElement(ns, name, null);
        // Only values that differ from the default are written; for example, showOutlineIcons set
        // to false is written as "0".
        if (!showOutlineIcons) {
            writer.writeAttributeString("showOutlineIcons",
                                              showOutlineIcons ? "1" :
                                              "0");
        }
        if (snapVertSplitter) {
            writer.writeAttributeString("snapVertSplitter",
                                              snapVertSplitter ? "1" :
                                              "0");
        }
        // For example, after setVertBarState with a value other than the parsed "restored" state,
        // WindowState.format turns that value back into text here.
        if (vertBarState != DEFAULT_VERT_BAR_STATE) {
            writer.writeAttributeString("vertBarState",
                                              WindowState.format(vertBarState));
        }
        if (horzBarState != DEFAULT_HORZ_BAR_STATE) {
            writer.writeAttributeString("horzBarState",
                                              WindowState.format(horzBarState));
        }
        if (preferSingleView) {
            writer.writeAttributeString("preferSingleView",
                                              preferSingleView ? "1" :
                                              "0");
        }

        // The children are written in the order restoredLeft, restoredTop, extLst under the p
        // prefix, whatever ns was passed for this element.
        restoredLeft.writeXml("p", writer, "restoredLeft");
        restoredTop.writeXml("p", writer, "restoredTop");
        if (extLst != null) {
            extLst.writeXml("p", writer, "extLst");
        }

        writer.writeEndElement();
    }

    /**
     * Creates and stores a new extLst and throws BaseException when one is already set, so the
     * creator delegate can add it only once.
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
     * passing null clears extLst, so writeXml then omits it.
     */
    private void setExtLst(ExtensionListBase value) {
        extLst = (ExtensionList)value;
    }

    public final boolean getShowOutlineIcons() {
        return showOutlineIcons;
    }

    public final void setShowOutlineIcons(boolean value) {
        this.showOutlineIcons = value;
    }

    public final boolean getSnapVertSplitter() {
        return snapVertSplitter;
    }

    public final void setSnapVertSplitter(boolean value) {
        this.snapVertSplitter = value;
    }

    public final int getVertBarState() {
        return vertBarState;
    }

    public final void setVertBarState(int value) {
        this.vertBarState = value;
    }

    public final int getHorzBarState() {
        return horzBarState;
    }

    public final void setHorzBarState(int value) {
        this.horzBarState = value;
    }

    public final boolean getPreferSingleView() {
        return preferSingleView;
    }

    public final void setPreferSingleView(boolean value) {
        this.preferSingleView = value;
    }

    /**
     * Returns the child object itself, so changes made through it appear in the next writeXml.
     */
    public final TextAutofitElement getRestoredLeft() {
        return restoredLeft;
    }

    public final TextAutofitElement getRestoredTop() {
        return restoredTop;
    }


    public static abstract class NormalViewPropertiesBase extends
        Delegate {
    }

    /**
     * Subclasses supply the instance through createNormalViewProperties.
     */
    public static abstract class NormalViewPropertiesFactory extends
        Delegate {
        public abstract NormalViewProperties
        createNormalViewProperties();
    }
}
