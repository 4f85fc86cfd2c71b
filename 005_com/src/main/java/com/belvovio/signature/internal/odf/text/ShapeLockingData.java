/*
 * Holds eleven shape lock flags plus an optional extension list, read from and written to XML.
 * readXml takes the flags from attributes and the list from an extLst child, skipping any other
 * child. writeXml writes a flag only when it is true, and the list only when present. All flags
 * default to false, so an object with default flags and no list writes an element with no
 * attributes or content. Instance-bound delegates from initDelegates add the list once or replace
 * it.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.common.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.common.office.slides.serialization.util.NameTable;

public class ShapeLockingData extends ShapeElementBase {
    /**
     * Each flag maps to one attribute: noGroup to noGrp, noRotate to noRot, and the rest to the
     * same name as the field.
     */
    private boolean noGroup;
    private boolean noSelect;
    private boolean noRotate;
    private boolean noChangeAspect;
    private boolean noMove;
    private boolean noResize;
    private boolean noEditPoints;
    private boolean noAdjustHandles;
    private boolean noChangeArrowheads;
    private boolean noChangeShapeType;
    private boolean noTextEdit;
    /**
     * Null until an extLst child is parsed, created through the creator delegate, or assigned
     * through the setter delegate.
     */
    private OfficeArtExtensionList extensionList;
    private ExtensionListBase.Creator extensionListCreator;
    private ExtensionListBase.Setter extensionListSetter;

    private static final NameTable ELEMENT_NAMES;

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // True only on the pass right after an unknown child was skipped; the isEof test ends the
        // loop if that skip reached the end of input.
        boolean unknownElementsFound = false;
        // after a skip the reader already stands on the next node, so no read is needed
        while ((unknownElementsFound && !reader.isEof()) || reader.read()) {
            unknownElementsFound = false;
            // node type 1: element
            if (reader.getNodeType() == 1) {
                // Only extLst (index 0) is parsed. A second extLst overwrites the first, and a
                // child named like a flag (index 1-11) falls to the default case and is skipped.
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                    case 0: {
                        extensionList = new OfficeArtExtensionList(reader);
                        break;
                    }

                    default: {
                        // Skips the unknown child with all its content.
                        reader.skip();
                        unknownElementsFound = true;
                        break;
                    }
                }
            }
            // node type 15: end element
            if (reader.getNodeType() == 15) {
                // Stops at this element's own closing tag; end tags that do not match keep the
                // loop going.
                if (StringUtils.equalsNullSafe(reader.getLocalName(), elementName)) {
                    break;
                }
            }
        }
    }

    /**
     * Index 0 (extLst) appears in neither switch, so an attribute with that name is ignored. Any
     * xmlns declaration is passed over. A name not found directly gets one retry through
     * resolveQualifiedName.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            boolean handled = true;
            if (!"xmlns".equals(reader.getPrefix())) {
                switch (ELEMENT_NAMES.indexOf(reader.getName())) {
                    case 1: {
                        // No exception is caught here, so a value that XmlConvert.toBoolean
                        // rejects propagates out of readXml.
                        noGroup = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }

                    case 2: {
                        noSelect = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }

                    case 3: {
                        noRotate = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }

                    case 4: {
                        noChangeAspect = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }

                    case 5: {
                        noMove = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }

                    case 6: {
                        noResize = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }

                    case 7: {
                        noEditPoints = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }

                    case 8: {
                        noAdjustHandles = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }

                    case 9: {
                        noChangeArrowheads = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }

                    case 10: {
                        noChangeShapeType = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }

                    case 11: {
                        noTextEdit = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }

                    default: {
                        handled = false;
                        break;
                    }
                }

                if (!handled) {
                    // Only cases 1-11 exist here, so names still unknown after qualification are
                    // dropped without error.
                    switch (ELEMENT_NAMES.indexOf(resolveQualifiedName(reader))) {
                        case 1: {
                            noGroup = XmlConvert.toBoolean(reader.getValue());
                            break;
                        }

                        case 2: {
                            noSelect = XmlConvert.toBoolean(reader.getValue());
                            break;
                        }

                        case 3: {
                            noRotate = XmlConvert.toBoolean(reader.getValue());
                            break;
                        }

                        case 4: {
                            noChangeAspect = XmlConvert.toBoolean(reader.getValue());
                            break;
                        }

                        case 5: {
                            noMove = XmlConvert.toBoolean(reader.getValue());
                            break;
                        }

                        case 6: {
                            noResize = XmlConvert.toBoolean(reader.getValue());
                            break;
                        }

                        case 7: {
                            noEditPoints = XmlConvert.toBoolean(reader.getValue());
                            break;
                        }

                        case 8: {
                            noAdjustHandles = XmlConvert.toBoolean(reader.getValue());
                            break;
                        }

                        case 9: {
                            noChangeArrowheads = XmlConvert.toBoolean(reader.getValue());
                            break;
                        }

                        case 10: {
                            noChangeShapeType = XmlConvert.toBoolean(reader.getValue());
                            break;
                        }

                        case 11: {
                            noTextEdit = XmlConvert.toBoolean(reader.getValue());
                            break;
                        }

                    }

                }
            }
        }

        // Moves back from the last attribute to the element node, which readXml needs before
        // calling isEmptyElement and read.
        reader.moveToElement();
    }

    public ShapeLockingData(XmlReader reader) {
        this.readFrom(reader);
    }

    public ShapeLockingData() {
        this.resetState();
    }

    @Override
    protected void initDefaults() {
        noGroup = false;
        noSelect = false;
        noRotate = false;
        noChangeAspect = false;
        noMove = false;
        noResize = false;
        noEditPoints = false;
        noAdjustHandles = false;
        noChangeArrowheads = false;
        noChangeShapeType = false;
        noTextEdit = false;
    }

    @Override
    protected void initDelegates() {
        extensionListCreator = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeLockingElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return createExtensionList();
            }
        };
        extensionListSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeLockingElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase value) {
                setExtensionList(value);
            }
        };
    }

    @Override
    protected void initCollections() {
    }

    @Override
    public void writeXml(String elementName, XmlWriter writer, String nspace) {
        writer.writeStartElement(elementName, nspace, null);
        if (noGroup) {
            // Inside the guard the flag is true, so the value written is always "1"; a false flag
            // leaves the attribute out.
            writer.writeAttributeString("noGrp", noGroup ? "1" : "0");
        }
        if (noSelect) {
            writer.writeAttributeString("noSelect", noSelect ? "1" : "0");
        }
        if (noRotate) {
            writer.writeAttributeString("noRot", noRotate ? "1" : "0");
        }
        if (noChangeAspect) {
            writer.writeAttributeString("noChangeAspect", noChangeAspect ? "1" : "0");
        }
        if (noMove) {
            writer.writeAttributeString("noMove", noMove ? "1" : "0");
        }
        if (noResize) {
            writer.writeAttributeString("noResize", noResize ? "1" : "0");
        }
        if (noEditPoints) {
            writer.writeAttributeString("noEditPoints", noEditPoints ? "1" : "0");
        }
        if (noAdjustHandles) {
            writer.writeAttributeString("noAdjustHandles", noAdjustHandles ? "1" : "0");
        }
        if (noChangeArrowheads) {
            writer.writeAttributeString("noChangeArrowheads", noChangeArrowheads ? "1" : "0");
        }
        if (noChangeShapeType) {
            writer.writeAttributeString("noChangeShapeType", noChangeShapeType ? "1" : "0");
        }
        if (noTextEdit) {
            writer.writeAttributeString("noTextEdit", noTextEdit ? "1" : "0");
        }

        if (extensionList != null) {
            extensionList.writeXml("a", writer, "extLst");
        }

        writer.writeEndElement();
    }

    /**
     * Through this setter a caller can replace extensionList and bypass the single-instance check
     * in createExtensionList.
     */
    public final ExtensionListBase.Setter getExtensionListSetter() {
        return extensionListSetter;
    }

    /**
     * Throws BaseException if a list exists already, whether it was parsed from extLst or created
     * earlier; otherwise it stores and returns a new empty list.
     */
    private ExtensionListBase createExtensionList() {
        if (extensionList != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }

        extensionList = new OfficeArtExtensionList();
        return extensionList;
    }

    /**
     * Makes no check for an existing list. The cast throws ClassCastException for any
     * ExtensionListBase other than OfficeArtExtensionList, and null clears the list so no extLst
     * is written.
     */
    private void setExtensionList(ExtensionListBase value) {
        extensionList = (OfficeArtExtensionList) value;
    }

    public final boolean isNoGroup() {
        return noGroup;
    }

    /**
     * When true, this flag is written as noGrp="1"; when false, it is left out entirely.
     */
    public final void setNoGroup(boolean value) {
        noGroup = value;
    }

    public final boolean isNoSelect() {
        return noSelect;
    }

    public final void setNoSelect(boolean value) {
        noSelect = value;
    }

    public final boolean isNoRotate() {
        return noRotate;
    }

    /**
     * When true, this flag is written as noRot="1".
     */
    public final void setNoRotate(boolean value) {
        noRotate = value;
    }

    public final boolean isNoChangeAspect() {
        return noChangeAspect;
    }

    public final void setNoChangeAspect(boolean value) {
        noChangeAspect = value;
    }

    public final boolean isNoMove() {
        return noMove;
    }

    public final void setNoMove(boolean value) {
        noMove = value;
    }

    public final boolean isNoResize() {
        return noResize;
    }

    public final void setNoResize(boolean value) {
        noResize = value;
    }

    public final boolean isNoEditPoints() {
        return noEditPoints;
    }

    public final void setNoEditPoints(boolean value) {
        noEditPoints = value;
    }

    public final boolean isNoAdjustHandles() {
        return noAdjustHandles;
    }

    public final void setNoAdjustHandles(boolean value) {
        noAdjustHandles = value;
    }

    public final boolean isNoChangeArrowheads() {
        return noChangeArrowheads;
    }

    public final void setNoChangeArrowheads(boolean value) {
        noChangeArrowheads = value;
    }

    public final boolean isNoChangeShapeType() {
        return noChangeShapeType;
    }

    public final void setNoChangeShapeType(boolean value) {
        noChangeShapeType = value;
    }

    public final boolean isNoTextEdit() {
        return noTextEdit;
    }

    public final void setNoTextEdit(boolean value) {
        noTextEdit = value;
    }

    /**
     * Returns null when no list has been read, created or set.
     */
    public final ExtensionListBase getExtensionList() {
        return extensionList;
    }

    static {
        // Position 0 is the extLst child and positions 1-11 are the flag attributes, in the same
        // order as the switch cases in readAttributes.
        ELEMENT_NAMES = new NameTable("extLst", "noGrp", "noSelect", "noRot", "noChangeAspect", "noMove", "noResize",
                "noEditPoints", "noAdjustHandles", "noChangeArrowheads", "noChangeShapeType", "noTextEdit");
    }

    /**
     * Delegate types for assigning or creating a whole ShapeLockingData; Setter declares no method
     * of its own here.
     */
    public abstract static class Setter extends Delegate {
    }

    public abstract static class Creator extends Delegate {
        public abstract ShapeLockingData createShapeLocking();
    }
}
