/*
 * Holds a workbook views container as an ordered list of BookView entries. readXml turns each
 * workbookView child element into a BookView and appends it in document order, skipping any other
 * child; the container's own attributes are ignored. writeXml writes the container element, then
 * each stored view as a child with the ssml prefix and the local name workbookView, in list order.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.vendor.office.core.collections.Generic.GenericList;
import com.belvovio.signature.internal.vendor.office.core.ms.System.Delegate;
import com.belvovio.signature.internal.vendor.office.core.ms.System.Disposable;
import com.belvovio.signature.internal.vendor.office.core.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.office.core.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.core.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.vendor.office.core.odf.util.NameTable;
import com.belvovio.signature.internal.vendor.office.core.odf.util.TypeHelper;

import java.util.Iterator;

public class BookViews extends ShapeElementBase {
    /**
     * Created empty in setDefaults; an instance with no views still writes the container element,
     * just with no children.
     */
    private GenericList<BookView> items;
    /**
     * Typed with BookView's nested delegate classes; createDelegates gives each field only an
     * identifier string.
     */
    private BookView.AddExtLstCallback addWorkbookViewCallback;
    private BookView.SetExtLstCallback appendWorkbookViewCallback;

    /**
     * Left empty, so every attribute of the container is ignored; because the reader never moves
     * onto an attribute here, no moveToElement call is needed.
     */
    private void readXmlAttributes(XmlReader reader) {
    }

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getName();
        this.readXmlAttributes(reader);
        if (!reader.isEmptyElement()) {
            boolean skipped = false;
            // a skipped element already leaves the reader on the next node
            while ((skipped && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), elementName))) {
                skipped = false;
                if (reader.getNodeType() == 1) {
                    // Only the name workbookView (index 0 in workbookViewName) is kept, and
                    // repeated workbookView children each become their own entry.
                    switch (workbookViewName.indexOf(reader.getName())) {
                        case 0:
                            BookView view = new BookView(reader);
                            this.items.addItem(view);
                            break;
                        default:
                            reader.skip();
                            skipped = true;
                    }
                }
            }

        }
    }

    public BookViews(XmlReader reader) {
        this.readFrom(reader);
    }

    public BookViews() {
        this.resetState();
    }

    @Override
    protected void setDefaults() {
        this.items = new GenericList<>();
    }

    @Override
    protected void createDelegates() {
        this.addWorkbookViewCallback = new BookView.AddExtLstCallback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BookViewsElementData.AddWorkbookViewInternal()";
            }
        };
        this.appendWorkbookViewCallback = new BookView.SetExtLstCallback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BookViewsElementData.AppendWorkbookViewInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BookViewElementData)";
            }
        };
    }

    @Override
    protected void postInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // The iterator is disposed in the finally block when it implements Disposable, even if
        // writing a view throws.
        Iterator iterator = this.items.getItemIterator();

        try {
            while (iterator.hasNext()) {
                BookView view = (BookView) iterator.next();
                // The child prefix and name are fixed here; the prefix and local name passed to
                // this method apply only to the container.
                view.writeXml("ssml", writer, "workbookView");
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }

        }

        writer.writeEndElement();
    }

    private static final NameTable workbookViewName = new NameTable("workbookView");

    public abstract static class AddWorkbookViewCallback extends Delegate {
    }

    public abstract static class AppendWorkbookViewCallback extends Delegate {
        /**
         * Of the four delegate classes in these two files, this is the only one that declares an
         * invoke method, and it takes a whole BookViews.
         */
        public abstract void invoke(BookViews value);
    }
}
