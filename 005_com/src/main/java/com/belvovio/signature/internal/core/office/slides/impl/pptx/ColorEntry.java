/*
 * Models a theme-style XML element: one required themeElements child, optional objectDefaults,
 * extraClrSchemeLst, custClrLst and extLst children, and an optional name attribute. readXml pulls
 * the attributes through readAttributes and then dispatches each child element to the matching
 * type's reader constructor. writeXml emits them back under the "a" prefix in a fixed order.
 * Callers that build the element without parsing get delegate objects from the getters; those
 * objects call the private create and set methods, which keep each optional child to at most one
 * instance.
 */
package com.belvovio.signature.internal.core.office.slides.impl.pptx;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class ColorEntry extends ElementBase {
    /**
     * An empty string stands for an absent attribute: initializeDefaults sets it, and writeXml
     * leaves the attribute out while it is still empty.
     */
    private String name;


    /**
     * Delegate objects built in initializeDelegates; each reports a fixed identifier string, and
     * the ones with apply or create methods forward to the private setters and factories below.
     */
    private RootNamespaces.Callback objectDefaultsAdder;

    private RootNamespaces.Applier objectDefaultsApplier;
    private ColorSchemeListElement.ListAddDelegate extraClrSchemeAdder;
    private ColorSchemeListElement.ListAppendDelegate extraClrSchemeApplier;
    private CustomColorList.CustomColorFactory custClrLstAdder;
    private CustomColorList.CustomColorAppender custClrLstApplier;
    private CameraStateBase.Creator extLstCreator;
    private CameraStateBase.Setter extLstSetter;
    private BaseStyles themeElements;
    private DefaultSimpleElement objectDefaults;
    private ColorSchemeListElement extraClrSchemeLst;
    private CustomColorList custClrLst;
    private ExtListElement extLst;
    /**
     * One table serves both children and the attribute: indices 0 to 4 are child element names,
     * and index 5, "name", is only matched while reading attributes.
     */
    private static final NameTable THEME_NAMES = new NameTable("themeElements", "objectDefaults",
            "extraClrSchemeLst", "custClrLst", "extLst", "name");

    @Override
    protected void readXml(XmlReader reader) {
        // Captured before the attributes are read, so the loop can recognise the end tag that
        // closes this same element and stop there rather than at a nested one.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (!reader.isEmptyElement()) {
            boolean empty = false;
            // After a skip the reader already stands on the next node; stop at the matching end element (15).
            while ((empty != false && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
                empty = false;
                // Only element nodes (type 1) are dispatched; text, whitespace and comment nodes
                // between children are passed over by the next read.
                if (reader.getNodeType() == 1) {
                    switch (THEME_NAMES.indexOf(reader.getLocalName())) {
                        case 0:
                            // A repeated child overwrites the earlier one, so only the last
                            // themeElements, extraClrSchemeLst, custClrLst or extLst read is kept.
                            themeElements = new BaseStyles(reader);
                            break;
                        case 1:
                            objectDefaults = new DefaultSimpleElement(reader);
                            // The loop treats the reader as already positioned on the following
                            // node after this parser, the same as after a skip, so it does not
                            // call read before the next test.
                            empty = true;
                            break;
                        case 2:
                            extraClrSchemeLst = new ColorSchemeListElement(reader);
                            break;
                        case 3:
                            custClrLst = new CustomColorList(reader);
                            break;
                        case 4:
                            extLst = new ExtListElement(reader);
                            break;
                        default:
                            // Unknown children are skipped whole, including their subtrees, so
                            // their nested elements are never mistaken for this element's
                            // children.
                            reader.skip();
                            empty = true;
                            break;
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        // Visits each attribute once; namespace declarations are passed over so they are never
        // taken as data.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean handled = true;

            // Tries the name as written first; only if that misses does it resolve the qualified
            // name, so a prefixed "name" attribute is still recognised.
            switch (THEME_NAMES.indexOf(reader.getName())) {
                case 5:
                    name = reader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }

            if (!handled) {
                switch (THEME_NAMES.indexOf(this.resolveQualifiedName(reader))) {
                    case 5:
                        name = reader.getValue();
                        break;
                }
            }
        }


        // Moves the reader back from the last attribute to the element node, which readXml needs
        // before it tests isEmptyElement and reads the children.
        reader.moveToElement();
    }

    public ColorEntry(XmlReader reader) {
        readFrom(reader);
    }

    public ColorEntry() {
        resetState();
    }

    @Override
    protected void initializeDefaults() {
        // Only the attribute needs a default; the optional children stay null, which writeXml
        // reads as not present.
        name = "";
    }

    @Override
    protected void initializeDelegates() {
        // Each anonymous class captures this instance, so calls made through the delegates change
        // this element's fields.
        objectDefaultsAdder = new RootNamespaces.Callback() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ThemeElementData.AddObjectDefaultsInternal()";
            }
        };

        objectDefaultsApplier = new RootNamespaces.Applier() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ThemeElementData.SetObjectDefaultsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedOuterXmlElementDataParser)";
            }

            @Override
            public final void apply(RootNamespaces element) {
                setObjectDefaults(element);
            }
        };

        extraClrSchemeAdder = new ColorSchemeListElement.ListAddDelegate() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ThemeElementData.AddExtraClrSchemeLstInternal()";
            }

            @Override
            public final ColorSchemeListElement createElement() {
                return createExtraClrSchemeLst();
            }
        };

        extraClrSchemeApplier = new ColorSchemeListElement.ListAppendDelegate() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ThemeElementData.SetExtraClrSchemeLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorSchemeListElementData)";
            }
        };

        custClrLstAdder = new CustomColorList.CustomColorFactory() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ThemeElementData.AddCustClrLstInternal()";
            }
        };

        custClrLstApplier = new CustomColorList.CustomColorAppender() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ThemeElementData.SetCustClrLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomColorListElementData)";
            }

            @Override
            public final void apply(CustomColorList element) {
                setCustClrLst(element);
            }
        };

        extLstCreator = new CameraStateBase.Creator() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ThemeElementData.AddExtLstInternal()";
            }

            @Override
            public final CameraStateBase create() {
                return createExtLst();
            }
        };

        extLstSetter = new CameraStateBase.Setter() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ThemeElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public final void apply(CameraStateBase element) {
                setExtLst(element);
            }
        };
    }

    @Override
    protected void initializeRequiredElements() {
        // Guarantees themeElements is never null on a built element, which is why writeXml calls
        // it without a null check.
        themeElements = new BaseStyles();
    }

    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String parentNs) {
        // The prefix argument is ignored; the element is always written with the "a" prefix in the
        // DrawingML namespace, using parentNs as the local name.
        writer.writeStartElement("a", parentNs, "http://schemas.openxmlformats.org/drawingml/2006/main");

        // Declares the "r" relationships prefix only when no enclosing element already has it in
        // scope, so it is not repeated on every nested element.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }

        if (!"".equals(name)) {
            writer.writeAttributeString("name", name);
        }

        // Children are written in this fixed order whatever order they were read or added in; the
        // optional ones are written only when present.
        themeElements.writeXml("a", writer, "themeElements");
        if (objectDefaults != null) {
            objectDefaults.writeXml("a", writer, "objectDefaults");
        }

        if (extraClrSchemeLst != null) {
            extraClrSchemeLst.writeXml("a", writer, "extraClrSchemeLst");
        }

        if (custClrLst != null) {
            custClrLst.writeXml("a", writer, "custClrLst");
        }

        if (extLst != null) {
            extLst.writeXml("a", writer, "extLst");
        }

        writer.writeEndElement();
    }

    public final RootNamespaces.Applier getObjectDefaultsApplier() {
        return objectDefaultsApplier;
    }

    private void setObjectDefaults(RootNamespaces element) {
        // The cast throws ClassCastException if the delegate is handed any RootNamespaces subtype
        // other than DefaultSimpleElement.
        objectDefaults = (DefaultSimpleElement) element;
    }

    public final ColorSchemeListElement.ListAddDelegate getExtraClrSchemeAdder() {
        return extraClrSchemeAdder;
    }

    private ColorSchemeListElement createExtraClrSchemeLst() {
        // Refuses a second list, so a caller building the element cannot silently replace one
        // already created or read.
        if (extraClrSchemeLst != null) {
            throw new BaseException("Only one <extraClrSchemeLst> element can be added.");
        }

        extraClrSchemeLst = new ColorSchemeListElement();


        return extraClrSchemeLst;
    }

    public final CustomColorList.CustomColorAppender getCustClrLstApplier() {
        return custClrLstApplier;
    }

    private void setCustClrLst(CustomColorList custClrLst) {
        this.custClrLst = custClrLst;
    }

    public final CameraStateBase.Setter getExtLstApplier() {
        return extLstSetter;
    }

    private CameraStateBase createExtLst() {
        // Same single-instance rule as createExtraClrSchemeLst: a second call throws and leaves
        // the existing list in place.
        if (extLst != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }

        extLst = new ExtListElement();


        return extLst;
    }

    private void setExtLst(CameraStateBase element) {
        // Unlike createExtLst, this replaces any existing list without a check; the cast throws if
        // the element is not an ExtListElement.
        extLst = (ExtListElement) element;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }

    public final BaseStyles getThemeElements() {
        return themeElements;
    }

    public final DefaultSimpleElement getObjectDefaults() {
        return objectDefaults;
    }

    public final ColorSchemeListElement getExtraClrSchemeLst() {
        return extraClrSchemeLst;
    }

    public final CustomColorList getCustClrLst() {
        return custClrLst;
    }

    public final CameraStateBase getExtLst() {
        return extLst;
    }
}
