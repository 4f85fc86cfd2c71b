/*
 * Reads and writes a section element with a "name" attribute, an "id" attribute held as a
 * ClassIdentifier, a "sldIdLst" child and an optional "extLst" child. One NameTable covers both
 * the child names (indices 0 and 1) and the attribute names (2 and 3). readXml replaces the child
 * objects with freshly parsed ones and skips any other elements. writeXml always emits the slide
 * list and emits the other parts only when set. The extension list can also be created or replaced
 * through the extListFactory and extListSetter delegates.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.helpers.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class SectionElement2 extends ShapeElementBase {
    private String name;
    /**
     * Initialised at declaration, before any constructor body runs, because initializeDefaults
     * copies EMPTY_ID into this existing instance rather than assigning a new one. readAttributes
     * does replace the instance when an "id" attribute is present.
     */
    private ClassIdentifier sectionId = new ClassIdentifier();
    private SectionSlideIdList sldIdList;
    private ExtensionList extList;
    private ExtensionListBase.Creator extListFactory;
    private ExtensionListBase.Setter extListSetter;

    /**
     * <p>
     * Gets the value of the "name" attribute.
     * </p><p>
     * Name of the section.
     * </p>
     */
    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }

    /**
     * <p>
     * Copies the specified {@link ClassIdentifier} into the id of this object.
     * </p>
     */
    public final void copyIdTo(ClassIdentifier target) {
        // sectionId is passed as the argument to target.copyTo, the same call form
        // initializeDefaults uses with EMPTY_ID to reset the id.
        target.copyTo(sectionId);
    }


    /**
     * <p>
     * Gets the "sldIdLst" child element.
     * </p>
     */
    public final SectionSlideIdList getSldIdList() {
        return sldIdList;
    }


    /**
     * Taken as a copy of ClassIdentifier.EMPTY, and serves both as the reset value and as the
     * value for which writeXml omits "id".
     */
    public static final ClassIdentifier EMPTY_ID = ClassIdentifier.EMPTY.copy();

    private static final NameTable ATTRIBUTE_NAMES = new NameTable(
            "sldIdLst",
            "extLst",
            "name",
            "id"
    );

    @Override
    protected void readXml(XmlReader xr) {
        String originalLocalName = xr.getLocalName();
        readAttributes(xr);
        if (xr.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node, so no read() is needed
        boolean skipped = false;
        while ((skipped && !xr.isEof() || xr.read())
                && (xr.getNodeType() != 15 || !StringUtils.equalsNullSafe(xr.getLocalName(), originalLocalName))) {
            skipped = false;
            if (xr.getNodeType() != 1)
                continue;
            // A parsed "sldIdLst" replaces the list set up by initializeChildren, and a repeated
            // "extLst" child overwrites the previous one; any other child is skipped whole.
            switch (ATTRIBUTE_NAMES.lookup(xr.getLocalName())) {
                case 0:
                    sldIdList = new SectionSlideIdList(xr);
                    break;
                case 1:
                    extList = new ExtensionList(xr);
                    break;
                default:
                    xr.skip();
                    skipped = true;
                    break;

            }
        }
    }

    private void readAttributes(XmlReader xr) {
        do {
            if (!xr.moveToNextAttribute())
                break;
            if ("xmlns".equals(xr.getPrefix()))
                continue;
            boolean parsed = true;
            // Only indices 2 ("name") and 3 ("id") are handled here, so attributes named
            // "sldIdLst" or "extLst" are ignored; "xmlns"-prefixed attributes are skipped before
            // lookup.
            switch (ATTRIBUTE_NAMES.lookup(xr.getName())) {
                case 2:
                    name = xr.getValue();
                    break;
                case 3:
                    // The attribute text is parsed by the ClassIdentifier(String) constructor,
                    // whose accepted formats decide whether a malformed value fails here.
                    sectionId = new ClassIdentifier(xr.getValue());
                    break;
                default:
                    parsed = false;
                    break;
            }
            if (parsed)
                continue;
            // fall back to the resolved qualified name
            switch (ATTRIBUTE_NAMES.lookup(resolveQualifiedName(xr))) {
                case 2:
                    name = xr.getValue();
                    break;
                case 3:
                    sectionId = new ClassIdentifier(xr.getValue());
                    break;
            }
        } while (true);
        // Moves the reader back from the attributes to the element so readXml's isEmptyElement
        // test applies to it.
        xr.moveToElement();
    }

    public SectionElement2(XmlReader xr) {
        readFrom(xr);
    }


    /**
     * Initializes a new instance of the {@link SectionElement2} class.
     */
    public SectionElement2() {
        resetState();
    }

    @Override
    protected void initializeDefaults() {
        EMPTY_ID.copyTo(sectionId);
    }

    @Override
    protected void initializeDelegates() {
        // getDelegateId supplies a fixed identifying string for each delegate. The factory routes
        // to createExtList, which refuses a second list, and the setter routes to setExtList,
        // which overwrites without that check.
        extListFactory = new ExtensionListBase.Creator() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p14_CT_SectionElementData.AddExtLstInternal()";
            }


            @Override
            public ExtensionListBase create() {
                return SectionElement2.this.createExtList();
            }
        };
        extListSetter = new ExtensionListBase.Setter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p14_CT_SectionElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }


            @Override
            public void apply(ExtensionListBase value) {
                SectionElement2.this.setExtList(value);
            }
        };
    }

    @Override
    protected void initializeChildren() {
        // Guarantees a non-null slide list, which writeXml writes without a null check.
        sldIdList = new SectionSlideIdList();
    }


    @Override
    public void writeXml(String qName, XmlWriter xw, String localName) {
        xw.writeStartElement(qName, localName, null);
        if (name != null)
            xw.writeAttributeString("name", name);
        // The id is formatted with XmlConvert.formatIdentifier from a copy, then upper-cased and
        // wrapped in braces. For example, a formatted "ab-cd" is written as "{AB-CD}".
        if (ClassIdentifier.notEquals(sectionId, EMPTY_ID))
            xw.writeAttributeString("id", StringUtils.concatAll("{", StringUtils.toUpper(XmlConvert.formatIdentifier(sectionId.copy())), "}"));
        // Always written under the "p14" prefix, even when the list holds nothing.
        sldIdList.writeXml("p14", xw, "sldIdLst");
        if (extList != null)
            extList.writeXml("p14", xw, "extLst");
        xw.writeEndElement();
    }

    /**
     * Creates the extension list only once; a second call while extList is set throws
     * BaseException, whether the first list came from reading, from this method or from
     * setExtList.
     */
    private ExtensionListBase createExtList() {
        if (extList != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }

        return (extList = new ExtensionList());
    }

    private void setExtList(ExtensionListBase extList) {
        // The cast accepts only an ExtensionList, so any other ExtensionListBase subtype fails
        // with ClassCastException; null is accepted and clears the list.
        this.extList = (ExtensionList) extList;
    }

    public static abstract class SectionFactory extends Delegate {
    }

    public static abstract class SectionBuilder extends Delegate {

        /**
         * Implementations return the section they add.
         */
        public abstract SectionElement2 addSection();
    }
}
