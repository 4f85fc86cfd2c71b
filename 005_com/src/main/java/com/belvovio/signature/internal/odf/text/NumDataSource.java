/*
 * Models a chart numeric data source whose content is one of two alternative child elements: a
 * formula reference ("numRef", held as NumRef) or literal data ("numLit", held as
 * NumDataSerializer). readXml fills the single dataSource choice from XML, and createDataSource
 * fills it through the public sourceFactory delegate. The accessors for span count, name, format
 * code and extension list all dispatch on the choice's tag name through the choiceKeys table.
 * writeXml emits the wrapper element with the chosen child inside.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.odf.util.NameTable;

public class NumDataSource extends ChartRangeBase {
    public NamedChoice.CreatorDelegate sourceFactory;
    /**
     * Tagged with the child's element name and its parsed object; it stays null until readXml or
     * createDataSource sets it.
     */
    private NamedChoice dataSource;
    /**
     * Index 0 is "numRef" and index 1 is "numLit"; every switch in this class depends on these
     * positions.
     */
    private static final NameTable choiceKeys = new NameTable("numRef", "numLit");

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getLocalName();

        // readAttributes is empty, so any attributes on this element are ignored.
        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // Walks the child elements until the end tag of this element is reached.
        boolean skipped = false;
        // After reader.skip() the reader already sits on the following node, so the skipped flag
        // makes the condition test that node instead of calling read() and passing over it; the
        // loop stops at end of input or at the end tag whose local name equals the one saved on
        // entry.
        while ((skipped && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            skipped = false;

            if (reader.getNodeType() == 1) {
                // Each recognised child is parsed by the constructor that takes the reader; if
                // both children appear, the later one replaces the earlier.
                switch (choiceKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        this.dataSource = new NamedChoice("numRef", new NumRef(reader));
                        break;
                    case 1:
                        this.dataSource = new NamedChoice("numLit", new NumDataSerializer(reader));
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

    @Override
    public int getSpanCount() {
        // A numRef choice gives a span count of 0 and a numLit choice gives 2; any other tag name
        // throws.
        switch (choiceKeys.indexOf(this.getDataSource().getName())) {
            case 0:
                return 0;
            case 1:
                return 2;
            default:
                throw new BaseException(StringUtils.concatAll("Unknown element \"", this.getDataSource().getName(), "\""));

        }
    }

    @Override
    public String getName() {
        String cellRange = "";
        // getName is the only accessor that checks for an unset choice, and it returns the empty
        // string in that case.
        if (this.getDataSource() == null) {
            return cellRange;
        }

        switch (choiceKeys.indexOf(this.getDataSource().getName())) {
            case 0:
                return (((NumRef) this.getDataSource().getValue()).getFormula());
            case 1:
                // A literal source has no formula to report, so asking for its name throws an
                // exception with no message.
                throw new BaseException();
            default:
                throw new BaseException(StringUtils.concatAll("Unknown element \"", this.getDataSource().getName(), "\""));

        }
    }

    /**
     * Returns a format code: for numRef it comes from the cached data, or "" when there is no
     * numCache; for numLit it comes from the literal data itself.
     */
    public String getValue() {
        switch (choiceKeys.indexOf(this.getDataSource().getName())) {
            case 0:
                NumRef numRef = ((NumRef) this.getDataSource().getValue());

                return numRef.getNumCache() != null ? numRef.getNumCache().getFormatCode() : "";
            case 1:
                return ((NumDataSerializer) this.getDataSource().getValue()).getFormatCode();
            default:
                throw new BaseException(StringUtils.concatAll("Unknown element \"", this.getDataSource().getName(), "\""));

        }

    }

    @Override
    public ExtensionListBase getCellRange() {
        // Returns the extension list of whichever child the choice holds.
        switch (choiceKeys.indexOf(this.getDataSource().getName())) {
            case 0:
                return ((NumRef) this.getDataSource().getValue()).getExtLst();
            case 1:
                return ((NumDataSerializer) this.getDataSource().getValue()).getExtLst();
            default:
                throw new BaseException(StringUtils.concatAll("Unknown element \"", this.getDataSource().getName(), "\""));

        }
    }

    @Override
    public void setCellRange(ExtensionListBase value) {
        // The new list is passed to the child's own extLst setter delegate, so the child decides
        // how the value is stored.
        switch (choiceKeys.indexOf(this.getDataSource().getName())) {
            case 0:
                ((NumRef) this.getDataSource().getValue()).getExtLstSetter().apply(value);
                break;
            case 1:
                ((NumDataSerializer) this.getDataSource().getValue()).getExtLstSetter().apply(value);
                break;
            default:
                throw new BaseException(StringUtils.concatAll("Unknown element \"", this.getDataSource().getName(), "\""));

        }
    }

    NumDataSource(XmlReader reader) {
        readFrom(reader);
    }

    NumDataSource() {
        resetState();
    }

    @Override
    protected void initDefaults() {
    }


    @Override
    protected void initDelegates() {

        // External builders create the choice through this delegate; its createPosition passes the
        // tag name on to createDataSource.
        this.sourceFactory = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataSourceElementData.AddDataSourceInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name) {
                return createDataSource(name);
            }
        };
    }


    @Override
    protected void initCollections() {
    }

    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String elementNamespace) {
        writer.writeStartElement(nsPrefix, elementNamespace, null);

        // With no choice set, an empty wrapper is written. Each child is written under prefix "c"
        // with the choice's own name, so it reads back under the same key.
        if (this.dataSource != null) {
            switch (choiceKeys.indexOf(this.dataSource.getName())) {
                case 0:
                    ((NumRef) this.dataSource.getValue()).writeXml("c", writer, this.dataSource.getName());
                    break;
                case 1:
                    ((NumDataSerializer) this.dataSource.getValue()).writeXml("c", writer, this.dataSource.getName());
                    break;
            }
        }

        writer.writeEndElement();
    }

    private NamedChoice createDataSource(String tagName) {
        // Only one choice may ever be created; a second call throws even if it asks for the same
        // tag.
        if (this.dataSource != null) {
            throw new BaseException("DataSource already is initialized.");
        }

        switch (choiceKeys.indexOf(tagName)) {
            case 0:
                this.dataSource = new NamedChoice("numRef", new NumRef());
                break;
            case 1:
                this.dataSource = new NamedChoice("numLit", new NumDataSerializer());
                break;
            default:
                // Any tag other than "numRef" or "numLit" is rejected.
                throw new BaseException(StringUtils.concatAll("Wrong element: ", tagName));

        }

        return this.dataSource;
    }


    public final NamedChoice getDataSource() {
        return this.dataSource;
    }

    public static abstract class NumDataSourceBase extends Delegate {
    }

    public static abstract class NumDataSourceFactory extends Delegate {
        public abstract NumDataSource create();
    }
}
