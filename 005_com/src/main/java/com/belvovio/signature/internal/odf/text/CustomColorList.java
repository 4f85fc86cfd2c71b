/*
 * Holds an ordered list of custClr children, each parsed and written as a CustomColor, and reads
 * no attributes of its own. readXml appends one CustomColor per custClr child in document order
 * and skips every other child. writeXml writes the entries back in the same order under the fixed
 * name custClr.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class CustomColorList extends ElementBase {
    /**
     * Created empty by setDefaults; readXml appends to it, so it has to exist before reading
     * starts.
     */
    private GenericList<CustomColor> colors;
    private CustomColor.ColorFactory colorFactory;
    private CustomColor.ColorAppender colorAppender;
    private static final NameTable ATTRIBUTES = new NameTable("custClr");

    /**
     * There are no attributes to read, so the reader stays on the element for readXml.
     */
    private void readAttributes(XmlReader xmlReader) {
    }
    @Override
    protected void readXml(XmlReader xmlReader) {
        String elementName = xmlReader.getLocalName();
        this.readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean isEnd = false;
        // After a skip the reader already stands on the next node, so no read is needed
        while ((isEnd && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), elementName))) {
            isEnd = false;
            if (xmlReader.getNodeType() != 1) {
                continue;
            }
            switch (ATTRIBUTES.indexOf(xmlReader.getLocalName())) {
                case 0:
                    // The CustomColor constructor consumes the whole custClr subtree. Repeated
                    // children are all kept, each as its own entry.
                    CustomColor customColor = new CustomColor(xmlReader);
                    this.colors.addItem(customColor);
                    break;
                default:
                    // Other children are skipped as whole subtrees and never stored.
                    xmlReader.skip();
                    isEnd = true;
            }
        }
    }

    public CustomColorList(XmlReader source) {
        this.readFrom(source);
    }

    public CustomColorList() {
        this.resetState();
    }

    @Override
    protected void setDefaults() {
        this.colors = new GenericList<>();
    }

    /**
     * Both delegates only return a fixed identifier string from getDelegateId.
     */
    @Override
    protected void createDelegates() {
        this.colorFactory = new CustomColor.ColorFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomColorListElementData.AddCustClrInternal()";
            }

        };
        this.colorAppender = new CustomColor.ColorAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomColorListElementData.AppendCustClrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomColorElementData)";
            }

        };
    }

    @Override
    protected void completeInit() {
    }

    @Override
    public void writeXml(String namespace, XmlWriter xmlWriter, String name) {
        xmlWriter.writeStartElement(namespace, name, null);
        // Each stored color is written with first argument "a" and the name custClr. An empty list
        // writes just the start and end tags.
        Iterator iterator = this.colors.getEnumerator();

        try {
            while (iterator.hasNext()) {
                CustomColor color = (CustomColor) iterator.next();
                color.writeXml("a", xmlWriter, "custClr");
            }
        } finally {
            // Runs even when a color's writeXml throws, and disposes the iterator when it
            // implements Disposable.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        xmlWriter.writeEndElement();
    }

    /**
     * Delegate type whose implementations act on a given CustomColorList through append.
     */
    public static abstract class CustomColorAppender extends Delegate {
        public abstract void append(CustomColorList list);
    }

    public static abstract class CustomColorFactory extends Delegate {
    }
}
