/*
 * Models a table-style list: an ordered list of tblStyle children plus a required def attribute
 * holding a class identifier. readXml reads the def attribute and adds one TableStyle2 per
 * tblStyle child, and addTableStyle, reached through the styleAdder delegate, appends empty styles
 * for callers building a list. writeXml always writes def, then each stored style in list order
 * under the DrawingML "a" prefix.
 */
package com.belvovio.signature.internal.core.office.slides.impl.pptx;

import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class TableStyleList extends ElementBase {
    /**
     * Created at field initialisation because initializeDefaults and setIdentifier copy into this
     * existing instance instead of replacing it.
     */
    private ClassIdentifier identifier = new ClassIdentifier();
    private GenericList<TableStyle2> tableStyles;

    private TableStyle2.StyleAdderBase styleAdder;

    private TableStyle2.StyleSetterBase styleSetter;
    /**
     * Index 0 names the child element and index 1 the attribute; the two are never looked up in
     * the same place.
     */
    private static final NameTable TABLE_STYLE_NAMES = new NameTable("tblStyle", "def");

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (!reader.isEmptyElement()) {
            boolean empty = false;
            // After a skip the reader already stands on the next node; stop at the matching end element (15).
            while ((empty != false && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
                empty = false;
                if (reader.getNodeType() == 1) {
                    switch (TABLE_STYLE_NAMES.indexOf(reader.getLocalName())) {
                        case 0: {
                            // Each tblStyle child becomes a new entry, so repeats are all kept
                            // rather than replacing each other.
                            TableStyle2 tableStyle = new TableStyle2(reader);
                            tableStyles.addItem(tableStyle);
                            break;
                        }
                        default:
                            reader.skip();
                            empty = true;
                            break;
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean handled = true;

            // The raw name is tried first, then the resolved qualified name, so a prefixed "def"
            // attribute is still read.
            switch (TABLE_STYLE_NAMES.indexOf(reader.getName())) {
                case 1:
                    identifier = new ClassIdentifier(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }

            if (!handled) {
                switch (TABLE_STYLE_NAMES.indexOf(this.resolveQualifiedName(reader))) {
                    case 1:
                        identifier = new ClassIdentifier(reader.getValue());
                        break;
                }
            }
        }

        reader.moveToElement();
    }

    public TableStyleList(XmlReader reader) {
        readFrom(reader);
    }

    public TableStyleList() {
        resetState();
    }

    @Override
    protected void initializeDefaults() {
        // Resets the identifier to the EMPTY value and starts an empty style list, so a list built
        // without parsing still has a def value to write.
        ClassIdentifier.EMPTY.copyTo(identifier);
        tableStyles = new GenericList<TableStyle2>();
    }

    @Override
    protected void initializeDelegates() {
        styleAdder = new TableStyle2.StyleAdderBase() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.TableStyleListElementData.AddTblStyleInternal()";
            }

            @Override
            public final TableStyle2 create() {
                return addTableStyle();
            }
        };

        styleSetter = new TableStyle2.StyleSetterBase() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.TableStyleListElementData.AppendTblStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData)";
            }
        };
    }

    @Override
    protected void initializeRequiredElements() {
    }

    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String parentNs) {
        writer.writeStartElement("a", parentNs, "http://schemas.openxmlformats.org/drawingml/2006/main");

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }

        // def is written every time, even when it still holds the default: the identifier text is
        // upper-cased and wrapped in braces, so text "ab12-…" becomes "{AB12-…}".
        writer
                .writeAttributeString("def", StringUtils.concatAll("{", StringUtils.toUpper(XmlConvert.toString(identifier.copy())), "}"));

        // Styles are written in the order the list enumerates them, each as a tblStyle element.
        Iterator iterator = tableStyles.getEnumerator();
        try {
            while (iterator.hasNext()) {
                ((TableStyle2) iterator.next()).writeXml("a", writer, "tblStyle");
            }
        } finally {
            // The enumerator may hold resources that must be released.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    public final TableStyle2.StyleAdderBase getStyleAdder() {
        return styleAdder;
    }

    private TableStyle2 addTableStyle() {
        // The new style is already in the list when it is returned, so the caller fills it in
        // place and it is written without any further step.
        TableStyle2 tableStyle = new TableStyle2();
        tableStyles.addItem(tableStyle);
        return tableStyle;
    }

    public final ClassIdentifier getIdentifier() {
        return identifier;
    }

    public final void setIdentifier(ClassIdentifier value) {
        // Copies the value into the field's own instance, so later changes to the caller's object
        // do not reach this list; a null value throws NullPointerException.
        value.copyTo(identifier);
    }

    public final TableStyle2[] getTableStyles() {
        // Returns the styles as a fresh array of the list's items; a list with no styles gives an
        // array of length zero.
        return tableStyles.toArray(new TableStyle2[0]);
    }
}
