/*
 * Holds the table name, table type, database name and condition attributes of a database element
 * plus an optional form:connection-resource child, and reads and writes them as XML. readXml takes
 * the attributes through parseAttributes, returns to the element, then walks the child nodes until
 * the matching end tag, building a FormHrefElement from a connection-resource child and skipping
 * any other element. writeXml writes the attributes back, omitting each optional one that is null
 * or equal to its default, then the child under the form prefix. initDelegates fills the two
 * delegate fields.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.odf.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

/**
 * Attributes and connection resource of a text:database-next element.
 */
public class DatabaseTableSource2 extends ElementBase {
    // #region Properties
    // #region Attributes
    /**
     * Value of the text:table-name attribute.
     */
    private String tableName;
    /**
     * Value of the text:table-type attribute.
     */
    private int tableType;
    /**
     * Value of the text:database-name attribute.
     */
    private String databaseName;
    /**
     * Value of the text:condition attribute.
     */
    private String condition;

    // #endregion

    // #region Sub-elements
    /**
     * The form:connection-resource child element.
     */
    private FormHrefElement connection;

    // #endregion
    // #endregion

    // #region Fields
    private FormHrefElement.HrefLoaderBase addDelegate;
    /**
     * Set in initDelegates alongside addDelegate to an anonymous handler that returns a fixed
     * identifier string from getDelegateId.
     */
    private FormHrefElement.HrefHandlerBase setDelegate;

    // #endregion

    // #region Parser
    private static final NameTable ATTRIBUTES = new NameTable(
        "connection-resource", // 0
            "text:table-name", // 1
            "text:table-type", // 2
         "text:database-name", // 3
               "text:condition");
    
    
    /**
     * baseElement records the element's own local name so that the loop stops at its end tag. An
     * empty element has no end tag, so nothing follows the attributes and the method returns.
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
        // needNext is set after reader.skip(), which already leaves the reader on the following
        // node; the loop then tests that node, checking isEOF, instead of calling read() and
        // losing it. The loop ends at end of input or at an end tag whose local name equals
        // baseElement.
        while ((needNext && !reader.isEOF() || reader.read())
            && (reader.getNodeType() != 15 // XmlNodeType.EndElement
                || !StringUtils.equalsNullSafe(reader.getLocalName(), baseElement)))
        {
            needNext = false;
            switch (reader.getNodeType())
            {
            case  1: // XmlNodeType.Element
            {
                // The lookup uses the child's local name, so only index 0, connection-resource,
                // selects the child branch; a later connection-resource child overwrites an
                // earlier one.
                switch (ATTRIBUTES.indexOf(reader.getLocalName()))
                {
                    case 0:
                    {
                        connection = new FormHrefElement(reader);
                        break;
                    }
                    default:
                    {
                        // The unknown element is skipped along with everything nested in it.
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
     * Walks every attribute, passing over those with the xmlns prefix because they are namespace
     * declarations. Each name is looked up as written first, and if that matches none of indexes 1
     * to 4, it is looked up again using resolveQualifiedName; an attribute that matches neither is
     * ignored. When two attributes map to the same index, the later one is kept.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean handled = true;
            switch (ATTRIBUTES.indexOf(reader.getName())) {
                case 1: tableName                    /* text:table-name */                     = reader.getValue(); break;
                // The value is kept as the integer code IntCodec gives; writeXml turns it back
                // into text through IntCodec.format.
                case 2: tableType   = IntCodec.parse(/* text:table-type */ reader.getValue()); break;
                case 3: databaseName                 /* text:database-name */                  = reader.getValue(); break;
                case 4: condition                    /* text:condition */                      = reader.getValue(); break;

                default: handled = false; break;
            }
            if (!handled) {
                switch (ATTRIBUTES.indexOf(resolveQualifiedName(reader))) {
                    case 1: tableName                    /* text:table-name */                     = reader.getValue(); break;
                    case 2: tableType   = IntCodec.parse(/* text:table-type */ reader.getValue()); break;
                    case 3: databaseName                 /* text:database-name */                  = reader.getValue(); break;
                    case 4: condition                    /* text:condition */                      = reader.getValue(); break;

                }
            }
        }

        // Returns the reader from the attribute it stopped on to the element node, which readXml
        // needs before it calls isEmptyElement and read().
        reader.moveToElement();
    }
    // #endregion
    
    // #region Constructors
    public DatabaseTableSource2(XmlReader reader) {
        super();
        // Fills the fields from the reader through the base class's readFrom.
        readFrom(reader);
    }
    public DatabaseTableSource2() {
        // The parameterless form prepares the instance through resetState without reading
        // anything.
        resetState();
    }
    // #endregion

    // #region Methods
    @Override
    protected void setDefaults() {
        // 0 is the value writeXml treats as absent, so a table type whose parsed code is 0 is not
        // written back.
        tableType = 0;
    }
    @Override
    protected void initDelegates() {
        
        // Both delegates are anonymous subclasses that only override getDelegateId to return a
        // fixed identifier string.
        addDelegate = new FormHrefElement.HrefLoaderBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextDatabaseNextAttlistElementData.AddConnectionResourceInternal()";
            }
        };

        setDelegate = new FormHrefElement.HrefHandlerBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextDatabaseNextAttlistElementData.SetConnectionResourceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ConnectionResourceElementData)";
            }
        };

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
        // tableName goes to the writer unconditionally, while databaseName and condition are
        // written only when non-null and tableType only when it is not 0.
        writer.writeAttributeString("text:table-name", tableName); /* text:table-name */
        if (tableType != /* text:table-type */ 0) {
            writer.writeAttributeString("text:table-type", IntCodec.format(tableType));
        }
        if (databaseName != null) { /* text:database-name */
            writer.writeAttributeString("text:database-name", databaseName);
        }
        if (condition != null) { /* text:condition */
            writer.writeAttributeString("text:condition", condition);
        }
        if (connection != null) { /* connection-resource */
            // The child is written with the form prefix and the local name connection-resource,
            // regardless of how it was prefixed when read.
            connection.writeXml("form", writer, "connection-resource");
        }
        writer.writeEndElement();
    }
    
    // #endregion
}
