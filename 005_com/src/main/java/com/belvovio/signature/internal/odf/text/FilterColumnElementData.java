/*
 * Reads and writes a filter column: the colId, hiddenButton and showButton attributes plus at most
 * one child of seven kinds. The child is kept in an ElementWrapper that pairs the element name
 * with the parsed object. Loading parses the attributes, then wraps each recognized child in the
 * class tied to its name and skips the rest. Writing emits colId unconditionally, each flag only
 * when it is off its default, and then the child, found by switching on its stored name.
 * initFilter, reached through filterDelegate, creates an empty child instead and succeeds only
 * while no child is stored.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.thirdparty.office.slides.impl.helpers.NameTable;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlWriter;

// Filter column: holds at most one filter child element and the
// "colId", "hiddenButton" and "showButton" attributes.
public class FilterColumnElementData extends ElementBase {
    // child element names (0..6) followed by attribute names (7..9)
    private static final NameTable childNames = new NameTable(
            "filters",
            "top10",
            "customFilters",
            "dynamicFilter",
            "colorFilter",
            "iconFilter",
            "extLst",
            "colId",
            "hiddenButton",
            "showButton");

    // the single filter child, wrapped together with its element name
    private ElementWrapper filter;

    /**
     * Unsigned 32-bit column id held in a long; writeXml always writes it, 0 included.
     */
    private long colId;
    private boolean hiddenButton;
    private boolean showButton;

    /**
     * Its invoke method routes to initFilter, so creating a child this way follows the same
     * one-child rule and the same name check.
     */
    private ElementWrapper.ElementFactory filterDelegate;

    public FilterColumnElementData() {
        resetState();
    }

    @Override
    protected void initFields() {
        // defaults: hiddenButton false, showButton true
        hiddenButton = false;
        // showButton defaults to true, so a column read without that attribute keeps the button
        // shown and writes nothing for it.
        showButton = true;
    }

    @Override
    protected void initDelegates() {
        filterDelegate = new ElementWrapper.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FilterColumnElementData.AddFilterInternal(System.String)";
            }

            @Override
            public ElementWrapper invoke(String localName) {
                return initFilter(localName);
            }
        };
    }

    @Override
    protected void onInitialized() {

    }

    public FilterColumnElementData(XmlReader reader) {
        load(reader);
    }

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getLocalName();
        // Attributes are parsed first, so <filterColumn colId="3"/> keeps its colId even though an
        // empty element returns at once.
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // after skip() the reader already stands on the next node, so read() is not called then;
        // node type 15 is an end element, 1 is an element
        boolean skipped = false;
        // As in the sibling element classes, the loop reads until the end tag with the same local
        // name, without an extra read after a skip.
        while ((skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15
                || !StringUtils.areEqual(reader.getLocalName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() == 1) {
                // Each recognized child replaces filter, so when two filter children appear, only
                // the last one is kept. No exception is raised here, unlike initFilter.
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        // Each name is paired with exactly one class, and writeXml casts by the
                        // same pairing. Changing a class here without changing the matching cast
                        // below makes the write throw ClassCastException.
                        filter = new ElementWrapper("filters", new FiltersElementData(reader));
                        continue;
                    case 1:
                        filter = new ElementWrapper("top10", new Top10Filter(reader));
                        continue;
                    case 2:
                        filter = new ElementWrapper("customFilters", new CustomFilters(reader));
                        continue;
                    case 3:
                        filter = new ElementWrapper("dynamicFilter", new ColorScaleValue(reader));
                        continue;
                    case 4:
                        filter = new ElementWrapper("colorFilter", new CellStyleRef(reader));
                        continue;
                    case 5:
                        filter = new ElementWrapper("iconFilter", new IconFilterElement(reader));
                        continue;
                    case 6:
                        filter = new ElementWrapper("extLst", new ExtensionList3(reader));
                        continue;
                    default:
                        // Unknown children are skipped with their whole subtree. An element named
                        // colId, hiddenButton or showButton also lands here, because indexes 7..9
                        // have no child case.
                        reader.skip();
                        skipped = true;
                        continue;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {

            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean flag = true;
            switch (childNames.indexOf(reader.getName())) {
                // Attribute names sit at indexes 7..9 of the shared table. A qualified name
                // matching a child name 0..6 falls to default and is retried with the resolved
                // name.
                case 7:
                    // For "5", colId becomes 5; the mask keeps values up to 4294967295
                    // non-negative in the long.
                    colId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 8:
                    hiddenButton = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 9:
                    showButton = XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    flag = false;
                    break;
            }

            // not matched by its plain name: try the resolved attribute name
            if (!flag) {
                switch (childNames.indexOf(resolveAttributeName(reader))) {
                    case 7:
                        colId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        continue;
                    case 8:
                        hiddenButton = XmlConvert.toBoolean(reader.getValue());
                        continue;
                    case 9:
                        showButton = XmlConvert.toBoolean(reader.getValue());
                        continue;
                    default:
                        continue;
                }
            }
        }
        // Returns the reader from the attributes to the element node before readXml checks
        // isEmptyElement.
        reader.moveToElement();
    }


    @Override
    public void writeXml(String namespace, XmlWriter writer, String elementName) {
        writer.writeStartElement(namespace, elementName, null);

        writer.writeAttributeString("colId", XmlConvert.toXmlString(colId));

        // boolean attributes are written only when they differ from their defaults
        if (hiddenButton) {
            // Inside this branch hiddenButton is true, so "1" is always written. Likewise,
            // showButton below can only be written as "0".
            writer.writeAttributeString("hiddenButton", hiddenButton ? "1" : "0");
        }

        if (!showButton) {
            writer.writeAttributeString("showButton", showButton ? "1" : "0");
        }

        if (filter != null) {
            // Dispatches on the stored name to cast the value back to the class it was created
            // with. Each case writes the child under that same name with the ssml namespace
            // argument.
            switch (childNames.indexOf(filter.getName())) {
                case 0:
                    ((FiltersElementData) filter.getValue()).writeXml("ssml", writer, filter.getName());
                    break;

                case 1:
                    ((Top10Filter) filter.getValue()).writeXml("ssml", writer, filter.getName());
                    break;

                case 2:
                    ((CustomFilters) filter.getValue()).writeXml("ssml", writer, filter.getName());
                    break;

                case 3:
                    ((ColorScaleValue) filter.getValue()).writeXml("ssml", writer, filter.getName());
                    break;

                case 4:
                    ((CellStyleRef) filter.getValue()).writeXml("ssml", writer, filter.getName());
                    break;

                case 5:
                    ((IconFilterElement) filter.getValue()).writeXml("ssml", writer, filter.getName());
                    break;

                case 6:
                    ((ExtensionList3) filter.getValue()).writeXml("ssml", writer, filter.getName());
                    break;

                // Names 7..9 never reach this switch, because filter is assigned only in readXml
                // and initFilter, and both store names 0..6.
                default:
                    break;
            }
        }

        writer.writeEndElement();
    }


    /**
     * Creates an empty child of the kind named by localName, stores it and returns its wrapper.
     * Example: initFilter("top10") stores a new Top10Filter, and a second call then throws "Filter
     * already is initialized.". initFilter("colId") throws "Wrong element: colId", since its index
     * 7 has no case.
     */
    private ElementWrapper initFilter(String localName) {
        if (filter != null) {
            throw new BaseException("Filter already is initialized.");
        }

        switch (childNames.indexOf(localName)) {
            case 0:
                filter = new ElementWrapper("filters", new FiltersElementData());
                break;
            case 1:
                filter = new ElementWrapper("top10", new Top10Filter());
                break;
            case 2:
                filter = new ElementWrapper("customFilters", new CustomFilters());
                break;
            case 3:
                filter = new ElementWrapper("dynamicFilter", new ColorScaleValue());
                break;
            case 4:
                filter = new ElementWrapper("colorFilter", new CellStyleRef());
                break;
            case 5:
                filter = new ElementWrapper("iconFilter", new IconFilterElement());
                break;
            case 6:
                filter = new ElementWrapper("extLst", new ExtensionList3());
                break;
            default:
                throw new BaseException(StringUtils.concat("Wrong element: ", localName));
        }

        return filter;
    }

    public abstract static class FilterAddDelegate extends Delegate {
    }

    public abstract static class AppendFilterColumnDelegate extends Delegate {
    }
}
