/*
 * Collects user field declarations from child elements and writes them back in the same order.
 * readXml reads no attributes. It creates a CellValueData from the reader for each child whose
 * local name is user-field-decl, and skips all other children. writeXml emits every stored item as
 * text:user-field-decl inside the element named by its arguments. The two delegate fields set in
 * createDelegates only report identifier strings.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.serialization.helpers.NameTable;
import com.belvovio.signature.internal.core.office.slides.serialization.helpers.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class UserFieldDecls extends ElementBase {
    /**
     * The list is created in setDefaults and filled by readXml in document order.
     */
    private GenericList<CellValueData> items;
    private CellValueData.CellValueBaseA addDelegate;
    private CellValueData.CellValueBaseB appendDelegate;

    /**
     * An unprefixed key, because children are compared by local name; the prefix of a
     * user-field-decl child is not checked.
     */
    private static final NameTable keys = new NameTable("user-field-decl");

    @Override
    protected void readXml(XmlReader reader) {
        String parentName = reader.getName();

        parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        boolean skip = false;
        // After a skip the reader already stands on the next node, so only read when nothing was skipped
        while ((skip && !reader.isDone() || reader.readNext())
                && (reader.getNodeType() != 15
                || !StringUtils.equalsNullSafe(reader.getName(), parentName))) {
            skip = false;

            if (reader.getNodeType() == 1) {
                // For a match, the CellValueData constructor reads the child from the current
                // position, and skip stays false, so readNext advances afterwards.
                switch (keys.indexOf(reader.getLocalName())) {
                    case 0:
                        items.addItem(new CellValueData(reader));
                        continue;
                    default:
                        // Other children are skipped and flagged, so the while condition uses the
                        // node the skip reached instead of reading another.
                        reader.skip();
                        skip = true;
                        continue;
                }
            }
        }
    }

    /**
     * Empty: this element's own attributes are neither read nor written back.
     */
    private void parseAttributes(XmlReader reader) {
    }

    public UserFieldDecls(XmlReader reader) {
        readFrom(reader);
    }

    public UserFieldDecls() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        items = new GenericList<CellValueData>();
    }

    @Override
    protected void createDelegates() {
        // The delegates only override getDelegateId, each returning a fixed identifier string.
        addDelegate = new CellValueData.CellValueBaseA() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclsElementData.AddUserFieldDeclInternal()";
            }
        };

        appendDelegate = new CellValueData.CellValueBaseB() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclsElementData.AppendUserFieldDeclInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclElementData)";
            }
        };
    }

    @Override
    protected void completeInit() {
    }

    @Override
    public void writeXml(String elementPrefix, XmlWriter writer,
                         String elementName) {
        writer.writeStartElement(elementPrefix, elementName, null);

        // Every item is written with prefix text and name user-field-decl, whatever prefix it was
        // read under.
        Iterator iterator = items.getEnumerator();
        try {
            while (iterator.hasNext()) {
                ((CellValueData) iterator.next()).writeXml("text", writer, "user-field-decl");
            }
        } finally {
            // Runs in finally, so a Disposable iterator is disposed even when an item's writeXml
            // throws.
            if (TypeHelper.isOfType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    /**
     * Empty abstract delegate types declaring no members.
     */
    public static abstract class UserFieldDeclsAppender extends Delegate {
    }

    public static abstract class UserFieldDeclsAdder extends Delegate {
    }

}
