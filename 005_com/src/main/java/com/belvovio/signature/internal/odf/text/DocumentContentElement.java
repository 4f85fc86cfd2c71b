/*
 * Reads and writes an office document-content element. readXml takes the version attribute and up
 * to four known child sections from an XmlReader, skipping anything else. writeXml emits the
 * element back with namespace declarations, the version attribute and whichever sections are set,
 * with body always last. Both directions rely on the shared static NameTable, whose array order
 * fixes the indices the switch statements test. Instances come either from a reader, which fills
 * fields from the input, or from the no-argument constructor, which goes through initialize.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.odf.util.NameTable;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

/**
 * Holds one child object per section; a null field means the section is absent and is left out of
 * the output, except body, which writeXml writes without a null check.
 */
public class DocumentContentElement extends ElementBase
{
    /**
     * Value of the office:version attribute; stays null when the attribute is absent, and then no
     * version attribute is written.
     */
    private String version;
    private ScriptsElement scripts;
    private FontFaceDeclsParser fontFaceDecls;
    private AutomaticStylesElement automaticStyles;
    private OfficeBody body;
    /**
     * Delegate objects built in initDelegates; apart from the automatic-styles accessor they only
     * carry a fixed identifier string.
     */
    private ScriptsElement.ScriptsEntryAdder scriptsEntryAdder;
    private ScriptsElement.ScriptsEntrySetter scriptsEntrySetter;
    private FontFaceDeclsParser.FontFaceAddDelegate fontFaceAddDelegate;
    private FontFaceDeclsParser.FontFaceSetDelegate fontFaceSetDelegate;
    private AutomaticStylesElement.AutomaticStylesElementAccessor automaticStylesAccessor;
    private AutomaticStylesElement.AutomaticStylesElementMutator automaticStylesMutator;

    /**
     * Maps names to the indices tested in readXml and readAttributes; filled once in the static
     * block at the bottom, so its array order must stay in step with the case labels.
     */
    private final static NameTable elementNames;
    
    @Override
    protected void readXml(XmlReader reader)
    {
        // The root's local name is kept so the loop can tell its own end tag from the end tags of
        // children with other names.
        String rootName = reader.getLocalName();
        // Attributes are read first, while the reader is still on the start tag; readAttributes
        // moves it back to the element so the emptiness test below sees the element itself.
        readAttributes(reader);

        // A self-closing element has no children and no end tag to wait for, so the child fields
        // keep whatever values they already had.
        if (reader.isEmptyElement())
        {
            return;
        }

        // Set after skip, which already leaves the reader on the node following the skipped
        // element; the next pass then checks that node without calling read, as long as input
        // remains, so a sibling directly after an unknown element is not passed over.
        boolean hasUnknown = false;

        // The loop also ends when read reports no more input.
        while ((hasUnknown && !reader.isEof()) || reader.read())
        {
            // node type 15 is the end of an element
            if (reader.getNodeType() == 15 &&
                StringUtils.equalsNullSafe(reader.getLocalName(), rootName))
                break;

            // Cleared on every pass, so only the pass right after a skip avoids calling read.
            hasUnknown = false;

            // node type 1 is the start of an element
            if (reader.getNodeType() == 1)
            {
                // Example: a child with local name automatic-styles gives index 2 and builds an
                // AutomaticStylesElement from the reader; a repeated child of the same name
                // replaces the earlier object rather than failing.
                switch (elementNames.getIndex(reader.getLocalName()))
                {
                    case 0:
                        scripts = new ScriptsElement(reader);
                        continue;

                    case 1:
                        fontFaceDecls = new FontFaceDeclsParser(reader);
                        continue;

                    case 2:
                        automaticStyles = new AutomaticStylesElement(reader);
                        continue;

                    case 3:
                        body = new OfficeBody(reader);
                        continue;

                    // Any name outside the first four entries, including office:version, lands
                    // here and is skipped together with its content.
                    default:
                        reader.skip();
                        hasUnknown = true;
                        continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        // Walks every attribute of the current element; the reader stays on attribute nodes until
        // moveToElement at the end.
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data for this element and are ignored; writeXml emits
            // its own declarations.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean hasUnknown = false;

            // The first lookup uses the qualified name as written, so an attribute written as
            // office:version matches index 4 directly.
            switch (elementNames.getIndex(reader.getName()))
            {
                case 4:
                    version = reader.getValue();
                    break;

                default:
                    hasUnknown = true;
                    break;
            }

            // For an attribute whose written name did not match, the name returned by
            // resolveAttributeName is looked up in the same table, and index 4 still sets version;
            // any other attribute is ignored and not kept for output.
            if (hasUnknown)
            {
                switch (elementNames.getIndex(resolveAttributeName(reader)))
                {
                    case 4:
                        version = reader.getValue();
                        break;
                }
            }
        }

        // Returns the reader from the last attribute to the element node, which readXml needs
        // before it tests isEmptyElement and reads children.
        reader.moveToElement();
    }
    

    /**
     * Fills the fields from the reader through readFrom in the base class.
     */
    public DocumentContentElement(XmlReader reader) {readFrom(reader);}

    /**
     * Builds an instance for writing from scratch through initialize in the base class.
     */
    public DocumentContentElement()
    {
        initialize();
    }

    /**
     * No fields need defaults here; version and the optional sections start as null.
     */
    @Override
    protected void initFields()
    {
    }

    /**
     * Each object below answers getDelegateId with a fixed identifier string; only the
     * automatic-styles accessor also hands out a section.
     */
    @Override
    protected void initDelegates()
    {
        this.scriptsEntryAdder = new ScriptsElement.ScriptsEntryAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentContentElementData.AddScriptsInternal()";
            }
        };

        this.scriptsEntrySetter = new ScriptsElement.ScriptsEntrySetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentContentElementData.SetScriptsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ScriptsElementData)";
            }
        };

        this.fontFaceAddDelegate = new FontFaceDeclsParser.FontFaceAddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentContentElementData.AddFontFaceDeclsInternal()";
            }
        };

        this.fontFaceSetDelegate = new FontFaceDeclsParser.FontFaceSetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentContentElementData.SetFontFaceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_FontFaceDeclsElementData)";
            }
        };

        this.automaticStylesAccessor =
            new AutomaticStylesElement.AutomaticStylesElementAccessor()
            {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentContentElementData.AddAutomaticStylesInternal()";
                }

                @Override
                public AutomaticStylesElement getOwner()
                {
                    // Creates the automatic-styles section on the first call and throws on any
                    // later call, since addAutomaticStyles refuses to replace an existing one.
                    return addAutomaticStyles();
                }
            };

        this.automaticStylesMutator =
            new AutomaticStylesElement.AutomaticStylesElementMutator()
            {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentContentElementData.SetAutomaticStylesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_AutomaticStylesElementData)";
                }
            };

    }

    /**
     * Body is the one section writeXml writes without a null check, so a new instance gets an
     * empty OfficeBody here.
     */
    @Override
    protected void initRequiredChildren()
    {
        body = new OfficeBody();
    }

    @Override
    public void writeXml(String ns, XmlWriter writer, String name)
    {
        // The element is always written with the office prefix and office namespace, with the
        // local name taken from the caller.
        writer.writeStartElement("office", name,
                     "urn:oasis:names:tc:opendocument:xmlns:office:1.0");
        // Declared without a lookup, unlike every declaration that follows.
        writer.writeAttributeString("xmlns", "ooo", null,
                        "http://openoffice.org/2004/office");

        // Each namespace is declared only when lookupPrefix finds no prefix already bound to it in
        // scope, so nesting under a parent that declared it does not add a second declaration.
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:script:1.0") == null)
            writer.writeAttributeString("xmlns", "script", null,
                            "urn:oasis:names:tc:opendocument:xmlns:script:1.0");

        if (writer.lookupPrefix("http://www.w3.org/1999/xlink") == null)
            writer.writeAttributeString("xmlns", "xlink", null, "http://www.w3.org/1999/xlink");

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:presentation:1.0") ==
            null)
            writer.writeAttributeString("xmlns", "presentation", null,
                            "urn:oasis:names:tc:opendocument:xmlns:presentation:1.0");

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:style:1.0") == null)
            writer.writeAttributeString("xmlns", "style", null,
                            "urn:oasis:names:tc:opendocument:xmlns:style:1.0");

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0") ==
            null)
            writer.writeAttributeString("xmlns", "svg", null,
                            "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0");

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:chart:1.0") == null)
            writer.writeAttributeString("xmlns", "chart", null,
                            "urn:oasis:names:tc:opendocument:xmlns:chart:1.0");

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
            writer.writeAttributeString("xmlns", "text", null,
                            "urn:oasis:names:tc:opendocument:xmlns:text:1.0");

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:drawing:1.0") == null)
            writer.writeAttributeString("xmlns", "draw", null,
                            "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0");

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0") ==
            null)
            writer.writeAttributeString("xmlns", "fo", null,
                            "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0");

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:dr3d:1.0") == null)
            writer.writeAttributeString("xmlns", "dr3d", null,
                            "urn:oasis:names:tc:opendocument:xmlns:dr3d:1.0");

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:table:1.0") == null)
            writer.writeAttributeString("xmlns", "table", null,
                            "urn:oasis:names:tc:opendocument:xmlns:table:1.0");

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0") ==
            null)
            writer.writeAttributeString("xmlns", "smil", null,
                            "urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0");

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0") == null)
            writer.writeAttributeString("xmlns", "number", null,
                            "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0");

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:form:1.0") == null)
            writer.writeAttributeString("xmlns", "form", null,
                            "urn:oasis:names:tc:opendocument:xmlns:form:1.0");

        if (writer.lookupPrefix("http://www.w3.org/2002/xforms") == null)
            writer.writeAttributeString("xmlns", "xforms", null, "http://www.w3.org/2002/xforms");

        if (writer.lookupPrefix("http://purl.org/dc/elements/1.1/") == null)
            writer.writeAttributeString("xmlns", "dc", null, "http://purl.org/dc/elements/1.1/");

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:meta:1.0") == null)
            writer.writeAttributeString("xmlns", "meta", null,
                            "urn:oasis:names:tc:opendocument:xmlns:meta:1.0");

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:config:1.0") == null)
            writer.writeAttributeString("xmlns", "config", null,
                            "urn:oasis:names:tc:opendocument:xmlns:config:1.0");

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:animation:1.0") == null)
            writer.writeAttributeString("xmlns", "anim", null,
                            "urn:oasis:names:tc:opendocument:xmlns:animation:1.0");

        // Namespace declarations and this attribute come before any child section, since
        // attributes can only be added while the start tag is still open.
        if (version != null)
        {
            writer.writeAttribute("office:version", version);
        }

        // Sections are written in a fixed order, scripts, font-face-decls, automatic-styles, body,
        // whatever order they were read in, and null ones are left out.
        if (scripts != null)
        {
            scripts.writeXml("office", writer, "scripts");
        }

        if (fontFaceDecls != null)
        {
            fontFaceDecls.writeXml("office", writer, "font-face-decls");
        }

        if (automaticStyles != null)
        {
            automaticStyles.writeXml("office", writer, "automatic-styles");
        }

        // No null check: body must have been set by initRequiredChildren or by a body child in the
        // input.
        body.writeXml("office", writer, "body");
        
        writer.writeEndElement();
    }

    /**
     * Hands out the accessor whose getOwner creates the automatic-styles section, the way callers
     * building a document add that section.
     */
    public final AutomaticStylesElement.AutomaticStylesElementAccessor getAutomaticStylesAccessor()
    {
        return automaticStylesAccessor;
    }

    /**
     * Enforces at most one automatic-styles section when building; readXml assigns the field
     * directly and is not bound by this check.
     */
    private AutomaticStylesElement addAutomaticStyles()
    {
        if (automaticStyles != null) {
            throw new BaseException("Only one <automatic_styles> element can be added.");
        }
        automaticStyles = new AutomaticStylesElement();
        return automaticStyles;
    }


    /**
     * Returns null when no automatic-styles section was read or added.
     */
    public final AutomaticStylesElement getAutomaticStyles()
    {
        return automaticStyles;
    }

    public final OfficeBody getBody()
    {
        return body;
    }

	static {
		// Array position is the index tested in the switches: 0 to 3 are child element names, 4 is
		// the version attribute name; inserting an entry shifts every later index.
		String[] name = new String[] { "scripts", "font-face-decls", "automatic-styles", "body", "office:version" };
		elementNames = new NameTable(name);
	}
}
