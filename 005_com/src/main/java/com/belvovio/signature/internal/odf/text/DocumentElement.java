/*
 * Reads and writes a complete office document element that can carry mimetype and version
 * attributes plus up to eight sections: meta, settings, scripts, font-face declarations, styles,
 * automatic styles, master styles and body. readXml fills the section fields from an XmlReader and
 * skips unknown children. writeXml emits namespace declarations, the two attributes and the set
 * sections in a fixed order, with body last. A single static NameTable supplies the indices for
 * both child and attribute names, so its array order and the case labels must agree. For building
 * documents, factory-style delegates created in initDelegates call the add methods, each of which
 * creates its section once and throws if it already exists.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.odf.util.NameTable;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

/**
 * Each section field is null until read or added, and null sections are omitted on output; body is
 * the exception and must be present.
 */
public class DocumentElement extends ElementBase {
    /**
     * Value of office:mimetype; unlike version, it is written without a null check.
     */
    private String mimetype;
    private String version;
    /**
     * One field per possible child section; null means the section is absent.
     */
    private DocumentMetaElement2 meta;
    private SettingsElement settings;
    private ScriptsElement scripts;
    private FontFaceDeclsParser fontFaceDecls;
    private OfficeStylesElement styles;
    private AutomaticStylesElement automaticStyles;
    private MasterStylesParser masterStyles;
    private OfficeBody body;
    /**
     * Delegate objects built in initDelegates; those for meta, settings, styles, automatic styles
     * and master styles also create their section through the matching add method, while the rest
     * carry only an identifier string.
     */
    private DocumentMetaElement2.DocumentMetaFactory documentMetaFactory;
    private DocumentMetaElement2.DocumentMetaBase documentMetaBase;
    private SettingsElement.SettingsElementFactory settingsElementFactory;
    private SettingsElement.SettingsItemAppender settingsItemAppender;
    private ScriptsElement.ScriptsEntryAdder scriptsEntryAdder;
    private ScriptsElement.ScriptsEntrySetter scriptsEntrySetter;
    private FontFaceDeclsParser.FontFaceAddDelegate fontFaceAddDelegate;
    private FontFaceDeclsParser.FontFaceSetDelegate fontFaceSetDelegate;
    private OfficeStylesElement.Factory stylesFactory;
    private OfficeStylesElement.Base stylesBase;
    private AutomaticStylesElement.AutomaticStylesElementAccessor automaticStylesAccessor;

    private AutomaticStylesElement.AutomaticStylesElementMutator automaticStylesMutator;

    private MasterStylesParser.StylesFactoryBase masterStylesFactory;
    private MasterStylesParser.StylesContainerBase masterStylesContainer;
    /**
     * Maps names to indices 0 to 9; filled in the static block at the bottom.
     */
    private final static NameTable elementNames;

    /**
     * Creates the meta section on the first call; a second call throws BaseException instead of
     * replacing the existing section and its content.
     */
    private DocumentMetaElement2 addMeta() {
        if (meta != null) {
            throw new BaseException("Only one <meta> element can be added.");
        } else {
            meta = new DocumentMetaElement2();
            return meta;
        }
    }

    /**
     * Same once-only rule as addMeta, applied to the settings section.
     */
    private SettingsElement addSettings() {
        if (settings != null) {
            throw new BaseException("Only one <settings> element can be added.");
        } else {
            settings = new SettingsElement();
            return settings;
        }
    }

    /**
     * Same once-only rule, applied to the styles section.
     */
    private OfficeStylesElement addStyles() {
        if (styles != null) {
            throw new BaseException("Only one <styles> element can be added.");
        } else {
            styles = new OfficeStylesElement();
            return styles;
        }
    }

    /**
     * Same once-only rule, applied to the automatic-styles section.
     */
    private AutomaticStylesElement addAutomaticStyles() {
        if (automaticStyles != null) {
            throw new BaseException("Only one <automatic_styles> element can be added.");
        } else {
            automaticStyles = new AutomaticStylesElement();
            return automaticStyles;
        }
    }

    /**
     * Same once-only rule, applied to the master-styles section; readXml bypasses all of these
     * checks by assigning fields directly.
     */
    private MasterStylesParser addMasterStyles() {
        if (masterStyles != null) {
            throw new BaseException("Only one <master_styles> element can be added.");
        } else {
            masterStyles = new MasterStylesParser();
            return masterStyles;
        }
    }

    @Override
    protected void readXml(XmlReader reader) {
        // Kept so that only the root's own end tag ends the loop, not the end tag of a child.
        String rootName = reader.getLocalName();
        // Attributes are read first, while the reader is still on the start tag.
        this.readAttributes(reader);
        // For a self-closing root there is nothing further to read, and the sections keep their
        // current values.
        if (!reader.isEmptyElement()) {
            // True right after skip, which already moved the reader to the next node, so the next
            // pass examines that node without calling read, provided input is not exhausted.
            boolean hasUnknown = false;

            // node type 15 is the end of an element, 1 the start of one
            while ((hasUnknown && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), rootName))) {
                // Reset on each pass, so read is bypassed only once after each skip.
                hasUnknown = false;
                if (reader.getNodeType() == 1) {
                    // Example: local name master-styles gives index 6 and builds a
                    // MasterStylesParser from the reader; a second master-styles child replaces
                    // the first instead of throwing as addMasterStyles would.
                    switch (elementNames.getIndex(reader.getLocalName())) {
                        case 0:
                            this.meta = new DocumentMetaElement2(reader);
                            break;
                        case 1:
                            this.settings = new SettingsElement(reader);
                            break;
                        case 2:
                            this.scripts = new ScriptsElement(reader);
                            break;
                        case 3:
                            this.fontFaceDecls = new FontFaceDeclsParser(reader);
                            break;
                        case 4:
                            this.styles = new OfficeStylesElement(reader);
                            break;
                        case 5:
                            this.automaticStyles = new AutomaticStylesElement(reader);
                            break;
                        case 6:
                            this.masterStyles = new MasterStylesParser(reader);
                            break;
                        case 7:
                            this.body = new OfficeBody(reader);
                            break;
                        // Names outside indices 0 to 7, including the attribute names at 8 and 9,
                        // are skipped together with their content.
                        default:
                            reader.skip();
                            hasUnknown = true;
                    }
                }
            }

        }
    }

    private void readAttributes(XmlReader reader) {
        // The outer loop runs a single time, because the code after the attribute walk returns.
        while (true) {
            while (reader.moveToNextAttribute()) {
                // xmlns declarations are ignored; writeXml writes its own.
                if (!"xmlns".equals(reader.getPrefix())) {
                    boolean hasUnknown = false;
                    // Matched on the qualified name as written: office:mimetype gives 8 and
                    // office:version gives 9.
                    switch (elementNames.getIndex(reader.getName())) {
                        case 8:
                            this.mimetype = reader.getValue();
                            break;
                        case 9:
                            this.version = reader.getValue();
                            break;
                        default:
                            hasUnknown = true;
                    }

                    // With no direct match, the name from resolveAttributeName is tried against
                    // the same table; attributes still unmatched are dropped and not written back.
                    if (hasUnknown) {
                        switch (elementNames.getIndex(this.resolveAttributeName(reader))) {
                            case 8:
                                this.mimetype = reader.getValue();
                                break;
                            case 9:
                                this.version = reader.getValue();
                        }
                    }
                }
            }

            // Puts the reader back on the element node before readXml tests isEmptyElement.
            reader.moveToElement();
            return;
        }
    }

    /**
     * Fills the fields from the reader through readFrom in the base class.
     */
    public DocumentElement(XmlReader reader) {
        this.readFrom(reader);
    }

    /**
     * Starts an empty document through initialize in the base class.
     */
    public DocumentElement() {
        this.initialize();
    }

    /**
     * Nothing to default: the attributes and optional sections start as null.
     */
    @Override
    protected void initFields() {
    }

    /**
     * Each delegate returns a fixed identifier string from getDelegateId; the factory-style ones
     * also call the outer instance's add method through DocumentElement.this.
     */
    @Override
    protected void initDelegates() {
        this.documentMetaFactory = new DocumentMetaElement2.DocumentMetaFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.AddMetaInternal()";
            }

            // Goes through addMeta, so calling createMeta twice on the same document throws.
            @Override
            public DocumentMetaElement2 createMeta() {
                return DocumentElement.this.addMeta();
            }
        };
        this.documentMetaBase = new DocumentMetaElement2.DocumentMetaBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.SetMetaInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OfficeMetaContentElementData)";
            }
        };
        this.settingsElementFactory = new SettingsElement.SettingsElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.AddSettingsInternal()";
            }

            @Override
            public SettingsElement getOwner() {
                return DocumentElement.this.addSettings();
            }
        };
        this.settingsItemAppender = new SettingsElement.SettingsItemAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.SetSettingsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SettingsElementData)";
            }
        };
        this.scriptsEntryAdder = new ScriptsElement.ScriptsEntryAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.AddScriptsInternal()";
            }
        };
        this.scriptsEntrySetter = new ScriptsElement.ScriptsEntrySetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.SetScriptsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ScriptsElementData)";
            }
        };
        this.fontFaceAddDelegate = new FontFaceDeclsParser.FontFaceAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.AddFontFaceDeclsInternal()";
            }
        };
        this.fontFaceSetDelegate = new FontFaceDeclsParser.FontFaceSetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.SetFontFaceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_FontFaceDeclsElementData)";
            }
        };
        this.stylesFactory = new OfficeStylesElement.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.AddStylesInternal()";
            }

            @Override
            public OfficeStylesElement create() {
                return DocumentElement.this.addStyles();
            }
        };
        this.stylesBase = new OfficeStylesElement.Base() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.SetStylesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_StylesElementData)";
            }
        };
        this.automaticStylesAccessor = new AutomaticStylesElement.AutomaticStylesElementAccessor() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.AddAutomaticStylesInternal()";
            }

            @Override
            public AutomaticStylesElement getOwner() {
                return DocumentElement.this.addAutomaticStyles();
            }
        };
        this.automaticStylesMutator = new AutomaticStylesElement.AutomaticStylesElementMutator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.SetAutomaticStylesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_AutomaticStylesElementData)";
            }
        };
        this.masterStylesFactory = new MasterStylesParser.StylesFactoryBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.AddMasterStylesInternal()";
            }

            @Override
            public MasterStylesParser createStyles() {
                // As with the other factories, the outer instance's field is set as a side effect
                // before the new section is returned.
                return DocumentElement.this.addMasterStyles();
            }
        };
        this.masterStylesContainer = new MasterStylesParser.StylesContainerBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.SetMasterStylesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_MasterStylesElementData)";
            }
        };
    }

    /**
     * Body is required by writeXml, so a new document gets an empty OfficeBody.
     */
    @Override
    protected void initRequiredChildren() {
        this.body = new OfficeBody();
    }

    @Override
    public void writeXml(String ns, XmlWriter writer, String name) {
        // Always uses the office prefix and namespace; the local name comes from the caller.
        writer.writeStartElement("office", name, "urn:oasis:names:tc:opendocument:xmlns:office:1.0");
        // Written without a lookup, unlike every declaration after it.
        writer.writeAttributeString("xmlns", "ooo", null, "http://openoffice.org/2004/office");
        // Each of the following declarations is added only when lookupPrefix finds the namespace
        // unbound in the current scope, so nesting under an element that already declared it adds
        // no duplicate.
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:meta:1.0") == null) {
            writer.writeAttributeString("xmlns", "meta", null, "urn:oasis:names:tc:opendocument:xmlns:meta:1.0");
        }

        if (writer.lookupPrefix("http://purl.org/dc/elements/1.1/") == null) {
            writer.writeAttributeString("xmlns", "dc", null, "http://purl.org/dc/elements/1.1/");
        }

        if (writer.lookupPrefix("http://www.w3.org/1999/xlink") == null) {
            writer.writeAttributeString("xmlns", "xlink", null, "http://www.w3.org/1999/xlink");
        }

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
            writer.writeAttributeString("xmlns", "text", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
        }

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:config:1.0") == null) {
            writer.writeAttributeString("xmlns", "config", null, "urn:oasis:names:tc:opendocument:xmlns:config:1.0");
        }

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:script:1.0") == null) {
            writer.writeAttributeString("xmlns", "script", null, "urn:oasis:names:tc:opendocument:xmlns:script:1.0");
        }

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:presentation:1.0") == null) {
            writer.writeAttributeString("xmlns", "presentation", null, "urn:oasis:names:tc:opendocument:xmlns:presentation:1.0");
        }

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:style:1.0") == null) {
            writer.writeAttributeString("xmlns", "style", null, "urn:oasis:names:tc:opendocument:xmlns:style:1.0");
        }

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0") == null) {
            writer.writeAttributeString("xmlns", "svg", null, "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0");
        }

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:chart:1.0") == null) {
            writer.writeAttributeString("xmlns", "chart", null, "urn:oasis:names:tc:opendocument:xmlns:chart:1.0");
        }

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:drawing:1.0") == null) {
            writer.writeAttributeString("xmlns", "draw", null, "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0");
        }

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0") == null) {
            writer.writeAttributeString("xmlns", "fo", null, "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0");
        }

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:dr3d:1.0") == null) {
            writer.writeAttributeString("xmlns", "dr3d", null, "urn:oasis:names:tc:opendocument:xmlns:dr3d:1.0");
        }

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:table:1.0") == null) {
            writer.writeAttributeString("xmlns", "table", null, "urn:oasis:names:tc:opendocument:xmlns:table:1.0");
        }

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0") == null) {
            writer.writeAttributeString("xmlns", "smil", null, "urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0");
        }

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0") == null) {
            writer.writeAttributeString("xmlns", "number", null, "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0");
        }

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:form:1.0") == null) {
            writer.writeAttributeString("xmlns", "form", null, "urn:oasis:names:tc:opendocument:xmlns:form:1.0");
        }

        if (writer.lookupPrefix("http://www.w3.org/2002/xforms") == null) {
            writer.writeAttributeString("xmlns", "xforms", null, "http://www.w3.org/2002/xforms");
        }

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:animation:1.0") == null) {
            writer.writeAttributeString("xmlns", "anim", null, "urn:oasis:names:tc:opendocument:xmlns:animation:1.0");
        }

        // No null check here, unlike version just below.
        writer.writeAttribute("office:mimetype", this.mimetype);
        if (this.version != null) {
            writer.writeAttribute("office:version", this.version);
        }

        // Sections go out in a fixed order, meta, settings, scripts, font-face-decls, styles,
        // automatic-styles, master-styles, body, regardless of input order, and null sections are
        // omitted.
        if (this.meta != null) {
            this.meta.writeXml("office", writer, "meta");
        }

        if (this.settings != null) {
            this.settings.writeXml("office", writer, "settings");
        }

        if (this.scripts != null) {
            this.scripts.writeXml("office", writer, "scripts");
        }

        if (this.fontFaceDecls != null) {
            this.fontFaceDecls.writeXml("office", writer, "font-face-decls");
        }

        if (this.styles != null) {
            this.styles.writeXml("office", writer, "styles");
        }

        if (this.automaticStyles != null) {
            this.automaticStyles.writeXml("office", writer, "automatic-styles");
        }


        if (this.masterStyles != null) {
            this.masterStyles.writeXml("office", writer, "master-styles");
        }

        // No null check: body comes from initRequiredChildren or from a body child in the input.
        this.body.writeXml("office", writer, "body");
        writer.writeEndElement();
    }

    static {
        // Array position is the switch index: 0 to 7 are child element names matched by local
        // name, 8 and 9 are attribute names matched with their prefix; adding or reordering
        // entries changes every index after the change.
        String[] name = new String[]{"meta", "settings", "scripts", "font-face-decls", "styles", "automatic-styles", "master-styles", "body", "office:mimetype", "office:version"};
        elementNames = new NameTable(name);
    }
}
