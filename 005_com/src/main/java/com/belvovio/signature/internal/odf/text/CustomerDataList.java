/*
 * Holds any number of customer data entries plus one optional tags relationship element. readXml
 * appends each custData child and stores a tags child, skipping everything else. writeXml writes
 * all the custData entries in list order and then the tags element if one is set, so tags always
 * comes last, whatever order it was read in. Delegates let outside code append a new CustomerData
 * or create the tags element; addTags allows only one.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.odf.util.NameTable;
import com.belvovio.signature.internal.odf.util.TypeHelper;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import java.util.Iterator;

public class CustomerDataList extends ElementBase {
    private GenericList<CustomerData> customerDatas;
    private RelationshipElement tags;
    private CustomerData.CustomerDataAdder custDataAdder;
    private CustomerData.CustomerDataAppender custDataAppender;
    private RelationshipElement.RelationshipElementFactory tagsAdder;
    private RelationshipElement.RelationshipElementBase tagsSetter;
    /**
     * Index 0 is custData and index 1 is tags; the switch in readXml depends on this order.
     */
    private static final NameTable ATTR_NAMES = new NameTable("custData", "tags");

    @Override
    protected void readXml(XmlReader reader) {
        String localName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean localName2 = false;
        // When skip() has already moved the reader, the flag makes the loop test the current node
        // instead of reading past it.
        while ((localName2 && !reader.isEOF()) || reader.read()) {
            // node type 15 is an end element, 1 a start element
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), localName)) {
                return;
            }
            localName2 = false;
            if (reader.getNodeType() == 1) {
                switch (ATTR_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // Each entry reads its own subtree and is appended in document order.
                        CustomerData item = new CustomerData(reader);
                        this.customerDatas.addItem(item);
                        break;
                    case 1:
                        // A second tags child read from XML replaces the first; only addTags
                        // enforces the one-tags rule.
                        this.tags = new RelationshipElement(reader);
                        break;
                    default:
                        reader.skip();
                        localName2 = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public CustomerDataList(XmlReader reader) {
        readFrom(reader);
    }

    public CustomerDataList() {
        this.resetState();
    }

    @Override
    protected void initDefaults() {
        // Only the list is set up here; tags stays null until it is read or added.
        this.customerDatas = new GenericList<CustomerData>();
    }

    @Override
    protected void initDelegates() {
        this.custDataAdder = new CustomerData.CustomerDataAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomerDataListElementData.AddCustDataInternal()";
            }

            @Override
            public CustomerData createCustomerData() {
                return CustomerDataList.this.addCustData();
            }
        };
        // Carries only an identifier and no operation, like tagsSetter below.
        this.custDataAppender = new CustomerData.CustomerDataAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomerDataListElementData.AppendCustDataInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomerDataElementData)";
            }
        };
        // Routes outside requests for a tags element to addTags.
        this.tagsAdder = new RelationshipElement.RelationshipElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomerDataListElementData.AddTagsInternal()";
            }

            @Override
            public RelationshipElement createElement() {
                return CustomerDataList.this.addTags();
            }
        };
        this.tagsSetter = new RelationshipElement.RelationshipElementBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomerDataListElementData.SetTagsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TagsDataElementData)";
            }
        };
    }

    @Override
    protected void initChildren() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // An explicit iterator so the finally block can dispose of it if it implements Disposable.
        Iterator<CustomerData> iterator = this.customerDatas.iterator();
        try {
            while (iterator.hasNext()) {
                CustomerData item = iterator.next();
                item.writeXml("p", writer, "custData");
            }
        }
        finally {
            // Runs even if an entry's writeXml throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
        // Omitted entirely when no tags element is set.
        if (this.tags != null) {
            this.tags.writeXml("p", writer, "tags");
        }
        writer.writeEndElement();
    }

    public final CustomerData.CustomerDataAdder getCustDataAdder() {
        return this.custDataAdder;
    }

    private CustomerData addCustData() {
        CustomerData newItem = new CustomerData();
        // Added before it is returned, so the caller's edits show up in the next writeXml.
        this.customerDatas.addItem(newItem);
        return newItem;
    }

    public final RelationshipElement.RelationshipElementFactory getTagsAdder() {
        return this.tagsAdder;
    }

    private RelationshipElement addTags() {
        // A second call throws instead of replacing the existing tags element.
        if (this.tags != null) {
            throw new BaseException("Only one <tags> element can be added.");
        }
        this.tags = new RelationshipElement();
        return this.tags;
    }

    public final CustomerData[] getCustomerDatas() {
        return this.customerDatas.toArray(new CustomerData[0]);
    }

    public final RelationshipElement getTags() {
        return this.tags;
    }

    public abstract static class CustomerDataListAppender extends Delegate {
    }

    public abstract static class CustomerDataListAdder extends Delegate {
        
        public abstract CustomerDataList createCustomerDataList();
    }
}
