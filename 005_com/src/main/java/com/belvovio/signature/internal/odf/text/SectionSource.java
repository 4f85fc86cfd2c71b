/*
 * Holds the xlink:href, xlink:type and xlink:show attributes plus the text:section-name and
 * text:filter-name attributes of a linked section source, and reads and writes them as XML.
 * readXml reads every attribute through parseAttributes, then skips all child elements until the
 * end tag with the element's own local name, so nothing beyond the attributes is kept. writeXml
 * writes each string attribute only when it is non-null and each coded attribute only when it
 * differs from the default set in setDefaults. TYPE_SIMPLE, parsed once from "simple", is both the
 * default type and the value writeXml treats as absent.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.odf.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

/**
 * Element data with xlink attributes and the text:section-name and
 * text:filter-name attributes of a linked section source.
 */
public class SectionSource extends ElementBase {
    // #region Properties
    // #region Attributes
    /**
     * Value of the xlink:href attribute.
     */
    private String href;
    /**
     * Value of the xlink:type attribute.
     */
    private int type;
    /**
     * Value of the xlink:show attribute.
     */
    private int show;
    /**
     * Value of the text:section-name attribute.
     */
    private String sectionName;
    /**
     * Value of the text:filter-name attribute.
     */
    private String filterName;

    // #endregion
    // #endregion

    // #region Fields
    public static final int TYPE_SIMPLE = SimpleMode.parse("simple");

    // #endregion

    // #region Parser
    private static final NameTable ATTRIBUTES = new NameTable(
                   "xlink:href", 
        "xlink:type",
        "xlink:show",
        "text:section-name",
        "text:filter-name");
    
    
    /**
     * The element's local name is captured to find its end tag later; an empty element has
     * neither, so the method returns after the attributes.
     */
    @Override
    protected void readXml(XmlReader reader)
    {
        String baseElement = reader.getLocalName();
        parseAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        boolean needNext = false;
        // needNext follows reader.skip(), which already leaves the reader on the next node, so
        // that node is tested after an isEOF check instead of being passed over by read(). The
        // loop ends at end of input or at the end tag named baseElement.
        while ((needNext && !reader.isEOF() || reader.read())
            && (reader.getNodeType() != 15 // XmlNodeType.EndElement
                || !StringUtils.equalsNullSafe(reader.getLocalName(), baseElement)))
        {
            needNext = false;
            switch (reader.getNodeType())
            {
            case  1: // XmlNodeType.Element
            {
                // There is only a default branch, so every child element is skipped with its whole
                // subtree and no child content is stored.
                switch (ATTRIBUTES.indexOf(reader.getLocalName()))
                {
                    default:
                    {
                        reader.skip();
                        needNext = true;
                        break;
                    }
                }
                break;
            }
            }
        }
    }


    /**
     * Ignores xmlns-prefixed namespace declarations. Each other attribute is matched against
     * indexes 0 to 4 by its written name first and then, if that fails, by the name from
     * resolveQualifiedName; an unmatched attribute is dropped, and a repeated match keeps the
     * later value.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean handled = true;
            switch (ATTRIBUTES.indexOf(reader.getName())) {
                case 0: href                          /* xlink:href    */                        = reader.getValue(); break;
                // xlink:type and xlink:show are stored as integer codes from SimpleMode and
                // EmbedMode, and writeXml turns them back into text with the matching format
                // methods.
                case 1: type        = SimpleMode.parse(/* xlink:type    */ reader.getValue()); break;
                case 2: show        =  EmbedMode.parse(/* xlink:show    */ reader.getValue()); break;
                case 3: sectionName                   /* text:section-name */                   = reader.getValue(); break;
                case 4: filterName                    /* text:filter-name */                    = reader.getValue(); break;

                default: handled = false; break;
            }
            if (!handled) {
                switch (ATTRIBUTES.indexOf(resolveQualifiedName(reader))) {
                    case 0: href                          /* xlink:href    */                        = reader.getValue(); break;
                    case 1: type        = SimpleMode.parse(/* xlink:type    */ reader.getValue()); break;
                    case 2: show        =  EmbedMode.parse(/* xlink:show    */ reader.getValue()); break;
                    case 3: sectionName                   /* text:section-name */                   = reader.getValue(); break;
                    case 4: filterName                    /* text:filter-name */                    = reader.getValue(); break;

                }
            }
        }

        // Returns the reader to the element node, which readXml needs before its isEmptyElement
        // check.
        reader.moveToElement();
    }
    // #endregion
    
    // #region Constructors
    public SectionSource(XmlReader reader) {
        super();
        // Fills the fields from the reader through the base class's readFrom.
        readFrom(reader);
    }
    public SectionSource() {
        // The parameterless form reads nothing and prepares the instance through resetState.
        resetState();
    }
    // #endregion

    // #region Methods
    @Override
    protected void setDefaults() {
        // These defaults match the checks in writeXml: a type equal to TYPE_SIMPLE or a show code
        // of 0 is not written. A document that spells out xlink:type="simple" therefore loses that
        // attribute on output.
        type = TYPE_SIMPLE;
        show = 0;
    }
    @Override
    protected void initDelegates() {
        
    }
    @Override
    protected void initChildren() {
    }
    // #endregion
    
    // #region Writer
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (href != null) { /* xlink:href */
            writer.writeAttributeString("xlink:href", href);
        }
        // Compared against the same constant set in setDefaults, so the attribute appears only for
        // a type other than simple.
        if (type != /* xlink:type */ TYPE_SIMPLE) {
            writer.writeAttributeString("xlink:type", SimpleMode.format(type));
        }
        if (show != /* xlink:show */ 0) {
            writer.writeAttributeString("xlink:show", EmbedMode.format(show));
        }
        if (sectionName != null) { /* text:section-name */
            writer.writeAttributeString("text:section-name", sectionName);
        }
        if (filterName != null) { /* text:filter-name */
            writer.writeAttributeString("text:filter-name", filterName);
        }
        // The element is closed with no content, because readXml keeps no child data to write.
        writer.writeEndElement();
    }
    
    // #endregion
}
