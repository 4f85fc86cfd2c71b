/*
 * Holds a mixed, ordered list of named ranges and named expressions read from one container
 * element. readXml wraps each recognised child in a NamedChoice tagged with its element name,
 * keeping document order, and skips other children. writeXml walks the list and dispatches on each
 * tag to the matching element's writeXml. createAndAddItem, reached through rangeDelegate, appends
 * a new empty entry of either kind.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.InvalidElementException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import java.util.Iterator;

public class NamedExpressions extends ElementBase {
    /**
     * Each entry's name decides the cast in writeXml, so an entry named named-range must wrap a
     * NamedRange and one named named-expression must wrap a NamedExpression.
     */
    private GenericList<NamedChoice> items;
    private NamedChoice.CreatorDelegate rangeDelegate;
    /**
     * Index 0 is named-range and index 1 is named-expression; readXml, writeXml and
     * createAndAddItem all switch on these indices.
     */
    private static final NameTable elementKeys = new NameTable(
        "named-range",
        "named-expression"
    );

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // An empty container holds no entries, so the list is left as it is.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean bUnknown = false;
        // A skipped element has already moved the reader on, so only read when nothing was skipped
        while ((bUnknown && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            bUnknown = false;
            if (reader.getNodeType() == 1) {
                // Children are matched by local name, so their prefix is not checked.
                switch (elementKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        {
                            NamedRange range = new NamedRange(reader);
                            // Appending keeps the source order with both kinds interleaved; for
                            // example range, expression, range is written back in that same order.
                            items.addItem(new NamedChoice("named-range", range));
                            break;
                        }
                    case 1:
                        {
                            NamedExpression expression = new NamedExpression(reader);
                            items.addItem(new NamedChoice("named-expression", expression));
                            break;
                        }
                    default:
                        {
                            bUnknown = true;
                            reader.skip();
                            break;
                        }
                }
            }
        }
    }

    /**
     * The container has no attributes of its own to read.
     */
    private void readAttributes(XmlReader reader) {
    }

    public NamedExpressions(XmlReader reader) {
        load(reader);
    }

    public NamedExpressions() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // The list is created here and readXml appends to it, so initDefaults must have run before
        // any read.
        items = new GenericList<>();
    }

    @Override
    protected void initDelegates() {
        rangeDelegate = new NamedChoice.CreatorDelegate() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_NamedExpressionsElementData.AddRangesAndExpressionsInternal(System.String)";
            }

            @Override
            public final NamedChoice createPosition(String s) {
                // Passes creation to createAndAddItem, so the returned entry is already in the
                // list.
                return createAndAddItem(s);
            }
        };
    }

    @Override
    protected void initChildren() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        Iterator<NamedChoice> iterator = items.getEnumerator();
        try {
            while (iterator.hasNext()) {
                NamedChoice choice = iterator.next();
                // Dispatch uses the stored name, and each child is written with the table prefix
                // under that name.
                switch (elementKeys.indexOf(choice.getName())) {
                    case 0:
                        {
                            ((NamedRange)choice.getValue()).writeXml("table", writer, choice.getName());
                            break;
                        }
                    case 1:
                        {
                            ((NamedExpression)choice.getValue()).writeXml("table", writer, choice.getName());
                            break;
                        }
                    // Entries with any other name are left out of the output without an error.
                    default:
                        {
                            break;
                        }
                }
            }
        } finally {
            // Runs even when a write throws, and disposes the iterator only if it implements
            // Disposable.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable)iterator).dispose();
        }

        writer.writeEndElement();
    }

    /**
     * Creates an empty NamedRange or NamedExpression for the given name, appends it and returns it
     * for the caller to fill; an unknown name throws InvalidElementException with the text Wrong
     * element: followed by the name, and nothing is added.
     */
    private NamedChoice createAndAddItem(String name) {
        NamedChoice item = null;
        switch (elementKeys.indexOf(name)) {
            case 0:
                item = new NamedChoice("named-range", new NamedRange());
                break;
            case 1:
                item = new NamedChoice("named-expression", new NamedExpression());
                break;
            default:
                throw new InvalidElementException(StringUtils.concatAll("Wrong element: ", name));
        }
        items.addItem(item);
        return item;
    }

    public abstract static class SetDelegate extends Delegate {
    }

    public abstract static class AddDelegate extends Delegate {
    }
}
