/*
 * Models the root of an OpenDocument styles part: an optional office:version attribute and up to
 * four optional children, which are font face declarations, common styles, automatic styles and
 * master styles. readXml and readAttributes parse these from an XmlReader into one field per
 * child, and writeXml emits them again under the office prefix with the namespace declarations
 * they need. Empty children are created through accessor objects built in initAccessors, whose
 * creation calls reach private add methods that allow one child of each kind. Reading assigns the
 * fields directly and does not go through those add methods.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.common.office.slides.parser.util.NameTable;
import com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter;

public class DocumentStylesElement extends ElementBase {
    /**
     * Value of the office:version attribute; null means it was absent, and writeXml then omits it.
     */
    private String officeVersion;

    /**
     * Each child field stays null until it is parsed or created; writeXml skips null children, and
     * the add methods treat non-null as already set.
     */
    private FontFaceDeclsParser fontFaceDecls;

    private OfficeStylesElement styles;

    private AutomaticStylesElement automaticStyles;

    private MasterStylesParser masterStyles;

    /**
     * The styles, automatic-styles and master-styles accessors route their creation call to the
     * matching private add method; the mutators and the font-face accessor carry only a delegate
     * identifier.
     */
    private FontFaceDeclsParser.FontFaceAddDelegate fontFaceDeclsAccessor;
    private FontFaceDeclsParser.FontFaceSetDelegate fontFaceDeclsMutator;
    private OfficeStylesElement.Factory stylesAccessor;
    private OfficeStylesElement.Base stylesMutator;
    private AutomaticStylesElement.AutomaticStylesElementAccessor automaticStylesAccessor;
    private AutomaticStylesElement.AutomaticStylesElementMutator automaticStylesMutator;
    private MasterStylesParser.StylesFactoryBase masterStylesAccessor;
    private MasterStylesParser.StylesContainerBase masterStylesMutator;

    /**
     * Positions matter: readXml switches on 0 to 3 for child local names, and readAttributes
     * switches on 4 for the version attribute, so reordering this list means changing both
     * switches.
     */
    private static final NameTable nameIndex = new NameTable(
            "font-face-decls",
            "styles",
            "automatic-styles",
            "master-styles",
            "office:version");

    @Override
    protected void readXml(XmlReader reader) {
        // Kept so the loop stops at this element's own end tag, matched by local name only.
        String startName = reader.getLocalName();
        boolean isEmpty;

        // Attributes are read first. readAttributes ends with moveToElement, so isEmptyElement
        // below is asked of the element itself and not of its last attribute.
        readAttributes(reader);
        isEmpty = reader.isEmptyElement();

        // A self-closing element has no children and no end tag to wait for, so parsing ends here
        // with only the version read.
        if (isEmpty)
            return;

        // node types: 1 is an element, 15 is an end element
        boolean skipRead = false;
        // The loop advances with read() unless the previous pass skipped a subtree. skip() already
        // leaves the reader on the following node, so reading again would lose that node; in that
        // case the isEof check alone keeps the loop from running past the end of input.
        while (((skipRead && !reader.isEof()) || reader.read())
                && !(reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startName))) {
            skipRead = false;
            // Only element nodes (type 1) are dispatched; text, whitespace and other node types
            // are passed over by the next read().
            if (reader.getNodeType() == 1) {
                // Matching uses the local name, so the child's prefix is ignored. A repeated child
                // replaces the earlier one because the field is simply reassigned; the one-only
                // check of the add methods does not apply while reading.
                switch (nameIndex.indexOf(reader.getLocalName())) {
                    case 0:
                        // Each child constructor is handed the reader positioned on its start tag,
                        // and the loop continues reading from wherever that constructor leaves it.
                        fontFaceDecls = new FontFaceDeclsParser(reader);
                        break;
                    case 1:
                        styles = new OfficeStylesElement(reader);
                        break;
                    case 2:
                        automaticStyles = new AutomaticStylesElement(reader);
                        break;
                    case 3:
                        masterStyles = new MasterStylesParser(reader);
                        break;
                    default:
                        // An unknown child is skipped together with its whole subtree, so such
                        // content is dropped and not written back by writeXml.
                        reader.skip();
                        skipRead = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        boolean parsedAttr = false;

        // Attributes with the xmlns prefix are namespace declarations; they are not stored, since
        // writeXml produces its own.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // The name is tried first exactly as written, so an attribute spelled office:version
            // matches index 4 directly.
            switch (nameIndex.indexOf(reader.getName())) {
                case 4:
                    officeVersion = reader.getValue();
                    parsedAttr = true;
                    break;
            }
            // When the literal name matched, the second lookup is skipped and the flag is cleared
            // for the next attribute.
            if (parsedAttr) {
                parsedAttr = false;
                continue;
            }

            // Otherwise the name returned by resolveQualifiedName is tried, so the version is
            // still recognised when that method yields office:version for an attribute written
            // with another prefix.
            switch (nameIndex.indexOf(resolveQualifiedName(reader)))            {
                case 4:
                    officeVersion = reader.getValue();
                    break;
            }
        }

        // Moves the reader from the last attribute back to the element node, which readXml relies
        // on for isEmptyElement and for reading children.
        reader.moveToElement();
    }

    /**
     * Reads the element from the current position of the specified {@link XmlReader},
     * which must be pointed to the corresponding element.
     * 
     * @param reader
     *            The {@link XmlReader}. Must not be null.
     */
    public DocumentStylesElement(XmlReader reader) {
        // Parsing goes through the inherited readFrom; the reader must be on this element's start
        // tag.
        readFrom(reader);
    }

    /**
     * Constructs a new, empty element.
     */
    public DocumentStylesElement() {
        // The result has all four children and the version null until they are set.
        resetState();
    }

    /**
     * Initialize fields to their default values.
     */
    @Override
    protected void initFields() {
        // Nothing
    }

    /**
     * Initialize accessors and mutators fields to their default values.
     */
    @Override
    protected void initAccessors() {
        // Each anonymous implementation returns a fixed identifier from getDelegateId; only those
        // that also define a creation method change this element's state.
        fontFaceDeclsAccessor = new FontFaceDeclsParser.FontFaceAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentStylesElementData.AddFontFaceDeclsInternal()";
            }
        };

        fontFaceDeclsMutator = new FontFaceDeclsParser.FontFaceSetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentStylesElementData.SetFontFaceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_FontFaceDeclsElementData)";
            }
        };

        stylesAccessor = new OfficeStylesElement.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentStylesElementData.AddStylesInternal()";
            }

            // create() goes through addStyles, so a second call throws instead of replacing the
            // existing styles.
            @Override
            public OfficeStylesElement create() {
                return addStyles();
            }
        };

        stylesMutator = new OfficeStylesElement.Base() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentStylesElementData.SetStylesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_StylesElementData)";
            }
        };

        automaticStylesAccessor = new AutomaticStylesElement.AutomaticStylesElementAccessor() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentStylesElementData.AddAutomaticStylesInternal()";
            }

            // Goes through addAutomaticStyles, with the same one-only rule as the styles accessor.
            @Override
            public AutomaticStylesElement createAutomaticStyles() {
                return addAutomaticStyles();
            }
        };

        automaticStylesMutator = new AutomaticStylesElement.AutomaticStylesElementMutator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentStylesElementData.SetAutomaticStylesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_AutomaticStylesElementData)";
            }
        };

        masterStylesAccessor = new MasterStylesParser.StylesFactoryBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentStylesElementData.AddMasterStylesInternal()";
            }

            // Goes through addMasterStyles, with the same one-only rule as the other accessors.
            @Override
            public MasterStylesParser createStyles() {
                return addMasterStyles();
            }
        };

        masterStylesMutator = new MasterStylesParser.StylesContainerBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentStylesElementData.SetMasterStylesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_MasterStylesElementData)";
            }
        };
    }

    @Override
    protected void initCollections() {
        // Nothing
    }

    /**
     * Write the current instance.
     * 
     * @param nsPrefix
     *            Not used; the element is written with the "office" prefix.
     * @param writer
     *            The {@link XmlWriter}. Must not be null.
     * @param localName
     *            The element local name to be used as the name of the XML element.
     */
    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String localName) {
        // declare namespaces
        writer.writeStartElement("office", localName, "urn:oasis:names:tc:opendocument:xmlns:office:1.0");
        // ooo is declared unconditionally. Each namespace below is declared only when lookupPrefix
        // finds no prefix bound to it in the writer's current scope, so output nested under a
        // parent that already declares it does not repeat the declaration.
        writer.writeAttributeString("xmlns", "ooo", null, "http://openoffice.org/2004/office");

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:style:1.0") == null)
            writer.writeAttributeString("xmlns", "style", null, "urn:oasis:names:tc:opendocument:xmlns:style:1.0");

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0") == null)
            writer.writeAttributeString("xmlns", "svg", null, "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0");

        if (writer.lookupPrefix("http://www.w3.org/1999/xlink") == null)
            writer.writeAttributeString("xmlns", "xlink", null, "http://www.w3.org/1999/xlink");

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:chart:1.0") == null)
            writer.writeAttributeString("xmlns", "chart", null, "urn:oasis:names:tc:opendocument:xmlns:chart:1.0");

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
            writer.writeAttributeString("xmlns", "text", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:drawing:1.0") == null)
            writer.writeAttributeString("xmlns", "draw", null, "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0");

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0") == null)
            writer.writeAttributeString("xmlns", "fo", null, "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0");

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:dr3d:1.0") == null)
            writer.writeAttributeString("xmlns", "dr3d", null, "urn:oasis:names:tc:opendocument:xmlns:dr3d:1.0");

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:table:1.0") == null)
            writer.writeAttributeString("xmlns", "table", null, "urn:oasis:names:tc:opendocument:xmlns:table:1.0");

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:presentation:1.0") == null)
            writer.writeAttributeString("xmlns", "presentation", null, "urn:oasis:names:tc:opendocument:xmlns:presentation:1.0");

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0") == null)
            writer.writeAttributeString("xmlns", "smil", null, "urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0");

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0") == null)
            writer.writeAttributeString("xmlns", "number", null, "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0");

        if (writer.lookupPrefix("http://purl.org/dc/elements/1.1/") == null)
            writer.writeAttributeString("xmlns", "dc", null, "http://purl.org/dc/elements/1.1/");

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:script:1.0") == null)
            writer.writeAttributeString("xmlns", "script", null, "urn:oasis:names:tc:opendocument:xmlns:script:1.0");

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:meta:1.0") == null)
            writer.writeAttributeString("xmlns", "meta", null, "urn:oasis:names:tc:opendocument:xmlns:meta:1.0");

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:form:1.0") == null)
            writer.writeAttributeString("xmlns", "form", null, "urn:oasis:names:tc:opendocument:xmlns:form:1.0");

        if (writer.lookupPrefix("http://www.w3.org/2002/xforms") == null)
            writer.writeAttributeString("xmlns", "xforms", null, "http://www.w3.org/2002/xforms");

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:config:1.0") == null)
            writer.writeAttributeString("xmlns", "config", null, "urn:oasis:names:tc:opendocument:xmlns:config:1.0");

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:animation:1.0") == null)
            writer.writeAttributeString("xmlns", "anim", null, "urn:oasis:names:tc:opendocument:xmlns:animation:1.0");

        // attributes
        if (officeVersion != null)
            writer.writeAttribute("office:version", officeVersion);

        // elements
        if (fontFaceDecls != null)
            fontFaceDecls.writeXml("office", writer, "font-face-decls");

        // Together with the font-face block above, children are written in a fixed order (font
        // faces, styles, automatic styles, master styles) whatever order they were read in, each
        // under the office prefix with its own local name.
        if (styles != null)
            styles.writeXml("office", writer, "styles");

        if (automaticStyles != null)
            automaticStyles.writeXml("office", writer, "automatic-styles");

        if (masterStyles != null)
            masterStyles.writeXml("office", writer, "master-styles");

        // Closes the element opened by writeStartElement; it must come after every child write so
        // that the children nest inside.
        writer.writeEndElement();
    }

    /**
     * Access the <styles> element. If the element is not set, returns null.
     * To set the element use the {@link #getStylesAccessor()} accessor.
     */
    public final OfficeStylesElement getStyles() {
        return styles;
    }

    /**
     * Returns the factory delegate that adds the <styles> element.
     */
    public final OfficeStylesElement.Factory getStylesAccessor() {
        return stylesAccessor;
    }

    /**
     * Factory method, creates a new <styles> element and sets it.
     * Throws if the element is already set.
     */
    private OfficeStylesElement addStyles() {
        // This makes the child single: calling the accessor's create() twice throws BaseException
        // and leaves the first child in place.
        if (styles != null)
            throw new BaseException("Only one <styles> element can be added.");

        // The new child is empty and stored before it is returned, so changes the caller makes to
        // it appear in the next writeXml.
        styles = new OfficeStylesElement();
        return styles;
    }

    /**
     * Access the <automatic_styles> element. If the element is not set, returns null.
     * To set the element use the {@link #getAutomaticStylesAccessor()} accessor.
     */
    public final AutomaticStylesElement getAutomaticStyles() {
        return automaticStyles;
    }

    /**
     * Returns the factory delegate that adds the <automatic_styles> element.
     */
    public final AutomaticStylesElement.AutomaticStylesElementAccessor getAutomaticStylesAccessor() {
        return automaticStylesAccessor;
    }

    /**
     * Factory method, creates a new <automatic_styles> element and sets it.
     * Throws if the element is already set.
     */
    private AutomaticStylesElement addAutomaticStyles() {
        // Same one-only rule as addStyles; a second creation throws and keeps the existing
        // automatic styles.
        if (automaticStyles != null)
            throw new BaseException("Only one <automatic_styles> element can be added.");

        automaticStyles = new AutomaticStylesElement();
        return automaticStyles;
    }

    /**
     * Access the <master_styles> element. If the element is not set, returns null.
     * To set the element use the {@link #getMasterStylesAccessor()} accessor.
     */
    public final MasterStylesParser getMasterStyles() {
        return masterStyles;
    }

    /**
     * Returns the factory delegate that adds the <master_styles> element.
     */
    public final MasterStylesParser.StylesFactoryBase getMasterStylesAccessor() {
        return masterStylesAccessor;
    }

    /**
     * Factory method, creates a new <master_styles> element and sets it.
     * Throws if the element is already set.
     */
    private MasterStylesParser addMasterStyles() {
        // Same one-only rule as addStyles; a second creation throws and keeps the existing master
        // styles.
        if (masterStyles != null)
            throw new BaseException("Only one <master_styles> element can be added.");

        masterStyles = new MasterStylesParser();
        return masterStyles;
    }
}
