/*
 * Reads and writes a filters element holding two ordered lists, one of filter children and one of
 * dateGroupItem children, plus a blank flag and a calendar type. Loading parses the attributes,
 * then puts each recognized child into its list and skips anything else with its subtree. Writing
 * emits each attribute only when it differs from its default, then all filter children followed by
 * all dateGroupItem children. Because the lists are kept apart, children that were interleaved in
 * the input come out grouped by kind.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.thirdparty.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.thirdparty.office.slides.impl.helpers.NameTable;
import com.belvovio.signature.internal.thirdparty.office.slides.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

// <filters> element: lists of <filter> and <dateGroupItem> children and
// the optional "blank" and "calendarType" attributes.
public class FiltersElementData extends ElementBase {
    /**
     * Filter children in read order; all of them are written before any dateGroupItem.
     */
    private GenericList<FilterElementData> filters;
    private FilterElementData.AddFilterDelegate addFilterDelegate;
    private FilterElementData.AppendFilterDelegate appendFilterDelegate;

    /**
     * DateGroupItem children in read order; they are written after every filter child.
     */
    private GenericList<DateGroupItem> dateGroupItems;
    private DateGroupItem.AddDateGroupItemDelegate addDateGroupItemDelegate;
    private DateGroupItem.AppendDateGroupItemDelegate appendDateGroupItemDelegate;

    private boolean blank;

    /**
     * Calendar type as the int code returned by CalendarType.parse; CalendarType.nameOf turns it
     * back into a name on write.
     */
    private int calendarType;

    // child element names (0..1) followed by attribute names (2..3)
    private static final NameTable attributeNames = new NameTable(
            "filter",
            "dateGroupItem",
            "blank",
            "calendarType");

    // default calendar type, not written to the output
    public static final int calendarTypeNone = CalendarType.parse("none");

    public FiltersElementData() {
        resetState();
    }

    @Override
    protected void initFields() {
        blank = false;

        // Starting at the none code means an absent calendarType attribute is also not written
        // back.
        calendarType = calendarTypeNone;

        filters = new GenericList<FilterElementData>();
        dateGroupItems = new GenericList<DateGroupItem>();
    }

    @Override
    protected void initDelegates() {
        addFilterDelegate = new FilterElementData.AddFilterDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FiltersElementData.AddFilterInternal()";
            }
        };

        appendFilterDelegate = new FilterElementData.AppendFilterDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FiltersElementData.AppendFilterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FilterElementData)";
            }
        };

        addDateGroupItemDelegate = new DateGroupItem.AddDateGroupItemDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FiltersElementData.AddDateGroupItemInternal()";
            }
        };

        appendDateGroupItemDelegate = new DateGroupItem.AppendDateGroupItemDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FiltersElementData.AppendDateGroupItemInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DateGroupItemElementData)";
            }
        };

    }

    @Override
    protected void onInitialized() {

    }

    public FiltersElementData(XmlReader reader) {
        load(reader);
    }

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getLocalName();
        // Attributes are parsed before the empty-element return, so <filters blank="1"/> still
        // sets blank.
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // after skip() the reader already stands on the next node, so read() is not called then;
        // node type 15 is an end element, 1 is an element
        boolean skipped = false;
        // The loop reads until the end tag with the same local name, and after a skip it continues
        // from the node where skip left the reader, without another read.
        while ((skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15
                || !StringUtils.areEqual(reader.getLocalName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() == 1) {
                // Only indexes 0 and 1 are child elements. A child named blank or calendarType
                // maps to index 2 or 3, falls to default and is skipped.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        // filter and dateGroupItem may appear in any order, and each goes to its
                        // own list. For example, <filter/><dateGroupItem/><filter/> yields two
                        // filters and one item.
                        FilterElementData element = new FilterElementData(reader);
                        filters.addItem(element);
                        continue;
                    }
                    case 1: {
                        DateGroupItem element = new DateGroupItem(reader);
                        dateGroupItems.addItem(element);
                        continue;
                    }
                    default:
                        reader.skip();
                        skipped = true;
                        continue;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean flag = true;
            // Indexes 2 and 3 are the attributes; a qualified name matching neither is retried
            // below with the resolved name.
            switch (attributeNames.indexOf(reader.getName())) {
                case 2:
                    blank = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 3:
                    // A value that parses to the none code cannot be told apart from a missing
                    // attribute when writing.
                    calendarType = CalendarType.parse(reader.getValue());
                    break;
                default:
                    flag = false;
                    break;
            }

            // not matched by its plain name: try the resolved attribute name
            if (!flag) {
                switch (attributeNames.indexOf(resolveAttributeName(reader))) {
                    case 2:
                        blank = XmlConvert.toBoolean(reader.getValue());
                        continue;
                    case 3:
                        calendarType = CalendarType.parse(reader.getValue());
                        continue;
                    default:
                        continue;
                }
            }
        }
        // Returns the reader to the element node so the isEmptyElement check in readXml applies to
        // the element.
        reader.moveToElement();
    }

    @Override
    public void writeXml(String namespace, XmlWriter writer, String elementName) {
        writer.writeStartElement(namespace, elementName, null);

        if (blank)  // default false
        {
            // This line runs only when blank is true, so the value written is always "1".
            writer.writeAttributeString("blank", blank ? "1" : "0");
        }

        // A non-none calendar type is written back by name through nameOf; none is omitted.
        if (calendarType != calendarTypeNone) {
            writer.writeAttributeString("calendarType", CalendarType.nameOf(calendarType));
        }

        // Writes every filter before any dateGroupItem, so the input order between the two kinds
        // is not reproduced.
        Iterator<FilterElementData> it = filters.getEnumerator();
        try {
            while (it.hasNext()) {
                FilterElementData filterElementData = it.next();
                filterElementData.writeXml("ssml", writer, "filter");
            }
        } finally {
            // Each iterator is disposed in its own finally block when it implements Disposable,
            // even if a child write throws.
            if (TypeHelper.isInstance(it, Disposable.class)) {
                ((Disposable) it).dispose();
            }
        }

        Iterator<DateGroupItem> it2 = dateGroupItems.getEnumerator();
        try {
            while (it2.hasNext()) {
                DateGroupItem dateGroupItem = it2.next();
                dateGroupItem.writeXml("ssml", writer, "dateGroupItem");
            }
        } finally {
            if (TypeHelper.isInstance(it2, Disposable.class)) {
                ((Disposable) it2).dispose();
            }
        }

        writer.writeEndElement();
    }
}
