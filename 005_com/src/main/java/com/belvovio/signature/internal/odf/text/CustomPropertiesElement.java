/*
 * Holds an ordered list of customPr entries, each a CustomPropertyElement, read from an XmlReader
 * and written back through an XmlWriter. readXml steps through the children up to this element's
 * end tag, parsing every customPr element and skipping any other. The element carries no
 * attributes of its own: readAttributes does nothing and writeXml writes only the start tag, the
 * entries and the end tag.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.thirdparty.office.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.thirdparty.office.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.thirdparty.office.presentation.impl.util.TypeHelper;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.StringExtensions;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlWriter;

/**
 * Reads and writes a list of customPr entries.
 */
public class CustomPropertiesElement extends ElementBase {
    /**
     * Entries in input order; writeXml emits them in this order.
     */
    private GenericList<CustomPropertyElement> items;


    private CustomPropertyElement.AddCustomPropertyDelegate addCustomPrDelegate;
    private CustomPropertyElement.AppendCustomPropertyDelegate appendCustomPrDelegate;


    public abstract static class AppendCustomPrDelegate extends Delegate {
        public abstract void handle(CustomPropertiesElement parent);
    }

    public abstract static class AddCustomPrDelegate extends Delegate {
    }

    /**
     * Only the child name is listed; readXml branches on index 0 to find customPr elements.
     */
    private static final NameTable attributeKeys = new NameTable(
            "customPr" // 0x0000
    );


    @Override
    protected void readXml(XmlReader reader) {
        String s = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after a skip the reader already stands on the next node
        boolean isContinue = false;
        // The read is skipped when isContinue is set, because the preceding skip already moved the
        // reader; the loop stops at end of input or at the end tag matching s.
        while ((isContinue && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 /*EndElement*/
                || !StringExtensions.equals(reader.getLocalName(), s))) {
            isContinue = false;
            if (reader.getNodeType() == 1 /*Element*/) {
                switch (attributeKeys.getIndex(reader.getLocalName())) {
                    case 0x0000/*element "customPr"*/:
                        // The child constructor consumes the customPr element; the next pass then
                        // reads on from where it stopped.
                        CustomPropertyElement item = new CustomPropertyElement(reader);
                        items.addItem(item);
                        continue;
                    default:
                        // An unknown element and its subtree are passed over as a whole, so a
                        // nested customPr inside it is not collected.
                        reader.skip();
                        isContinue = true;
                        continue;
                }
            }
        }
    }

    /**
     * Attributes on this element are ignored, and the reader is left on the element node for the
     * isEmptyElement check that follows.
     */
    private void readAttributes(XmlReader reader) {
    }

    public CustomPropertiesElement(XmlReader reader) {
        super.initFromXml(reader);
    }

    public CustomPropertiesElement() {
        super.initEmpty();
    }


    @Override
    protected void initFields() {
        // Starts empty; an element with no customPr children writes back as a bare start and end
        // tag.
        items = new GenericList<CustomPropertyElement>();
    }

    @Override
    protected void initDelegates() {
        addCustomPrDelegate = new CustomPropertyElement.AddCustomPropertyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomPropertiesElementData.AddCustomPrInternal()";
            }

        };

        appendCustomPrDelegate = new CustomPropertyElement.AppendCustomPropertyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomPropertiesElementData.AppendCustomPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomPropertyElementData)";
            }

        };
    }

    @Override
    protected void onInitialized() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String name) {
        // The namespace argument is null, so only the prefix and name given by the caller shape
        // the start tag.
        xmlWriter.writeStartElement(prefix, name, null);

        final Iterator<CustomPropertyElement> iterator = items.getEnumerator();
        try {
            while (iterator.hasNext()) {
                // Every entry is written with the ssml prefix under the name customPr, whatever
                // prefix the parent was given.
                iterator.next().writeXml("ssml", xmlWriter, "customPr");
            }
        } finally {
            // Runs in finally, so a failure in a child's writeXml still disposes an enumerator
            // that supports Disposable.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        xmlWriter.writeEndElement();
    }
}
