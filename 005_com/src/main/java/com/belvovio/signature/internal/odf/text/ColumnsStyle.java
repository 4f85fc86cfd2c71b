/*
 * Reads and writes a columns element. The column count and gap come from attributes, and the
 * children become at most one ColumnSeparatorStyle and an ordered list of ColumnStyle objects.
 * Each child is built by handing the reader to that class's constructor. writeXml writes the
 * attributes, then the separator, then each column in list order, so columns read in are written
 * back in the same order. setDefaults creates the list that readXml appends to, and initDelegates
 * sets up four delegate objects, each overriding only getDelegateId.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class ColumnsStyle extends ElementBase {
    private long columnCount;
    private String columnGap;
    private ColumnSeparatorStyle columnSeparator;
    private GenericList<ColumnStyle> columns;
    private ColumnSeparatorStyle.AddColumnSepDelegate addColumnSepDelegate;
    private ColumnSeparatorStyle.SetColumnSepDelegate setColumnSepDelegate;
    private ColumnStyle.AddColumnDelegate addColumnDelegate;
    private ColumnStyle.AppendColumnDelegate appendColumnDelegate;

    @Override
    protected void readXml(XmlReader r) {
        String startName = r.getName();

        parseAttributes(r);

        if (r.isEmptyElement()) {
            return;
        }

        // node type 1 is an element, 15 an end element
        for (boolean skipRead = false; skipRead && !r.isStartOfChild() || r.moveNext();) {
            skipRead = false;
            if (r.getNodeType() == 15 
                    && StringUtils.equalsNullSafe(r.getName(), startName)) {
                break;
            }

            if (r.getNodeType() == 1) {
                // Children are matched by local name, so any prefix is accepted; entries 0 and 1
                // of the table are these element names.
                switch (attributeNames.indexOf(r.getLocalName())) {
                    case 0:
                        {
                            // The nested readXml stops on the child's own end tag, so skipRead
                            // stays false and moveNext steps past it. A second column-sep replaces
                            // the first.
                            ColumnSeparatorStyle m = new ColumnSeparatorStyle(r);
                            columnSeparator = m;
                        }
                        break;
                    case 1:
                        {
                            ColumnStyle m = new ColumnStyle(r);
                            // Columns are appended in document order; this needs the list that
                            // setDefaults creates.
                            columns.addItem(m);
                        }
                        break;
                    default:
                        r.skip();
                        skipRead = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader r) {
        while (r.moveToNextAttribute()) {
            if ("xmlns".equals(r.getAttributeName())) {
                continue;
            }

            boolean attributeRead = true;
            // Only entries 2 and 3 are attributes. Entries 0 and 1 have no case in either switch,
            // so attributes with those names are ignored.
            switch (attributeNames.indexOf(r.getAttributeLocalName())) {
                case 2:
                    // The mask keeps only the low 32 bits as a non-negative long, so a -1 bit
                    // pattern is stored as 4294967295.
                    columnCount = XmlConvert.parseUInt32(r.getAttributeValue()) & 0xffffffffL;
                    break;
                case 3:
                    columnGap = r.getAttributeValue();
                    break;
                default:
                    attributeRead = false;
                    break;
            }

            if (!attributeRead) {
                switch (attributeNames.indexOf(resolveQualifiedName(r))) {
                    case 2:
                        columnCount = XmlConvert.parseUInt32(r.getAttributeValue()) & 0xffffffffL;
                        break;
                    case 3:
                        columnGap = r.getAttributeValue();
                        break;
                }
            }
        }

        r.moveToContent();
    }

    private static final NameTable attributeNames = new NameTable(
        new String[] {
            "column-sep",
            "column",
            "fo:column-count",
            "fo:column-gap"
        }
    );

    public ColumnsStyle(XmlReader r) {
        readFrom(r);
    }

    public ColumnsStyle() {
        initialize();
    }

    @Override
    protected void setDefaults() {
        // Only the column list gets a default; columnCount and columnGap get none here.
        columns = new GenericList<ColumnStyle>();
    }

    @Override
    protected void initDelegates() {
        addColumnSepDelegate = new ColumnSeparatorStyle.AddColumnSepDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_ColumnsElementData.AddColumnSepInternal()";
            }
        };
        setColumnSepDelegate = new ColumnSeparatorStyle.SetColumnSepDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_ColumnsElementData.SetColumnSepInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_ColumnSepElementData)";
            }
        };
        addColumnDelegate = new ColumnStyle.AddColumnDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_ColumnsElementData.AddColumnInternal()";
            }
        };
        appendColumnDelegate = new ColumnStyle.AppendColumnDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_ColumnsElementData.AppendColumnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_ColumnElementData)";
            }
        };
    }

    @Override
    protected void afterInit() {
    }

    @Override
    public void writeXml(String s1, XmlWriter w, String s2) {
        w.writeStartElement(s1, s2, null);
        
        // fo:column-count is written on every call, including 0.
        w.writeAttributeString("fo:column-count", XmlConvert.toXmlString(columnCount));
        
        if (columnGap != null) {
            w.writeAttributeString("fo:column-gap", columnGap);
        }
        
        // The separator is written before any column, as style:column-sep, and only when one was
        // read or set.
        if (columnSeparator != null) {
            columnSeparator.writeXml("style", w, "column-sep");
        }
        
        Iterator iterator = columns.iterator();
        // The finally block disposes the iterator when it implements Disposable, even if a
        // column's writeXml throws.
        try {
            while (iterator.hasNext()) {
                ((ColumnStyle) iterator.next()).writeXml("style", w, "column");
            }
        } finally {
            if (TypeUtils.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        w.writeEndElement();
    }
}
