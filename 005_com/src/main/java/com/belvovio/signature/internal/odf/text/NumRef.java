/*
 * Models a numeric reference: a formula text in "f", an optional cached copy of the numbers in
 * "numCache" (a NumDataSerializer), and an optional extension list in "extLst". readXml fills
 * these from child elements in whatever order they appear, and writeXml writes them back in the
 * order f, numCache, extLst. Delegates built in initDelegates let outside code create the cache or
 * the extension list, which is allowed at most once each, or replace the extension list.
 * NumDataSource uses the formula as its name and the cache's format code as its value.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.odf.util.NameTable;

public class NumRef extends ShapeElementBase {
    private String formula;
    private NumDataSerializer numCache;
    private ExtensionListElementData2 extLst;
    private NumDataSerializer.NumDataSerializerFactory numCacheAdder;
    private NumDataSerializer.NumDataSerializerSetter numCacheSetter;
    private ExtensionListBase.CreatorDelegate extLstAdder;
    private ExtensionListBase.Setter extLstSetter;
    /**
     * The positions 0 to 2 must match the cases in readXml.
     */
    private static final NameTable choiceKeys = new NameTable("f", "numCache", "extLst");

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // Walks the child elements until the end tag of this element is reached.
        boolean skipped = false;
        // The skipped flag makes the loop test the node that skip() landed on instead of reading
        // past it.
        while ((skipped && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            skipped = false;

            if (reader.getNodeType() == 1) {
                switch (choiceKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        // The formula text is gathered the same way as a point value: readString,
                        // then, unless the element is empty, further reads with their text
                        // appended until an end-tag node is reached.
                        this.formula = reader.readString();
                        if (reader.isEmptyElement()) {
                            break;
                        }
                        while (reader.getNodeType() != 15) {
                            reader.read();
                            this.formula = StringUtils.concat(this.formula, reader.readString());
                        }
                        break;
                    case 1:
                        // Parsing a numCache or extLst child replaces any earlier one, whereas
                        // createNumCache and createExtLst refuse a second instance.
                        this.numCache = new NumDataSerializer(reader);
                        break;
                    case 2:
                        this.extLst = new ExtensionListElementData2(reader);
                        break;
                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }


    public NumRef(XmlReader reader) {
        readFrom(reader);
    }


    public NumRef() {
        resetState();
    }


    @Override
    protected void initDefaults() {

    }


    @Override
    protected void initDelegates() {

        // The create call is sent on to createNumCache, so a cache made through this delegate is
        // stored in this object.
        this.numCacheAdder = new NumDataSerializer.NumDataSerializerFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumRefElementData.AddNumCacheInternal()";
            }

            @Override
            public NumDataSerializer createInstance() {
                return createNumCache();
            }
        };

        // Only the delegate id is provided here.
        this.numCacheSetter = new NumDataSerializer.NumDataSerializerSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumRefElementData.SetNumCacheInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataElementData)";
            }
        };

        this.extLstAdder = new ExtensionListBase.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumRefElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return createExtLst();
            }
        };

        // NumDataSource.setCellRange reaches setExtLst through this delegate.
        this.extLstSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumRefElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase value) {
                setExtLst(value);
            }
        };
    }


    @Override
    protected void initCollections() {

    }

    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String elementNamespace) {
        writer.writeStartElement(nsPrefix, elementNamespace, null);
        // The formula is written first; the optional children follow only when they are set, which
        // keeps the order f, numCache, extLst.
        this.writeText("c", writer, "f", this.formula, false);

        if (this.numCache != null) {
            this.numCache.writeXml("c", writer, "numCache");
        }

        if (this.extLst != null) {
            this.extLst.writeXml("c", writer, "extLst");
        }

        writer.writeEndElement();
    }


    public final NumDataSerializer.NumDataSerializerFactory getNumCacheAdder() {
        return this.numCacheAdder;
    }

    private NumDataSerializer createNumCache() {
        // Throws if a cache already exists, whether it was parsed or created before.
        if (this.numCache != null) {
            throw new BaseException("Only one <numCache> element can be added.");
        }

        this.numCache = new NumDataSerializer();
        return this.numCache;
    }


    public final ExtensionListBase.Setter getExtLstSetter() {
        return this.extLstSetter;
    }

    private ExtensionListBase createExtLst() {
        // Throws if an extension list already exists, so at most one exists at a time.
        if (this.extLst != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }

        this.extLst = new ExtensionListElementData2();
        return this.extLst;
    }

    private void setExtLst(ExtensionListBase value) {
        // The cast means the value passed in must be an ExtensionListElementData2 or null, or a
        // ClassCastException is thrown.
        this.extLst = (ExtensionListElementData2) value;
    }


    public final String getFormula() {
        return this.formula;
    }


    public final void setFormula(String value) {
        this.formula = value;
    }


    /**
     * Returns null when there is no cached data; NumDataSource.getValue then reports "" as the
     * format code.
     */
    public final NumDataSerializer getNumCache() {
        return this.numCache;
    }


    public final ExtensionListBase getExtLst() {
        return this.extLst;
    }
}
