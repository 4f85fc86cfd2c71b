/*
 * Reads and writes a group of custom filters: an optional and attribute plus a list of
 * customFilter children. Each child is parsed by CustomFilter from the same reader and written
 * back in order. One NameTable serves both passes, with index 0 for the child name and index 1 for
 * the attribute, so each switch matches only its own entry. The two handler objects built in
 * initHandlers supply fixed identifier strings through getDelegateId.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.common.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.common.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.common.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class CustomFilters extends ElementBase {
    private boolean andFlag;
    private GenericList<CustomFilter> customFilters;
    private CustomFilter.CustomFilterAddHandler addCustomFilterHandler;
    private CustomFilter.CustomFilterAppendHandler appendCustomFilterHandler;

    @Override
    protected void readXml(XmlReader reader) {
        // Captured so that the loop returns only at this element's end tag.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // There is no end tag to wait for on an empty element, so the method returns right after
        // the attributes.
        if (reader.isEmptyElement())
            return;

        boolean skipContent = false;
        // A true skipContent short-circuits the condition so that the node left current by
        // reader.skip() is not passed over by read().
        while ((skipContent && !reader.isEof()) || reader.read()) {
            int nodeType = reader.getNodeType();
            // 15: end element
            if (nodeType == 15 && StringUtils.areEqual(reader.getLocalName(), elementName))
                return;

            skipContent = false;
            // 1: element
            if (nodeType == 1) {
                // Index 0 is customFilter. An element named "and" (index 1), or any unknown child,
                // is skipped with its subtree.
                int localNameId = attributeNames.indexOf(reader.getLocalName());
                switch (localNameId) {
                    case 0:
                        CustomFilter customFilter = new CustomFilter(reader);
                        // Filters are kept in document order and written back in that order.
                        customFilters.addItem(customFilter);
                        break;
                    default:
                        reader.skip();
                        skipContent = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            String prefix = reader.getPrefix();
            if ("xmlns".equals(prefix))
                continue;

            boolean unprefixedParsed = true;
            // Only index 1, "and", is read as an attribute. A name that does not match is retried
            // under the name resolveQualifiedName gives, and is ignored if it still does not
            // match.
            int localNameId = attributeNames.indexOf(reader.getName());
            switch (localNameId) {
                case 1:
                    andFlag = XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    unprefixedParsed = false;
                    break;
            }

            if (!unprefixedParsed) {
                // Try to parse prefixed name
                String qualifiedName = resolveQualifiedName(reader);
                localNameId = attributeNames.indexOf(qualifiedName);
                switch (localNameId) {
                    case 1:
                        andFlag = XmlConvert.toBoolean(reader.getValue());
                        break;
                }
            }
        }

        // Move to the element
        reader.moveToElement();
    }

    public CustomFilters(XmlReader reader) {
        readFrom(reader);
    }

    public CustomFilters() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // false is the value writeXml omits, so a default group writes no and attribute. The list
        // must exist before readXml adds the first filter.
        this.andFlag = false;
        this.customFilters = new GenericList<CustomFilter>();
    }

    @Override
    protected void initHandlers() {
        this.addCustomFilterHandler = new CustomFilter.CustomFilterAddHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomFiltersElementData.AddCustomFilterInternal()";
            }
        };
        this.appendCustomFilterHandler = new CustomFilter.CustomFilterAppendHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomFiltersElementData.AppendCustomFilterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomFilterElementData)";
            }
        };
    }

    @Override
    protected void validateState() {
        // Empty
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // and is written only when true, so its value is always "1". A false flag and a missing
        // attribute give the same output.
        if (andFlag)
            writer.writeAttributeString("and", andFlag ? "1" : "0");
        Iterator<CustomFilter> iterator = customFilters.getIterator();
        try {
            while (iterator.hasNext()) {
                CustomFilter item = iterator.next();
                // Every child gets the fixed prefix "ssml", regardless of the prefix argument.
                item.writeXml("ssml", writer, "customFilter");
            }
        } finally {
            // Runs even if a filter's writeXml throws, disposing the iterator when it implements
            // Disposable.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable)iterator).dispose();
        }
        writer.writeEndElement();
    }

    /**
     * Index 0 is the child element name and index 1 the attribute name. The switches depend on
     * these positions.
     */
    private static final NameTable attributeNames = new NameTable(
            new String[]
                    {
                            "customFilter",
                            "and",
                    });
}
