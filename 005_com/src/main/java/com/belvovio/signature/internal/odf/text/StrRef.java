/*
 * Models a string reference made of a formula text, an optional StrData cache and an optional
 * extension list. readXml gathers the text of the f child, which may take several reads, and
 * parses strCache and extLst into their own objects. writeXml writes f first on every call, then
 * each optional child that is set, all under prefix c. The delegates expose creating the cache,
 * with a duplicate rejected by BaseException, and assigning the extension list.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.slides.impl.utils.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

public class StrRef extends ShapeElementBase {
    public StrRef(XmlReader reader) {
        readFrom(reader);
    }

    public StrRef() {
        resetState();
    }

    /**
     * The formula text from the f child. It stays null until it is read or set.
     */
    private String formula;
    private StrData strCache;
    private ExtensionListElementData2 extLst;

    private StrData.StrDataAddDelegate addStrCacheDelegate;
    private StrData.StrDataSetDelegate setStrCacheDelegate;
    private ExtensionListBase.Creator addExtLstDelegate;
    private ExtensionListBase.Setter setExtLstDelegate;

    /**
     * Index 0 is f, 1 is strCache and 2 is extLst, matching readXml's cases.
     */
    private static final NameTable CHILD_NAMES = new NameTable(
            "f",
            "strCache",
            "extLst");

    @Override
    protected void readXml(XmlReader reader) {
        boolean hasContent;

        // Kept so the loop ends at this element's own closing tag and not at a nested end tag.
        String startName = reader.getLocalName();

        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        hasContent = false;
        // node type 1 is an element start, 15 an element end
        while ((hasContent && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startName))) {
            // Reset each pass, so only a skip right before stops the next read call.
            hasContent = false;

            if (reader.getNodeType() != 1)
                continue;
            switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                case 0:
                    // The formula starts with the first readString result.
                    formula = reader.readString();
                    // When the reader now reports an empty element, the case ends with the text
                    // read so far.
                    if (reader.isEmptyElement())
                        break;

                    // Otherwise the loop reads on until an end node, appending each readString
                    // result, so text split over several reads becomes one string. For example,
                    // pieces "Sheet1!" and "$A$1" give "Sheet1!$A$1".
                    while (reader.getNodeType() != 15) {
                        reader.read();
                        formula = StringUtils.concat(formula, reader.readString());
                    }
                    break;
                case 1:
                    // A repeated strCache child replaces the earlier one.
                    strCache = new StrData(reader);
                    break;
                case 2:
                    extLst = new ExtensionListElementData2(reader);
                    break;
                default:
                    // Unknown children are skipped with their subtree. The flag is set because the
                    // reader has already moved on.
                    reader.skip();
                    hasContent = true;
                    break;
            }
        }
    }

    /**
     * This element's attributes are not read.
     */
    private void readAttributes(XmlReader reader) {

    }

    /**
     * No fields are created up front, so formula, strCache and extLst all start as null.
     */
    @Override
    protected void initFields() {

    }

    @Override
    protected void initDelegates() {
        // create delegates to addStrCache, so a second cache throws BaseException.
        addStrCacheDelegate = new StrData.StrDataAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrRefElementData.AddStrCacheInternal()";
            }

            @Override
            public StrData create() {
                return addStrCache();
            }
        };
        // This setter delegate only carries an identifier string.
        setStrCacheDelegate = new StrData.StrDataSetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrRefElementData.SetStrCacheInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrDataElementData)";
            }


        };
        addExtLstDelegate = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrRefElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return addExtLst();
            }
        };
        // apply assigns extLst directly, without the duplicate check that addExtLst makes.
        setExtLstDelegate = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrRefElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase ext) {
                setExtLst(ext);
            }
        };
    }

    @Override
    protected void initDefaults() {

    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // f is written on every call and before the optional children, unlike strCache and extLst,
        // which are written only when set.
        writeText("c", writer, "f", formula, false);
        if (strCache != null)
            strCache.writeXml("c", writer, "strCache");
        if (extLst != null)
            extLst.writeXml("c", writer, "extLst");
        writer.writeEndElement();
    }

    public final StrData.StrDataAddDelegate getAddStrCacheDelegate() {
        return addStrCacheDelegate;
    }

    private StrData addStrCache() {
        // Allows a single cache. Once strCache is set by reading or adding, a further add throws
        // BaseException.
        if (strCache != null)
            throw new BaseException("Only one <strCache> element can be added.");

        strCache = new StrData();
        return strCache;
    }

    public final ExtensionListBase.Setter getSetExtLstDelegate() {
        return setExtLstDelegate;
    }

    private ExtensionListBase addExtLst() {
        if (extLst != null)
            throw new BaseException("Only one <extLst> element can be added.");

        extLst = new ExtensionListElementData2();
        return extLst;
    }

    private void setExtLst(ExtensionListBase ext) {
        // The cast needs an ExtensionListElementData2. Any other ExtensionListBase subtype throws
        // ClassCastException.
        extLst = (ExtensionListElementData2) ext;
    }

    public final String getFormula() {
        return formula;
    }

    /**
     * Replaces the text that writeXml emits as the f child.
     */
    public final void setFormula(String formula) {
        this.formula = formula;
    }

    public final StrData getStrCache() {
        return strCache;
    }

    public final ExtensionListBase getExtLst() {
        return extLst;
    }
}
