/*
 * Reads and writes an element with an optional unsigned 32-bit count, optional default table and
 * pivot style names, and a list of tableStyle children. readXml reads the attributes first. It
 * then builds a TableStyles from the reader for each tableStyle child, appends it to the list and
 * skips every other child. writeXml emits only the attributes that differ from their unset state,
 * then writes each list item as an "ssml:tableStyle" element. initDefaults creates the list and
 * sets count to the unset value, and initDelegates builds two delegates that only report
 * identifier strings.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class TableStyles2 extends ElementBase
{
    /**
     * Held in a long so the full unsigned 32-bit range fits. 4294967295 (0xFFFFFFFF) marks it as
     * unset.
     */
    private long count;
    /**
     * Null means the attribute is absent, and writeXml then omits it. The same holds for
     * defaultPivotStyle.
     */
    private String defaultTableStyle;
    private String defaultPivotStyle;
    /**
     * Created in initDefaults. readXml appends to it, so initDefaults must have run first, or the
     * append fails on null.
     */
    private GenericList<TableStyles> tableStyles;
    private TableStyles.TableStylesCreator tableStyleAdder;
    private TableStyles.TableStylesAppender tableStyleAppender;
    /**
     * Index 0 names the child element and indices 1 to 3 name the attributes. Each switch handles
     * only its own part, so an attribute named tableStyle or a child element named count is
     * ignored.
     */
    private static final NameTable attributeNames = new NameTable("tableStyle", "count", "defaultTableStyle",
            "defaultPivotStyle");

    @Override
    protected void readXml(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean skipped = false;
        // skip() already moved the reader on, so read() is only needed when nothing was skipped or the input ended;
        // node type 15 is an end element, 1 a start element
        while ((skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15
                || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName)))
        {
            skipped = false;
            if (reader.getNodeType() == 1)
            {
                switch (attributeNames.getIndex(reader.getLocalName()))
                {
                    case 0:
                    {
                        // The child element is handed to TableStyles, which reads it through the
                        // same reader. skipped stays false, so the loop calls read() next.
                        TableStyles item = new TableStyles(reader);
                        tableStyles.addItem(item);
                        break;
                    }
                    default:
                        // Any other child is skipped whole, and skipped stops the next pass from
                        // calling read() on top of skip().
                        reader.skip();
                        skipped = true;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean found = true;
            switch (attributeNames.getIndex(reader.getName()))
            {
                case 1:
                    // The mask keeps the low 32 bits as a non-negative long. For example, a 32-bit
                    // all-ones result becomes 4294967295 and not -1.
                    this.count = XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 2:
                    this.defaultTableStyle = reader.getValue();
                    break;
                case 3:
                    this.defaultPivotStyle = reader.getValue();
                    break;
                default:
                    found = false;
                    break;
            }
            if (!found)
            {
                // This is the fallback for attributes whose name as written matched nothing: the
                // same three attributes are tried under the name from resolveQualifiedName.
                switch (attributeNames.getIndex(this.resolveQualifiedName(reader)))
                {
                    case 1:
                        this.count = XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 2:
                        this.defaultTableStyle = reader.getValue();
                        break;
                    case 3:
                        this.defaultPivotStyle = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }
        // Moves back from the attributes to the element, so readXml's empty-element test sees the
        // element itself.
        reader.moveToElement();
    }

    public TableStyles2(XmlReader reader)
    {
        readFrom(reader);
    }

    public TableStyles2()
    {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
        // 4294967295 is 2^32 - 1, the largest unsigned 32-bit value, and here it stands for "no
        // count given".
        this.count = 4294967295L;
        this.tableStyles = new GenericList<TableStyles>();
    }

    @Override
    protected void initDelegates()
    {
        // Each delegate overrides only getDelegateId and returns a fixed identifier string.
        this.tableStyleAdder = new TableStyles.TableStylesCreator()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableStylesElementData.AddTableStyleInternal()";
            }
        };
        this.tableStyleAppender = new TableStyles.TableStylesAppender()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableStylesElementData.AppendTableStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableStyleElementData)";
            }
        };
    }

    @Override
    protected void completeInit()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // Only the low 32 bits are compared. A count read as 4294967295 equals the unset value and
        // is left out just like an unset count.
        if ((this.count & 0xFFFFFFFFL) != 4294967295L)
        {
            writer.writeAttributeString("count", XmlConvert.formatUInt32(this.count));
        }
        if (this.defaultTableStyle != null)
        {
            writer.writeAttributeString("defaultTableStyle", this.defaultTableStyle);
        }
        if (this.defaultPivotStyle != null)
        {
            writer.writeAttributeString("defaultPivotStyle", this.defaultPivotStyle);
        }
        // Every child is written with the fixed prefix "ssml" and the name "tableStyle", whatever
        // prefix the parent received.
        Iterator iterator = this.tableStyles.getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                TableStyles item = (TableStyles) iterator.next();
                item.writeXml("ssml", writer, "tableStyle");
            }
        }
        finally
        {
            // Runs in finally, so an iterator that implements Disposable is disposed even if an
            // item's writeXml throws.
            if (TypeHelper.isInstanceOf(iterator,
                    Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    /**
     * An abstract Delegate subtype that declares no members of its own.
     */
    public static abstract class TableStyleAdder extends Delegate
    {
    }

    /**
     * A Delegate subtype whose implementations receive a TableStyles2 through append.
     */
    public static abstract class TableStyleAppender extends Delegate
    {
        public abstract void append(TableStyles2 tableStyles);
    }
}
