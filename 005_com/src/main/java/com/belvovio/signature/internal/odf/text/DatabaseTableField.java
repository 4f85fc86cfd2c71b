/*
 * Reads and writes an element with table-name, table-type and database-name attributes whose
 * content mixes connection-resource child elements with text. Content is kept as one ordered list
 * of NamedChoice items tagged "connection-resource" or "_TEXT", so writeXml replays children and
 * text in document order. The one tableKeys table drives attribute lookup, child recognition, the
 * write switch and getOrAddItem, so its positions must stay in step with the case labels in all
 * four. getOrAddItem, reached through the mixedContentFactory delegate, appends new empty items of
 * either kind.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.engine.slides.impl.xmlparser.NameTable;
import com.belvovio.signature.internal.core.engine.slides.impl.xmlparser.TypeHelper;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.engine.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class DatabaseTableField extends ShapeElementBase {
    private String tableName;

    /**
     * 0 is both the default from initDefaults and the value that writeXml treats as absent.
     */
    private int tableType;

    private String databaseName;

    /**
     * Created in initDefaults and only appended to afterwards, so item order is the order in which
     * nodes were read or added.
     */
    private GenericList<NamedChoice> items;

    private NamedChoice.CreatorDelegate mixedContentFactory;

    /**
     * Positions matter: 0 and 4 are item tags, and 1 to 3 are attributes; child elements are
     * matched by local name and attributes by full name.
     */
    private static final NameTable tableKeys = new NameTable("connection-resource", "text:table-name", "text:table-type", "text:database-name", "_TEXT");

    @Override
    protected void readXml(XmlReader xmlReader) {
        String elementName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean isContinue = false;
        while (((isContinue == true) && (!xmlReader.isEof())) || (xmlReader.read())) {
            if (!(((xmlReader.getNodeType() != 15) || (!StringUtils.equalsNullSafe(xmlReader.getLocalName(), elementName))))) {
                break;
            }
            isContinue = false;
            // connection resources and text nodes are kept in document order; other elements are skipped
            if (xmlReader.getNodeType() == 1) {
                // A child whose local name is connection-resource is kept; every other child is
                // skipped.
                switch (tableKeys.indexOf(xmlReader.getLocalName())) {
                    case 0:
                        // Built straight from the reader with no skip() and no isContinue, so the
                        // loop's next read() continues from wherever that constructor leaves the
                        // reader.
                        FormHrefElement connectionResource = new FormHrefElement(xmlReader);
                        items.addItem(new NamedChoice("connection-resource", connectionResource));
                        break;
                    default:
                        xmlReader.skip();
                        isContinue = true;
                        continue;
                }
            } else if (((xmlReader.getNodeType() == 3) || (xmlReader.getNodeType() == 13)) || (xmlReader.getNodeType() == 14)) {
                String text = xmlReader.getValue();
                // Each text or whitespace node becomes its own item; adjacent pieces are not
                // joined into one string.
                items.addItem(new NamedChoice("_TEXT", text));
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if (("xmlns".equals(xmlReader.getPrefix()))) {
                continue;
            }
            boolean isProcessed = true;
            // Position 0 names a child element, so only positions 1 to 3 are accepted as
            // attributes here.
            switch (tableKeys.indexOf(xmlReader.getName())) {
                case 1:
                    tableName = xmlReader.getValue();
                    isProcessed = true;
                    break;
                case 2:
                    // Whatever IntCodec.parse returns is stored as is.
                    tableType = IntCodec.parse(xmlReader.getValue());
                    isProcessed = true;
                    break;
                case 3:
                    databaseName = xmlReader.getValue();
                    isProcessed = true;
                    break;
                default:
                    isProcessed = false;
                    break;
            }
            if (!isProcessed) {
                switch (tableKeys.indexOf(resolveQualifiedName(xmlReader))) {
                    case 1:
                        tableName = xmlReader.getValue();
                        break;
                    case 2:
                        tableType = IntCodec.parse(xmlReader.getValue());
                        break;
                    case 3:
                        databaseName = xmlReader.getValue();
                        break;
                }
            }
        }
        xmlReader.moveToElement();
    }

    public DatabaseTableField(XmlReader xmlReader) {
        super();
        readFrom(xmlReader);
    }

    public DatabaseTableField() {
        super();
        resetState();
    }

    @Override
    protected void initDefaults() {
        tableType = 0;
        items = new GenericList<NamedChoice>();
    }

    @Override
    protected void initDelegates() {
        // createPosition forwards to getOrAddItem on this instance, and getDelegateId returns a
        // fixed identifier string.
        mixedContentFactory = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DatabaseNameElementData.AddMixedContentElementInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String elementName) {
                return DatabaseTableField.this.getOrAddItem(elementName);
            }
        };
    }

    @Override
    protected void initChildren() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String localname) {
        xmlWriter.writeStartElement(prefix, localname, null);
        // Written without a null check, unlike database-name.
        xmlWriter.writeAttributeString("text:table-name", tableName);
        // A table type of 0 is not written, so an explicit 0 in the input is not carried to the
        // output.
        if (tableType != 0) {
            xmlWriter.writeAttributeString("text:table-type", IntCodec.format(tableType));
        }
        if (databaseName != null) {
            xmlWriter.writeAttributeString("text:database-name", databaseName);
        }
        Iterator<NamedChoice> iterator = items.iterator();
        try {
            while (iterator.hasNext()) {
                NamedChoice item = iterator.next();
                // Items are written in list order; a tag other than positions 0 and 4 would be
                // passed over.
                switch (tableKeys.indexOf(item.getName())) {
                    case 0:
                        ((FormHrefElement) item.getValue()).writeXml("form", xmlWriter, item.getName());
                        break;
                    case 4:
                        xmlWriter.writeString((String) item.getValue());
                        break;
                }
            }
        } finally {
            // Runs even if a write throws, so an iterator that is Disposable is released in every
            // case.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        xmlWriter.writeEndElement();
    }

    /**
     * Never searches items: it always appends a fresh item and returns it, an empty
     * FormHrefElement for "connection-resource" or an empty string for "_TEXT". Any other name
     * throws BaseException; for example "foo" gives the message "Wrong element: foo".
     */
    private NamedChoice getOrAddItem(String elementName) {
        NamedChoice choice;
        switch (tableKeys.indexOf(elementName)) {
            case 0:
                choice = new NamedChoice("connection-resource", new FormHrefElement());
                break;
            case 4:
                choice = new NamedChoice("_TEXT", StringUtils.Empty);
                break;
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", elementName));
        }
        items.addItem(choice);
        return choice;
    }
}
