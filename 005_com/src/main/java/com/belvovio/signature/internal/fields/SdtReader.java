/*
 * Reads one structured document tag ("sdt") element from a WordprocessingML reader into a
 * StructuredDocumentTag node and adds that node to the writer's tree. readSdt creates and
 * registers the node, then walks the element's children. Its properties go to readSdtProperties,
 * its end properties to readSdtEndProperties, and its content to one of four content readers,
 * chosen by the kind number given to the constructor. Child and attribute names are matched by
 * their position in the ELEMENT_NAMES table, so every case number in the switches is an index into
 * that list. Several properties also switch on strict dimensions in the CompatibilityOptions that
 * the writer returns from getFieldFactory.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class SdtReader {

    /**
     * Passed on to the shape and picture content readers (kinds 3 and 4); it stays null when the
     * two-argument constructor is used.
     */
    private AttributeMap parentStyle;
    private ContentElementHandler2 handler;
    /**
     * Chooses how sdtContent and unrecognised children are read: 1 uses the handler, 2 the part
     * factory, 3 the shape-run reader and 4 the picture reader; any other value makes sdtContent
     * throw.
     */
    private int sdtKind;
    /**
     * The order of this list is a contract, because every switch in this class matches on the
     * index that indexOf returns, for example 0 for sdtContent, 39 for checked and 57 for docPart;
     * inserting or reordering a name shifts every later case.
     */
    private static final ElementNameTable ELEMENT_NAMES = new ElementNameTable("sdtContent", "sdtPr", "sdtEndPr", "rPr", "alias", "bibliography", "citation", "comboBox", "dataBinding", "date", "docPartList", "docPartObj", "dropDownList", "equation", "group", "id", "label", "lock", "picture", "placeholder", "richText", "showingPlcHdr", "tabIndex", "tag", "temporary", "text", "repeatingSection", "repeatingSectionItem", "color", "appearance", "webExtensionCreated", "webExtensionLinked", "entityPicker", "val", "themeColor", "themeShade", "themeTint", "sectionTitle", "doNotAllowInsertDeleteSection", "checked", "checkedState", "uncheckedState", "lastValue", "listItem", "displayText", "value", "prefixMappings", "storeItemID", "xpath", "fullDate", "calendar", "dateFormat", "lid", "storeMappedDataAs", "docPartCategory", "docPartGallery", "docPartUnique", "docPart");

    SdtReader(ContentElementHandler2 handler, int sdtKind)
    {
        this(handler, sdtKind, null);
    }

    SdtReader(ContentElementHandler2 handler, int sdtKind, AttributeMap parentStyle)
    {
        this.handler = handler;
        this.sdtKind = sdtKind;
        this.parentStyle = parentStyle;
    }

    /**
     * The node is added to the writer before any child is read, so content read afterwards is
     * placed under it; finishNode at the end closes it against the reader's current container.
     */
    final void readSdt(AbstractNodeWriter writer) throws java.lang.Exception {
        StructuredDocumentTag sdt = new StructuredDocumentTag(writer.getStyles(), sdtKind);
        writer.addNode(sdt);
        // A pending context state is attached to the new tag: type 1 makes it the tag's last item,
        // and any other type makes it the first item.
        if (writer.getContextState() != null) {
            TypedAttribute contextState = writer.getContextState();
            ListLinkable linkable = sdt;
            if (contextState.getType() == 1) {
                linkable.setLastItem(contextState);
            } else {
                linkable.setFirstItem(contextState);
            }
        }
        WmlElementReader reader = writer.getSettings();
        while (reader.isAtElement("sdt")) {
            switch (SdtReader.ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                case 0:// sdtContent
                {
                    AbstractNodeWriter writer1 = writer;
                    SdtReader self = this;
                    // For kinds 1 and 2 the content is read with the same readers that the default
                    // branch below uses for unknown children, so the content and surrounding
                    // elements of such a tag pass through one path.
                    switch (sdtKind) {
                        case 1:
                            self.handler.readChildren(writer1);
                            continue;
                        case 2:
                            DocumentServices.getPartFactory().readChildren(writer1);
                            continue;
                        case 3:
                            ElementCloser.readShapeRun(writer1, self.parentStyle);
                            continue;
                        case 4:
                            PictureShape.readPicture(writer1, self.parentStyle);
                            continue;
                        // A kind outside 1 to 4 is only detected here, when the tag actually has
                        // content, and not in the constructor.
                        default:
                            throw new IllegalStateException("Please report exception.");
                    }
                }
                case 1: // sdtPr
                    readSdtProperties(writer, sdt);
                    continue;
                case 2: // sdtEndPr
                    readSdtEndProperties(writer, sdt, reader);
                    continue;
                // Kind 2 hands any other child to the part factory and kind 1 to the handler; for
                // other kinds no reader is called on it.
                default:
                    if (sdtKind == 2) {
                        DocumentServices.getPartFactory().readElement(writer);
                        continue;
                    }
                    if (sdtKind == 1) {
                        handler.readElement(writer);
                    }
                    continue;
            }
        }
        writer.finishNode(sdt, reader.getCurrentContainer());
    }

    /**
     * Only run properties (rPr) are kept from sdtEndPr, and they go to the tag's sibling nodes,
     * while the run properties inside sdtPr go to its content nodes; every other child is skipped.
     */
    private static void readSdtEndProperties(AbstractNodeWriter writer, StructuredDocumentTag sdt, WmlElementReader reader) throws java.lang.Exception {
        while (reader.isAtElement("sdtEndPr")) {
            switch (SdtReader.ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                case 3: // rPr
                    DocumentServices.getRegistry().readNodes(writer, sdt.getSiblingNodes());
                    continue;
                default:
                    reader.skipElement();
                    continue;
            }
        }
    }

    /**
     * Fills the tag from its sdtPr children: most of them set a single value or add one typed
     * property object, and the type of the tag follows from which of those objects are added. A
     * default text property is added at the end if none sets a type.
     */
    private static void readSdtProperties(AbstractNodeWriter writer, StructuredDocumentTag sdt) throws java.lang.Exception {
        WmlElementReader reader = writer.getSettings();
        CompatibilityOptions compat = writer.getFieldFactory();
        //read sdt properties.
        while (reader.isAtElement("sdtPr")) {
            // A checkbox is recognised by namespace as well as local name, and the namespace is
            // looked up with a flag that is true when the compliance level is 2, so the same name
            // from another namespace does not reach this branch.
            if (StringHelper.equals(reader.getNamespaceURI(), WordNamespaces.namespaceAt(20, compat.getCompliance() == 2)) && "checkbox".equals(reader.getLocalName())) {
                StrokeState state = new StrokeState();
                //enable strict dimensions.
                compat.setStrictDimensions(true);
                sdt.addProperty(state);
                StrokeState state1 = state;
                AbstractNodeWriter writer1 = writer;
                WmlElementReader reader1 = writer.getSettings();
                while (reader1.isAtElement("checkbox")) {
                    switch (SdtReader.ELEMENT_NAMES.indexOf(reader1.getLocalName())) {
                        case 39: // checked
                            // Any non-zero value counts as checked, so "1" and "2" both give true
                            // and "0" gives false.
                            state1.setChecked(reader1.readIntAttribute() != 0);
                            continue;
                        case 40: // checkedState
                        case 41: // uncheckedState
                        {
                            String font = reader1.getAttributeValue("font", "");
                            WmlElementReader reader2 = reader1;
                            // The symbol code is read as hexadecimal from "val" and the font
                            // defaults to an empty string when the attribute is absent.
                            int code = NumberFormatter.parseHex(reader1.getAttributeValue("val", null));
                            // Both state elements share one parser; the local name decides the
                            // target, with checkedState going to setLineStart and uncheckedState
                            // to setLineEnd.
                            if ("checkedState".equals(reader1.getLocalName())) {
                                state1.setLineStart(new CheckBoxSymbol(font, code));
                                continue;
                            }
                            state1.setLineEnd(new CheckBoxSymbol(font, code));
                            continue;
                        }
                        default:
                            reader1.skipElement();
                            continue;
                    }
                }
            }
            switch (SdtReader.ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                case 3: // rPr
                    // Run properties inside sdtPr are read into the tag's content nodes.
                    DocumentServices.getRegistry().readNodes(writer, sdt.getContentNodes());
                    continue;
                case 4: // alias
                {
                    WmlElementReader reader1 = reader;
                    sdt.setTitle(reader.getAttributeValue("val", null));
                    continue;
                }
                case 5: // bibliography
                    sdt.addProperty(new ValueSegment());
                    continue;
                case 6: // citation
                    sdt.addProperty(new PictureSdtProperties());
                    continue;
                // The combo box and the drop-down list further down add different property objects
                // but read their list items and last value through the same readDataBinding.
                case 7: // comboBox
                {
                    ComboBoxSdtProperties combo = new ComboBoxSdtProperties();
                    sdt.addProperty(combo);
                    readDataBinding(writer, combo);
                    continue;
                }
                case 8: // dataBinding
                {
                    // The namespace is taken before the attribute loop because nextAttribute moves
                    // the reader onto the attributes, after which the element's own namespace is
                    // no longer the current one.
                    String namespaceURI = reader.getNamespaceURI();
                    StructuredDocumentTag sdt1 = sdt;
                    AbstractNodeWriter writer1 = writer;
                    WmlElementReader reader1 = writer.getSettings();
                    CompatibilityOptions compat1 = writer1.getFieldFactory();
                    String prefixMappings = "";
                    String storeItemId = "";
                    String xpath = "";
                    // Unmatched attributes are ignored, and each of the three values keeps its
                    // empty default when absent.
                    while (reader1.nextAttribute()) {
                        switch (SdtReader.ELEMENT_NAMES.indexOf(reader1.getLocalName())) {
                            case 46: // prefixMappings
                                prefixMappings = reader1.getValue();
                                continue;
                            case 47: // storeItemID
                                storeItemId = reader1.getValue();
                                continue;
                            case 48: // xpath
                                xpath = reader1.getValue();
                                continue;
                        }
                    }
                    //set strict dimensions compat.
                    if (StringHelper.equals(namespaceURI, WordNamespaces.namespaceAt(21, compat1.getCompliance() == 2))) {
                        // Strict dimensions are switched on only when the binding comes from the
                        // namespace at table position 21, not for every dataBinding.
                        compat1.setStrictDimensions(true);
                    }
                    //is xpath not empty.
                    if (StringHelper2.isNotEmpty(xpath)) {
                        // A binding without an xpath is dropped entirely, whatever store item id
                        // or prefix mappings it has.
                        sdt1.getXPathBinding().setMapping(storeItemId, xpath, StringHelper2.isNotEmpty(prefixMappings) ? prefixMappings : "");
                    }
                    continue;
                }
                case 9: // date
                {
                    StructuredDocumentTag sdt1 = sdt;
                    AbstractNodeWriter writer1 = writer;
                    WmlElementReader reader1 = writer.getSettings();
                    DateSdtProperties date = new DateSdtProperties();
                    sdt1.addProperty(date);
                    // The fullDate attribute is read before moving to content because the child
                    // loop below reads calendar, format, locale and storage format from child
                    // elements.
                    while (reader1.nextAttribute()) {
                        switch (SdtReader.ELEMENT_NAMES.indexOf(reader1.getLocalName())) {
                            case 49: // fullDate
                                date.setDateValue(NumberFormatter.parseDateValue(reader1.getValue()));
                                continue;
                        }
                    }
                    // The name of the date element is captured once, so the loop reads children
                    // until that element ends.
                    reader1.moveToContent();
                    String localName = reader1.getLocalName();
                    while (reader1.isAtElement(localName)) {
                        switch (SdtReader.ELEMENT_NAMES.indexOf(reader1.getLocalName())) {
                            case 50: // calendar
                            {
                                WmlElementReader reader2 = reader1;
                                date.setCalendarType(Base64Encoder.parseCalendarType(reader1.getAttributeValue("val", null)));
                                continue;
                            }
                            case 51: // dateFormat
                            {
                                WmlElementReader reader2 = reader1;
                                date.setDateFormat(reader1.getAttributeValue("val", null));
                                continue;
                            }
                            case 52: // lid
                            {
                                WmlElementReader reader2 = reader1;
                                date.setLocale(LocaleHelper.parseLocaleId(reader1.getAttributeValue("val", null), true));
                                continue;
                            }
                            case 53: // storeMappedDataAs
                            {
                                WmlElementReader reader2 = reader1;
                                date.setDateStorageFormat(Base64Encoder.parseStorageFormat(reader1.getAttributeValue("val", null)));
                                continue;
                            }
                            default:
                                reader1.skipElement();
                                continue;
                        }
                    }
                    // The flag is cleared after the setters above, so a freshly loaded date does
                    // not stay marked as changed.
                    date.setChanged(false);
                    continue;
                }
                case 10: // docPartList
                {
                    ScalarSegment scalar = new ScalarSegment();
                    sdt.addProperty(scalar);
                    // docPartList and docPartObj add different property objects but read the same
                    // category, gallery and unique children through readField.
                    readField(writer, scalar);
                    continue;
                }
                case 11: // docPartObj
                {
                    BuildingBlockTypeProperties blockType = new BuildingBlockTypeProperties();
                    sdt.addProperty(blockType);
                    readField(writer, blockType);
                    continue;
                }
                case 12: // dropDownList
                {
                    TypeFourNode four = new TypeFourNode();
                    sdt.addProperty(four);
                    readDataBinding(writer, four);
                    continue;
                }
                case 13: // equation
                    sdt.addProperty(new TypeThreeNode());
                    continue;
                case 14: // group
                    sdt.addProperty(new TypeNineNode());
                    continue;
                case 15: // id
                    sdt.setId(reader.readIntAttribute());
                    continue;
                case 16: // label
                    sdt.setTabOrder(reader.readIntAttribute());
                    continue;
                case 17: // lock
                {
                    StructuredDocumentTag sdt1 = sdt;
                    WmlElementReader reader1 = reader;
                    WmlElementReader reader2 = reader;
                    // The parsed lock type maps onto two flags: 2 sets both, 3 sets only the
                    // content-control lock, 1 sets only the contents lock, and any other value
                    // clears both.
                    int lockType = Base64Encoder.parseLockType(reader.getAttributeValue("val", null));
                    sdt1.setLockContentControl(lockType == 3 || lockType == 2);
                    sdt1.setLockContents(lockType == 1 || lockType == 2);
                    continue;
                }
                case 18: // picture
                    sdt.addProperty(new TypeTenNode());
                    continue;
                case 19: // placeholder
                {
                    StructuredDocumentTag sdt1 = sdt;
                    AbstractNodeWriter writer1 = writer;
                    WmlElementReader reader1 = writer.getSettings();
                    // Only the docPart child of placeholder is kept, as the placeholder name;
                    // other children are skipped.
                    while (reader1.isAtElement("placeholder")) {
                        switch (SdtReader.ELEMENT_NAMES.indexOf(reader1.getLocalName())) {
                            case 57: // docPart
                            {
                                WmlElementReader reader2 = reader1;
                                sdt1.setPlaceholderNameInternal(reader1.getAttributeValue("val", null));
                                continue;
                            }
                            default:
                                reader1.skipElement();
                                continue;
                        }
                    }
                    continue;
                }
                case 20: // richText
                    // richText and text share one reader and differ only in the initial multi-line
                    // flag, true here and false for text.
                    readTextProperties(writer, sdt, true);
                    continue;
                case 21: // showingPlcHdr
                    sdt.isShowingPlaceholderText(reader.readBoolAttribute());
                    continue;
                case 22: // tabIndex
                    sdt.setTabIndex(reader.readIntAttribute());
                    continue;
                case 23: // tag
                {
                    WmlElementReader reader1 = reader;
                    String tag;
                    // An empty or missing tag value leaves the tag's existing value unchanged.
                    if (StringHelper2.isNotEmpty(tag = reader.getAttributeValue("val", null))) {
                        sdt.setTag(tag);
                    }
                    continue;
                }
                case 24: // temporary
                    sdt.isTemporary(reader.readBoolAttribute());
                    continue;
                case 25: // text
                    readTextProperties(writer, sdt, false);
                    continue;
                case 26: // repeatingSection
                {
                    StructuredDocumentTag sdt1 = sdt;
                    AbstractNodeWriter writer1 = writer;
                    // The repeating-section property is added only after its children have been
                    // read, so it is attached with its title and insert/delete flag already set.
                    writer.getFieldFactory().setStrictDimensions(true);
                    WmlElementReader reader1 = writer1.getSettings();
                    RepeatingSectionProperties repeating = new RepeatingSectionProperties();
                    while (reader1.isAtElement("repeatingSection")) {
                        switch (SdtReader.ELEMENT_NAMES.indexOf(reader1.getLocalName())) {
                            case 37: // sectionTitle
                            {
                                WmlElementReader reader2 = reader1;
                                repeating.setNoteKindValue(reader1.getAttributeValue("val", null));
                                continue;
                            }
                            case 38: // doNotAllowInsertDeleteSection
                                repeating.setAllowed(reader1.readBoolAttribute());
                                continue;
                            default:
                                reader1.skipElement();
                                continue;
                        }
                    }
                    sdt1.addProperty(repeating);
                    continue;
                }
                // A repeating-section item adds no property object; it turns on strict dimensions
                // and sets the tag's flag to true.
                case 27: // repeatingSectionItem
                    compat.setStrictDimensions(true);
                    sdt.setFullDateFlag(true);
                    continue;
                case 28: // color
                {
                    StructuredDocumentTag sdt1 = sdt;
                    AbstractNodeWriter writer1 = writer;
                    writer.getFieldFactory().setStrictDimensions(true);
                    WmlElementReader reader1 = writer1.getSettings();
                    // The color value is parsed, while the three theme attributes are stored as
                    // raw strings; any attribute that is absent leaves its field untouched.
                    while (reader1.nextAttribute()) {
                        switch (SdtReader.ELEMENT_NAMES.indexOf(reader1.getLocalName())) {
                            case 33: // val
                                sdt1.setColorValue(ValueConverter.parseColor(reader1.getValue()));
                                continue;
                            case 34: // themeColor
                                sdt1.setStringI(reader1.getValue());
                                continue;
                            case 35: // themeShade
                                sdt1.setStringJ(reader1.getValue());
                                continue;
                            case 36: // themeTint
                                sdt1.setStringK(reader1.getValue());
                                continue;
                        }
                    }
                    continue;
                }
                case 29: // appearance
                {
                    compat.setStrictDimensions(true);
                    WmlElementReader reader1 = reader;
                    sdt.setIntY(Base64Encoder.parseIntValue(reader.getAttributeValue("val", null)));
                    continue;
                }
                case 30: // webExtensionCreated
                    compat.setStrictDimensions(true);
                    // A true webExtensionCreated stores 1 and a true webExtensionLinked stores 2;
                    // if both are true, the one read later wins, and a false value leaves the
                    // field unchanged.
                    if (reader.readBoolAttribute()) {
                        sdt.setIntZ(1);
                    }
                    continue;
                case 31: // webExtensionLinked
                    compat.setStrictDimensions(true);
                    if (reader.readBoolAttribute()) {
                        sdt.setIntZ(2);
                    }
                    continue;
                case 32: // entityPicker
                    compat.setStrictDimensions(true);
                    sdt.addProperty(new TypeFifteenNode());
                    continue;
                // Unknown property elements are skipped so that the loop can move on to the next
                // sibling.
                default: {
                    reader.skipElement();
                }
            }
        }
        // When no property chose a type, the type still reads 0, and a multi-line text property is
        // added as the default.
        if (sdt.getSdtType() == 0) {
            sdt.addProperty(new TextContent(true));
        }
    }

    /**
     * Reads list items and the last selected value for combo boxes and drop-down lists into the
     * given node's item collection.
     */
    private static void readDataBinding(AbstractNodeWriter writer, PropertiesNode paragraph) {
        WmlElementReader reader = writer.getSettings();
        // lastValue is an attribute of the list element itself, so it has to be read before the
        // reader moves to the element's child items.
        String lastValue = "";
        while (reader.nextAttribute()) {
            switch (SdtReader.ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                case 42: // lastValue
                    lastValue = reader.getValue();
                    continue;
            }
        }
        reader.moveToContent();
        String localName = reader.getLocalName();
        while (reader.isAtElement(localName)) {
            switch (SdtReader.ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                case 43: // listItem
                {
                    PropertiesNode properties = paragraph;
                    AbstractNodeWriter writer1 = writer;
                    WmlElementReader reader1 = writer.getSettings();
                    String displayText = "";
                    String value = "";
                    while (reader1.nextAttribute()) {
                        switch (SdtReader.ELEMENT_NAMES.indexOf(reader1.getLocalName())) {
                            case 44: // displayText
                                displayText = reader1.getValue();
                                continue;
                            case 45: // value
                                value = reader1.getValue();
                                continue;
                        }
                    }
                    // Items with an empty value are dropped, while an empty display text is kept
                    // as "".
                    if (StringHelper2.isNotEmpty(value)) {
                        properties.getProperties().add(new ListItem(displayText, value));
                        continue;
                    } else {
                        continue;
                    }
                }
                default:
                    reader.skipElement();
                    continue;
            }
        }
        // The bound name is always set, even to "". Only a non-empty last value that equals an
        // item's value also selects that item; for example, lastValue "B" with items "A" and "B"
        // gives index 1 and selects the second item, while "C" selects none.
        paragraph.getProperties().setBoundName(lastValue);
        if (StringHelper2.isNotEmpty(lastValue)) {
            ListItemCollection items = paragraph.getProperties();
            int index;
            if ((index = items.indexOfValue(lastValue)) >= 0) {
                items.setLastValue(items.getItem(index));
            }
        }
    }

    /**
     * Reads the category, gallery and unique children of the current element into building-block
     * properties; the gallery value is stored through setName.
     */
    private static void readField(AbstractNodeWriter writer, BuildingBlockProperties props) {
        WmlElementReader reader;
        String localName = (reader = writer.getSettings()).getLocalName();
        while (reader.isAtElement(localName)) {
            switch (SdtReader.ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                case 54:// docPartCategory
                {
                    WmlElementReader reader1 = reader;
                    props.setBuildingBlockCategory(reader.getAttributeValue("val", null));
                    continue;
                }
                case 55:// docPartGallery
                {
                    WmlElementReader reader1 = reader;
                    props.setName(reader.getAttributeValue("val", null));
                    continue;
                }
                case 56: // docPartUnique
                    props.setUnique(reader.readBoolAttribute());
                    continue;
                // Other children are skipped so that the loop advances to the next sibling.
                default:
                    reader.skipElement();
            }
        }
    }

    /**
     * Adds a text property whose multi-line flag starts from the caller's value; a multiLine
     * attribute on the element overrides it.
     */
    private static void readTextProperties(AbstractNodeWriter writer, StructuredDocumentTag sdt, boolean multiLine) {
        TextContent textContent = new TextContent(multiLine);
        sdt.addProperty(textContent);
        WmlElementReader reader = writer.getSettings();
        while (reader.nextAttribute()) {
            if ("multiLine".equals(reader.getLocalName())) {
                textContent.setMultiLine(reader.readBoolValue());
            }
        }
    }
}
