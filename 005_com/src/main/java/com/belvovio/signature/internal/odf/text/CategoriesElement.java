/*
 * Holds an ordered list of CategoryElement children read from and written back to XML. readXml
 * reads no attributes. It builds one CategoryElement for each child named "cat" and skips any
 * other child until the element's end node. writeXml writes every item, in list order, as a child
 * with prefix dgm and name cat. The items list is the state both directions share, and
 * initDelegates sets up the two delegate fields.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.core.office.presentation.impl.utils.NameTable;
import com.belvovio.signature.internal.core.office.presentation.impl.utils.TypeHelper;
import com.belvovio.signature.internal.core.office.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;

public class CategoriesElement extends ElementBase
{
    /**
     * Created in initFields; readXml appends to it and writeXml iterates it with no null check.
     */
    private GenericList<CategoryElement> items;
    private CategoryElement.AddCatDelegate addCatDelegate;
    private CategoryElement.AppendCatDelegate appendCatDelegate;
    private static final NameTable attrNames;
    
    @Override
    protected void readXml(final XmlReader reader) {
        final String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // Read "cat" children and skip all others until the closing tag of this element.
        boolean flag = false;
        // flag becomes true only after reader.skip(), which has already advanced the reader. After
        // a cat child it stays false, so the next pass calls read() to advance.
        while (((flag && !reader.isEof()) || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), name))) {
            flag = false;
            if (reader.getNodeType() == 1) {
                // Here the table is matched against child element names, and index 0 is "cat".
                switch (CategoriesElement.attrNames.indexOf(reader.getName())) {
                    case 0: {
                        // The child parses itself from the reader through its own reader
                        // constructor.
                        final CategoryElement category = new CategoryElement(reader);
                        this.items.addItem(category);
                        continue;
                    }
                    default: {
                        reader.skip();
                        flag = true;
                        continue;
                    }
                }
            }
        }
    }
    
    /**
     * The element defines no attributes, so nothing is read and the reader is not moved.
     */
    private void readAttributes(final XmlReader reader) {
    }
    
    public CategoriesElement(final XmlReader reader) {
        this.readFrom(reader);
    }
    
    public CategoriesElement() {
        this.resetState();
    }
    
    @Override
    protected void initFields() {
        this.items = new GenericList<CategoryElement>();
    }
    
    @Override
    protected void initDelegates() {
        // Each anonymous delegate only supplies an identifying string through getDelegateId; both
        // delegate types are nested in CategoryElement.
        this.addCatDelegate = new CategoryElement.AddCatDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTCategoriesElementData.AddCatInternal()";
            }
        };
        this.appendCatDelegate = new CategoryElement.AppendCatDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTCategoriesElementData.AppendCatInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTCategoryElementData)";
            }
        };
    }
    
    @Override
    protected void finishInit() {
    }
    
    @Override
    public void writeXml(final String prefix, final XmlWriter writer, final String name) {
        writer.writeStartElement(prefix, name, null);
        final Iterator<CategoryElement> iterator = this.items.iterator();
        try {
            while (iterator.hasNext()) {
                final CategoryElement categoryElement = iterator.next();
                // The caller's prefix applies to this element only. Children always get prefix dgm
                // and name cat, the same name readXml looks for.
                categoryElement.writeXml("dgm", writer, "cat");
            }
        }
        finally {
            // The iterator is disposed only when it implements Disposable, and the finally block
            // does so even if writing a child throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
        writer.writeEndElement();
    }
    
    static {
        attrNames = new NameTable(new String[] { "cat" });
    }
    
    public static abstract class WriterBase extends Delegate
    {
    }
    
    public static abstract class ReaderBase extends Delegate
    {
    }
}
