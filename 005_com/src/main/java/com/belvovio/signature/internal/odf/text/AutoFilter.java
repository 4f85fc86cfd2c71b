/*
 * Models an auto-filter element that reads and writes itself as XML. It holds an optional ref
 * attribute, a list of filterColumn children, and at most one sortState and one extLst child.
 * readXml first takes the attributes through readAttributes, then walks the child elements up to
 * the matching end tag, parsing known children into their own element classes and skipping the
 * rest. writeXml emits the same pieces in a fixed order: ref, every filter column in list order,
 * then sortState and extLst when present. initDelegates builds delegate objects whose set variants
 * route a bound SortState or ExtensionList3 into the private setters.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.office.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.common.office.shared.impl.util.NameTable;
import com.belvovio.signature.internal.common.office.shared.impl.util.TypeHelper;
import com.belvovio.signature.internal.common.office.shared.ms.System.Delegate;
import com.belvovio.signature.internal.common.office.shared.ms.System.Disposable;
import com.belvovio.signature.internal.common.office.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.shared.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class AutoFilter extends ElementBase {
    /**
     * Raw value of the ref attribute; it stays null when the attribute is absent, and writeXml
     * then omits it.
     */
    private String refRange;
    /**
     * Filter columns in document order. readXml appends to this list without creating it, so it
     * must already exist; initCollections creates it empty.
     */
    private GenericList<FilterColumnElementData> filterColumns;
    /**
     * Only one is held: a second sortState child read by readXml replaces the first, and null
     * means nothing is written.
     */
    private SortState sortState;
    /**
     * Same rule as sortState: the last extLst child read wins, and null means no extLst is
     * written.
     */
    private ExtensionList3 extList;
    /**
     * Delegate objects created in initDelegates; only the two set variants carry behaviour beyond
     * their identifier.
     */
    private FilterColumnElementData.FilterAddDelegate addFilterColumnDelegate;
    private FilterColumnElementData.FilterAppendDelegate appendFilterColumnDelegate;
    private SortState.AddSortConditionDelegate addSortStateDelegate;
    private SortState.AppendSortConditionDelegate setSortStateDelegate;
    private ExtensionList3.ExtensionListAddHandler addExtListDelegate;
    private ExtensionList3.ExtensionListAppendHandler setExtListDelegate;
    
    /**
     * Called by the sort-state set delegate's bindTo, which lets that delegate store a SortState
     * into this element.
     */
    private void setSortState(SortState value) {
        sortState = value;
    }

    /**
     * Counterpart of setSortState for the extension list, reached through the extLst set delegate.
     */
    private void setExtList(ExtensionList3 value) {
        extList = value;
    }

    public static abstract class SetAutoFilterDelegate extends Delegate {
        public abstract void apply(AutoFilter autoFilter);
    }

    public abstract static class AddAutoFilterDelegate extends Delegate {
    }

    /**
     * Child element names sit at indexes 0 to 2 and the ref attribute at index 3. readXml and
     * readAttributes switch on these indexes, so reordering the array changes which branch handles
     * which name.
     */
    private static final NameTable AUTO_FILTER_CHILDREN = new NameTable(new String[]{"filterColumn", "sortState", "extLst", "ref"});

    /**
     * Consumes the element from its start tag to its matching end tag. For an empty element such
     * as <autoFilter ref="A1:C9"/>, only the attribute is read and the method returns.
     */
    @Override
    protected void readXml(XmlReader reader) {
        String nodeName = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // After skip() the reader already stands on the next node, so no read() is needed.
        // Node type 15 is an end element, 1 is an element.
        boolean skipRead = false;
        // The loop stops at EOF or on the end element whose local name equals nodeName; end tags
        // of nested children with other names do not stop it.
        while ((skipRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15
                || !StringUtils.equalsNullSafe(reader.getLocalName(), nodeName))) {
            skipRead = false;
            if (reader.getNodeType() == 1) {
                switch (AUTO_FILTER_CHILDREN.indexOf(reader.getLocalName())) {
                    case 0:
                        // Each filterColumn child is parsed by its own constructor and appended,
                        // so repeated columns keep their order.
                        FilterColumnElementData filterColumn = new FilterColumnElementData(reader);
                        this.filterColumns.addItem(filterColumn);
                        break;
                    case 1:
                        this.sortState = new SortState(reader);
                        break;
                    case 2:
                        this.extList = new ExtensionList3(reader);
                        break;
                    default:
                        // Unknown children are skipped whole, with their subtree. This includes an
                        // element named ref, because index 3 has no branch here.
                        reader.skip();
                        skipRead = true;
                        break;
                }
            }
        }
    }

    /**
     * Sets refRange from an attribute named ref and ignores namespace declarations and every other
     * attribute.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean matched = true;
            // First tries the attribute name as written, so a plain ref matches here without the
            // fallback.
            switch (AUTO_FILTER_CHILDREN.indexOf(reader.getName())) {
                case 3:
                    this.refRange = reader.getValue();
                    break;
                default:
                    matched = false;
            }

            // Falls back to the namespace-resolved attribute name.
            if (!matched) {
                switch (AUTO_FILTER_CHILDREN.indexOf(this.resolveQualifiedName(reader))) {
                    case 3:
                        this.refRange = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so readXml's
        // empty-element check and child loop start from the element itself.
        reader.moveToElement();

    }

    /**
     * Builds the element by loading it from a reader positioned on the auto-filter start tag,
     * whose local name readXml uses to find the end.
     */
    public AutoFilter(XmlReader reader) {
        load(reader);
    }

    /**
     * Builds an element without XML input, via resetState.
     */
    public AutoFilter() {
        resetState();
    }

    @Override
    protected void initCollections() {
        this.filterColumns = new GenericList<>();
    }

    /**
     * Each delegate returns a fixed identifier string from getDelegateId; the add variants carry
     * nothing else.
     */
    @Override
    protected void initDelegates() {
        this.addFilterColumnDelegate = new FilterColumnElementData.FilterAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_AutoFilterElementData.AddFilterColumnInternal()";
            }
        };
        this.appendFilterColumnDelegate = new FilterColumnElementData.FilterAppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_AutoFilterElementData.AppendFilterColumnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FilterColumnElementData)";
            }
        };
        this.addSortStateDelegate = new SortState.AddSortConditionDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_AutoFilterElementData.AddSortStateInternal()";
            }
        };
        this.setSortStateDelegate = new SortState.AppendSortConditionDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_AutoFilterElementData.SetSortStateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SortStateElementData)";
            }

            // Binding a SortState through this delegate replaces the current sortState field.
            @Override
            public void bindTo(SortState element) {
                setSortState(element);
            }
        };
        this.addExtListDelegate = new ExtensionList3.ExtensionListAddHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_AutoFilterElementData.AddExtLstInternal()";
            }
        };

        this.setExtListDelegate = new ExtensionList3.ExtensionListAppendHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_AutoFilterElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
            }

            @Override
            public void bindTo(ExtensionList3 element) {
                // Binding an ExtensionList3 through this delegate replaces the current extList
                // field.
                setExtList(element);
            }
        };
    }

    @Override
    protected void initDefaults() {
    }

    /**
     * The start tag uses the caller's prefix and local name, while the children are always written
     * with the fixed ssml prefix.
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        if (this.refRange != null) {
            writer.writeAttributeString("ref", this.refRange);
        }

        // Filter columns are written first and in list order, before sortState and extLst.
        Iterator filterColIter = this.filterColumns.getIterator();

        try {
            while (filterColIter.hasNext()) {
                FilterColumnElementData elem = (FilterColumnElementData) filterColIter.next();
                elem.writeXml("ssml", writer, "filterColumn");
            }
        } finally {
            // The iterator is disposed in finally when it implements Disposable, so it is released
            // even if writing a column throws.
            if (TypeHelper.isInstanceOf(filterColIter, Disposable.class)) {
                ((Disposable) filterColIter).dispose();
            }
        }

        if (this.sortState != null) {
            this.sortState.writeXml("ssml", writer, "sortState");
        }

        if (this.extList != null) {
            this.extList.writeXml("ssml", writer, "extLst");
        }

        writer.writeEndElement();
    }

}
