/*
 * Holds the attributes of a text:database-row-select element (table name, table type, database
 * name, condition and row number) plus an optional form:connection-resource child, and reads and
 * writes them as XML. readXml first takes the attributes through parseAttributes, returns the
 * reader to the element, then walks the child nodes up to the matching end tag, building a
 * FormHrefElement from a connection-resource child and skipping every other element. writeXml
 * emits the same attributes, leaving out each optional one that still holds its default or is
 * null, then writes the child under the form prefix. setDefaults supplies the values writeXml
 * treats as absent, and initDelegates fills the two delegate fields.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.odf.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

/**
 * Attributes and connection resource of a text:database-row-select element.
 */
public class DatabaseRowSelect extends ElementBase {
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
    // unsigned text:row-number; 0xFFFFFFFF means not set
    private long rowNumber;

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
     * Filled in initDelegates, together with addDelegate, with an anonymous handler whose
     * getDelegateId returns a fixed identifier string.
     */
    private FormHrefElement.HrefHandlerBase setDelegate;

    // #endregion

    // #region Parser
    private static final NameTable ATTRIBUTES = new NameTable(
        "connection-resource", // 0
            "text:table-name", // 1
            "text:table-type", // 2
         "text:database-name", // 3
               "text:condition", // 4
                "text:row-number");
    
    
    /**
     * The element's local name is captured before the attributes are read so that the loop can
     * stop at the end tag with that same name. An empty element has no children and no end tag, so
     * the method returns right after the attributes.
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
        // After reader.skip() the reader already sits on the node that follows the skipped
        // subtree, so needNext makes the loop test that node (guarded by isEOF) instead of calling
        // read(), which would step past it. The loop ends at end of input or at an end tag whose
        // local name equals baseElement.
        while ((needNext && !reader.isEOF() || reader.read())
            && (reader.getNodeType() != 15 // XmlNodeType.EndElement
                || !StringUtils.equalsNullSafe(reader.getLocalName(), baseElement)))
        {
            needNext = false;
            switch (reader.getNodeType())
            {
            case  1: // XmlNodeType.Element
            {
                // Child elements are looked up by local name in the same table as the attributes,
                // so only index 0, connection-resource, can select the child branch; if several
                // such children appear, the last one read replaces the earlier ones.
                switch (ATTRIBUTES.indexOf(reader.getLocalName()))
                {
                    case 0:
                    {
                        connection = new FormHrefElement(reader);
                        break;
                    }
                    default:
                    {
                        // Skips the unknown element together with its whole subtree, so text or
                        // elements nested inside it are never seen by this loop.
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
     * Visits each attribute once and ignores those with the xmlns prefix, which are namespace
     * declarations. The raw qualified name is looked up first; when it matches none of indexes 1
     * to 5, the name returned by resolveQualifiedName is looked up instead, and an attribute that
     * matches neither is dropped. If two attributes land on the same index, the one read later
     * wins.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean handled = true;
            switch (ATTRIBUTES.indexOf(reader.getName())) {
                case 1: tableName                    /* text:table-name */                     = reader.getValue(); break;
                case 2: tableType   = IntCodec.parse(/* text:table-type */ reader.getValue()); break;
                case 3: databaseName                 /* text:database-name */                  = reader.getValue(); break;
                case 4: condition                    /* text:condition */                      = reader.getValue(); break;
                // Masking keeps only the low 32 bits as an unsigned number. For example, a 32-bit
                // pattern of all ones becomes 4294967295, the same value as the unset default, so
                // writeXml would then omit it.
                case 5: rowNumber   = (long)XmlConvert.toUInt32(/* text:row-number */ reader.getValue()) & 0xFFFFFFFFL; break;

                default: handled = false; break;
            }
            if (!handled) {
                switch (ATTRIBUTES.indexOf(resolveQualifiedName(reader))) {
                    case 1: tableName                    /* text:table-name */                     = reader.getValue(); break;
                    case 2: tableType   = IntCodec.parse(/* text:table-type */ reader.getValue()); break;
                    case 3: databaseName                 /* text:database-name */                  = reader.getValue(); break;
                    case 4: condition                    /* text:condition */                      = reader.getValue(); break;
                    case 5: rowNumber   = (long)XmlConvert.toUInt32(/* text:row-number */ reader.getValue()) & 0xFFFFFFFFL; break;

                }
            }
        }

        // Moves the reader back from the last attribute to the element node, so that readXml's
        // isEmptyElement check and its first read() start from the element itself.
        reader.moveToElement();
    }
    // #endregion
    
    // #region Constructors
    public DatabaseRowSelect(XmlReader reader) {
        super();
        // Fills the fields from the reader through the base class's readFrom.
        readFrom(reader);
    }
    public DatabaseRowSelect() {
        // The parameterless form reads nothing and prepares the instance through resetState.
        resetState();
    }
    // #endregion

    // #region Methods
    @Override
    protected void setDefaults() {
        // These are the exact values writeXml compares against: a table type of 0 or a row number
        // of 0xFFFFFFFF is left out of the output. Changing a default here means changing the
        // matching check in writeXml as well.
        tableType = 0;
        rowNumber = 0xFFFFFFFFL;
    }
    @Override
    protected void initDelegates() {
        
        // Each delegate is an anonymous subclass whose only override returns a fixed identifier
        // string.
        addDelegate = new FormHrefElement.HrefLoaderBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextDatabaseRowSelectAttlistElementData.AddConnectionResourceInternal()";
            }
        };

        setDelegate = new FormHrefElement.HrefHandlerBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextDatabaseRowSelectAttlistElementData.SetConnectionResourceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ConnectionResourceElementData)";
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
        // tableName is handed to the writer whatever its value, whereas every later attribute is
        // written only when it is non-null or differs from its default.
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
        if (rowNumber != /* text:row-number */ 0xFFFFFFFFL) {
            // Any row number from 0 to 4294967294 is written as decimal text; 4294967295 cannot be
            // told apart from unset and is skipped.
            writer.writeAttributeString("text:row-number", XmlConvert.toString(rowNumber));
        }
        if (connection != null) { /* connection-resource */
            // The child is always written with the form prefix and the local name
            // connection-resource, whatever prefix it was read with.
            connection.writeXml("form", writer, "connection-resource");
        }
        writer.writeEndElement();
    }
    
    // #endregion
}
