/*
 * Reads and writes a document metadata element made of nineteen known kinds of child entry plus
 * any unrecognised child elements. readXml looks up each child element's name in metaNames and
 * stores each known child as a NamedChoice, a pair of name and typed value. The value is a string,
 * a DateTime, an unsigned count held in a long, a TimeSpan or a nested element object. Every other
 * child becomes a ShapeStyle2 in extraElements. writeXml walks metaItems through the same table to
 * choose a "dc" or "meta" prefix and a serialisation for each value, then writes extraElements
 * after them. The table index is the shared key between readXml, writeXml and addItemByName, so
 * all three switches must keep the same numbering.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

public class DocumentMetaElement2 extends ShapeElementBase {
    /**
     * Known entries, kept in the order they were read or added. Each value's runtime type depends
     * on its name, and writeXml casts by that name, so a pair whose value type does not match its
     * name fails only when it is written.
     */
    private com.belvovio.signature.internal.common.office.slides.collections.Generic.GenericList<NamedChoice> metaItems;
    /**
     * Child elements whose names metaNames does not match, kept in arrival order and always
     * written after every known entry.
     */
    private com.belvovio.signature.internal.common.office.slides.collections.Generic.GenericList<ShapeStyle2> extraElements;
    /**
     * Factory delegate whose createPosition builds an empty entry for a given name through
     * addItemByName.
     */
    private NamedChoice.CreatorDelegate itemFactory;
    /**
     * Delegate object that only reports a fixed identifier string; it builds nothing itself.
     */
    private RootNamespaces.Callback anyElementFactory;
    /**
     * Delegate object that, like anyElementFactory, only reports a fixed identifier string.
     */
    private ShapeStyle2.Options appendElementFactory;
    /**
     * Index order here, from 0 for generator to 18 for user-defined, is what every switch in this
     * class dispatches on; inserting or reordering a name shifts the meaning of every case.
     */
    private static final com.belvovio.signature.internal.common.office.slides.impl.util.NameTable metaNames =
            new com.belvovio.signature.internal.common.office.slides.impl.util.NameTable("generator", "title", "description", "subject",
                    "keyword", "initial-creator", "creator", "printed-by", "creation-date", "date", "print-date", "template", "auto-reload",
                    "hyperlink-behaviour", "language", "editing-cycles", "editing-duration", "document-statistic", "user-defined");

    @Override
    protected void readXml(com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader reader) {
        // The element's own name is captured first so that the loop can stop at the type 15 node
        // that carries this same name.
        String localName = reader.getName();
        this.readAttributes(reader);
        // An empty element has no children, so both lists stay as they are.
        if (reader.isEmptyElement()) {
            return;
        }
        boolean skipped = false;
        // Unknown elements are kept as extra elements, so nothing is skipped here.
        while ((skipped && !reader.isAtEnd()) || (reader.read())) {
            skipped = false;
            // The loop ends only at a type 15 node whose name equals this element's own name; any
            // other node that is not of type 1 is passed over without effect.
            if (reader.getNodeType() == 15 &&
                    com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils.equalsNullSafe(reader.getName(), localName))
                break;
            if (reader.getNodeType() != 1)
                continue;
            // The table index decides how the child's content is parsed; a name the table does not
            // match falls through to default.
            switch (this.metaNames.indexOf(reader.getName())) {
                case 0: {
                    // For a text-valued entry the reader first advances one node with read(), then
                    // readString() takes the value; every string-valued case below repeats these
                    // two steps.
                    reader.read();
                    java.lang.String value = reader.readString();
                    NamedChoice item = (NamedChoice) new NamedChoice("generator", value);
                    metaItems.addItem(item);
                    // continue returns to the loop condition, and because skipped is never set to
                    // true in this class, read() is always called to move on.
                    continue;
                }
                case 1: {
                    reader.read();
                    java.lang.String value = reader.readString();
                    NamedChoice item = (NamedChoice) new NamedChoice("title", value);
                    metaItems.addItem(item);
                    continue;
                }
                case 2: {
                    reader.read();
                    java.lang.String value = reader.readString();
                    NamedChoice item = (NamedChoice) new NamedChoice("description", value);
                    metaItems.addItem(item);
                    continue;
                }
                case 3: {
                    reader.read();
                    java.lang.String value = reader.readString();
                    NamedChoice item = (NamedChoice) new NamedChoice("subject", value);
                    metaItems.addItem(item);
                    continue;
                }
                case 4: {
                    reader.read();
                    java.lang.String value = reader.readString();
                    NamedChoice item = (NamedChoice) new NamedChoice("keyword", value);
                    metaItems.addItem(item);
                    continue;
                }
                case 5: {
                    reader.read();
                    java.lang.String value = reader.readString();
                    NamedChoice item = (NamedChoice) new NamedChoice("initial-creator", value);
                    metaItems.addItem(item);
                    continue;
                }
                case 6: {
                    reader.read();
                    java.lang.String value = reader.readString();
                    NamedChoice item = (NamedChoice) new NamedChoice("creator", value);
                    metaItems.addItem(item);
                    continue;
                }
                case 7: {
                    reader.read();
                    java.lang.String value = reader.readString();
                    NamedChoice item = (NamedChoice) new NamedChoice("printed-by", value);
                    metaItems.addItem(item);
                    continue;
                }
                case 8: {
                    reader.read();
                    // creation-date text is parsed exactly with the invariant culture and style
                    // flags 16, so the stored value is a DateTime rather than the raw string.
                    com.belvovio.signature.internal.common.office.slides.ms.System.DateTime value = com.belvovio.signature.internal.common.office.slides.ms.System.DateTime
                            .parseExact(reader.readString(),
                                    com.belvovio.signature.internal.text.collation.Culture.getInvariantCulture(),
                                    16).toDateTime();
                    NamedChoice item = (NamedChoice) new NamedChoice("creation-date", value.toDateTime());
                    metaItems.addItem(item);
                    continue;
                }
                case 9: {
                    reader.read();
                    java.lang.String value = reader.readString();
                    // date keeps the raw string, unlike creation-date and print-date, and is
                    // written back exactly as read.
                    NamedChoice item = (NamedChoice) new NamedChoice("date", value);
                    metaItems.addItem(item);
                    continue;
                }
                case 10: {
                    reader.read();
                    // print-date is parsed the same way as creation-date and stored as a DateTime.
                    com.belvovio.signature.internal.common.office.slides.ms.System.DateTime value = com.belvovio.signature.internal.common.office.slides.ms.System.DateTime
                            .parseExact(reader.readString(),
                                    com.belvovio.signature.internal.text.collation.Culture.getInvariantCulture(),
                                    16).toDateTime();
                    NamedChoice item = (NamedChoice) new NamedChoice("print-date", value.toDateTime());
                    metaItems.addItem(item);
                    continue;
                }
                case 11: {
                    // Structured children are given the reader while it is still on the child
                    // element, with no read() beforehand, so that each constructor starts reading
                    // from the child itself.
                    TemplateElement value = (TemplateElement) new TemplateElement(reader);
                    NamedChoice item = (NamedChoice) new NamedChoice("template", value);
                    metaItems.addItem(item);
                    continue;
                }
                case 12: {
                    LinkDelayAttributes value = (LinkDelayAttributes) new LinkDelayAttributes(reader);
                    NamedChoice item = (NamedChoice) new NamedChoice("auto-reload", value);
                    metaItems.addItem(item);
                    continue;
                }
                case 13: {
                    TargetFrameAttributes value = (TargetFrameAttributes) new TargetFrameAttributes(reader);
                    NamedChoice item = (NamedChoice) new NamedChoice("hyperlink-behaviour", value);
                    metaItems.addItem(item);
                    continue;
                }
                case 14: {
                    reader.read();
                    java.lang.String value = reader.readString();
                    NamedChoice item = (NamedChoice) new NamedChoice("language", value);
                    metaItems.addItem(item);
                    continue;
                }
                case 15: {
                    reader.read();
                    // The toUInt32 result is widened and masked with 0xffffffffL so that the
                    // stored long is never negative; for example, a result of int -1 becomes
                    // 4294967295.
                    long value = (long)
                            com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlConvert
                                    .toUInt32(reader.readString()) & 0xffffffffL;
                    NamedChoice item = (NamedChoice) new NamedChoice("editing-cycles", value);
                    metaItems.addItem(item);
                    continue;
                }
                case 16: {
                    reader.read();
                    // parseDuration turns the text into a duration, which is stored as a TimeSpan.
                    com.belvovio.signature.internal.common.office.slides.ms.System.TimeSpan value =
                            parseDuration(reader.readString()).toTimeSpan();
                    NamedChoice item = (NamedChoice) new NamedChoice("editing-duration", value.toTimeSpan());
                    metaItems.addItem(item);
                    continue;
                }
                case 17: {
                    StatisticsCountAttributes value = (StatisticsCountAttributes) new StatisticsCountAttributes(reader);
                    NamedChoice item = (NamedChoice) new NamedChoice("document-statistic", value);
                    metaItems.addItem(item);
                    continue;
                }
                case 18: {
                    UserDefinedElement value = (UserDefinedElement) new UserDefinedElement(reader);
                    NamedChoice item = (NamedChoice) new NamedChoice("user-defined", value);
                    metaItems.addItem(item);
                    continue;
                }
                default: {
                    // Any unmatched element is handed to a ShapeStyle2 and kept rather than
                    // skipped, so writeXml can emit it again after the known entries.
                    ShapeStyle2 item = (ShapeStyle2) new ShapeStyle2(reader);
                    extraElements.addItem(item);
                    continue;
                }
            }
        }
    }

    /**
     * This element reads no attributes of its own.
     */
    private void readAttributes(com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader reader) {
    }

    public DocumentMetaElement2(com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader reader) {
        // Builds the element from the reader's current element through readFrom.
        this.readFrom(reader);
    }

    public DocumentMetaElement2() {
        // Builds an empty element through resetState.
        this.resetState();
    }

    @Override
    protected void initFields() {
        // Both lists must exist before readXml, addItem or addItemByName runs, because those
        // methods append without checking for null.
        metaItems = new com.belvovio.signature.internal.common.office.slides.collections.Generic.GenericList<>();
        extraElements = new com.belvovio.signature.internal.common.office.slides.collections.Generic.GenericList<>();
    }

    @Override
    protected void initDelegates() {
        // createPosition passes the requested name straight to addItemByName, so an unknown name
        // throws there.
        itemFactory = (NamedChoice.CreatorDelegate)
                new NamedChoice.CreatorDelegate() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OfficeMetaContentElementData.AddStrictElementInternal(System.String)";
                    }

                    @Override
                    public NamedChoice createPosition(String index) {
                        return DocumentMetaElement2.this.addItemByName(index);
                    }
                };
        anyElementFactory = (RootNamespaces.Callback)
                new RootNamespaces.Callback() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OfficeMetaContentElementData.AddAnyElementInternal()";
                    }
                };
        appendElementFactory = (ShapeStyle2.Options)
                new ShapeStyle2.Options() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OfficeMetaContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
                    }
                };
    }

    /**
     * No child is required; the element is complete even when both lists are empty.
     */
    @Override
    protected void initRequiredChildren() {
    }

    @Override
    public void writeXml(java.lang.String prefix, com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter writer, java.lang.String localName) {
        // All known entries are written first, in list order, followed by the extra elements, all
        // inside one start and end pair.
        writer.writeStartElement(prefix, localName, null);
        Iterator iterator = metaItems.iterator();
        try {
            while (iterator.hasNext()) {
                NamedChoice item = (NamedChoice) iterator.next();
                // The name picks the prefix: dc for title, description, subject, creator, date and
                // language, and meta for the rest. A name not in metaNames matches no case and is
                // left out of the output.
                switch (this.metaNames.indexOf(item.getName())) {
                    case 0:
                        // String-valued entries are cast directly, so a value of any other type
                        // throws ClassCastException here.
                        this.writeText("meta", writer, "generator", (java.lang.String) item.getValue(), false);
                        continue;
                    case 1:
                        this.writeText("dc", writer, "title", (java.lang.String) item.getValue(), false);
                        continue;
                    case 2:
                        this.writeText("dc", writer, "description", (java.lang.String) item.getValue(), false);
                        continue;
                    case 3:
                        this.writeText("dc", writer, "subject", (java.lang.String) item.getValue(), false);
                        continue;
                    case 4:
                        this.writeText("meta", writer, "keyword", (java.lang.String) item.getValue(), false);
                        continue;
                    case 5:
                        this.writeText("meta", writer, "initial-creator", (java.lang.String) item.getValue(), false);
                        continue;
                    case 6:
                        this.writeText("dc", writer, "creator", (java.lang.String) item.getValue(), false);
                        continue;
                    case 7:
                        this.writeText("meta", writer, "printed-by", (java.lang.String) item.getValue(), false);
                        continue;
                    case 8:
                        // The DateTime is formatted with the pattern
                        // "yyyy-MM-ddTHH:mm:ss.fffffffK", which has seven fractional-second
                        // digits, and is then written as text.
                        java.lang.String creationDate = com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlConvert
                                .formatDateTime(com.belvovio.signature.internal.common.office.slides.impl.util.TypeHelper.cast(item.getValue(),
                                                com.belvovio.signature.internal.common.office.slides.ms.System.DateTime.class)
                                                .toDateTime(),
                                        "yyyy-MM-ddTHH:mm:ss.fffffffK");
                        this.writeText("meta", writer, "creation-date", creationDate, false);
                        continue;
                    case 9:
                        this.writeText("dc", writer, "date", (java.lang.String) item.getValue(), false);
                        continue;
                    case 10:
                        java.lang.String printDate = com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlConvert
                                .formatDateTime(com.belvovio.signature.internal.common.office.slides.impl.util.TypeHelper.cast(item.getValue(),
                                                com.belvovio.signature.internal.common.office.slides.ms.System.DateTime.class)
                                                .toDateTime(),
                                        "yyyy-MM-ddTHH:mm:ss.fffffffK");
                        this.writeText("meta", writer, "print-date", printDate, false);
                        continue;
                    case 11:
                        ((TemplateElement) item.getValue()).writeXml("meta", writer, item.getName());
                        continue;
                    case 12:
                        ((LinkDelayAttributes) item.getValue()).writeXml("meta", writer, item.getName());
                        continue;
                    case 13:
                        ((TargetFrameAttributes) item.getValue()).writeXml("meta", writer, item.getName());
                        continue;
                    case 14:
                        this.writeText("dc", writer, "language", (java.lang.String) item.getValue(), false);
                        continue;
                    case 15:
                        // The value is cast to long through TypeHelper and converted with
                        // toXmlString.
                        java.lang.String editingCycles = com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlConvert
                                .toXmlString(com.belvovio.signature.internal.common.office.slides.impl.util.TypeHelper.cast(item.getValue(),
                                        long.class).longValue());
                        this.writeText("meta", writer, "editing-cycles", editingCycles, false);
                        continue;
                    case 16:
                        // The TimeSpan is turned into text by formatDuration before it is written.
                        java.lang.String editingDuration = formatDuration(
                                com.belvovio.signature.internal.common.office.slides.impl.util.TypeHelper.cast(item.getValue(),
                                                com.belvovio.signature.internal.common.office.slides.ms.System.TimeSpan.class)
                                        .toTimeSpan());
                        this.writeText("meta", writer, "editing-duration", editingDuration, false);
                        continue;
                    case 17:
                        ((StatisticsCountAttributes) item.getValue()).writeXml("meta", writer, item.getName());
                        continue;
                    case 18:
                        ((UserDefinedElement) item.getValue()).writeXml("meta", writer, item.getName());
                        continue;
                }
            }
        } finally {
            // The iterator is disposed only when it implements Disposable; because this runs in
            // finally, it happens even if a cast or write throws.
            if (com.belvovio.signature.internal.common.office.slides.impl.util.TypeHelper
                    .isInstance(iterator, com.belvovio.signature.internal.common.office.slides.ms.System.Disposable.class)) {
                ((com.belvovio.signature.internal.common.office.slides.ms.System.Disposable) iterator).dispose();
            }
        }
        Iterator extraIterator = extraElements.iterator();
        try {
            while (extraIterator.hasNext()) {
                ShapeStyle2 element = (ShapeStyle2) extraIterator.next();
                // Extra elements are written with empty prefix and local-name arguments.
                element.writeXml("", writer, "");
            }
        } finally {
            if (com.belvovio.signature.internal.common.office.slides.impl.util.TypeHelper
                    .isInstance(extraIterator, com.belvovio.signature.internal.common.office.slides.ms.System.Disposable.class)) {
                ((com.belvovio.signature.internal.common.office.slides.ms.System.Disposable) extraIterator).dispose();
            }
        }
        // Closes the element opened at the start of writeXml.
        writer.writeEndElement();
    }

    // Creates an empty item for the given element name and appends it.
    private NamedChoice addItemByName(java.lang.String name) {
        NamedChoice item = null;
        // Each kind gets an empty default: an empty string for text, a new DateTime or TimeSpan,
        // zero for editing-cycles, and a default-constructed nested element.
        switch (this.metaNames.indexOf(name)) {
            case 0:
                item = (NamedChoice) new NamedChoice("generator", com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils.Empty);
                break;
            case 1:
                item = (NamedChoice) new NamedChoice("title", com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils.Empty);
                break;
            case 2:
                item = (NamedChoice) new NamedChoice("description", com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils.Empty);
                break;
            case 3:
                item = (NamedChoice) new NamedChoice("subject", com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils.Empty);
                break;
            case 4:
                item = (NamedChoice) new NamedChoice("keyword", com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils.Empty);
                break;
            case 5:
                item = (NamedChoice) new NamedChoice("initial-creator", com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils.Empty);
                break;
            case 6:
                item = (NamedChoice) new NamedChoice("creator", com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils.Empty);
                break;
            case 7:
                item = (NamedChoice) new NamedChoice("printed-by", com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils.Empty);
                break;
            case 8:
                item = (NamedChoice) new NamedChoice("creation-date", new com.belvovio.signature.internal.common.office.slides.ms.System.DateTime());
                break;
            case 9:
                item = (NamedChoice) new NamedChoice("date", com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils.Empty);
                break;
            case 10:
                item = (NamedChoice) new NamedChoice("print-date", new com.belvovio.signature.internal.common.office.slides.ms.System.DateTime());
                break;
            case 11:
                item = (NamedChoice) new NamedChoice("template", (TemplateElement) new TemplateElement());
                break;
            case 12:
                item = (NamedChoice) new NamedChoice("auto-reload", (LinkDelayAttributes) new LinkDelayAttributes());
                break;
            case 13:
                item = (NamedChoice) new NamedChoice("hyperlink-behaviour", (TargetFrameAttributes) new TargetFrameAttributes());
                break;
            case 14:
                item = (NamedChoice) new NamedChoice("language", com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils.Empty);
                break;
            case 15:
                item = (NamedChoice) new NamedChoice("editing-cycles", (Long)
                        com.belvovio.signature.internal.common.office.slides.impl.util.TypeHelper.defaultValue(long.class));
                break;
            case 16:
                item = (NamedChoice) new NamedChoice("editing-duration", new com.belvovio.signature.internal.common.office.slides.ms.System.TimeSpan());
                break;
            case 17:
                item = (NamedChoice) new NamedChoice("document-statistic", (StatisticsCountAttributes) new StatisticsCountAttributes());
                break;
            case 18:
                item = (NamedChoice) new NamedChoice("user-defined", (UserDefinedElement) new UserDefinedElement());
                break;
            default:
                // A name outside metaNames throws BaseException with the message "Wrong element: "
                // followed by the name.
                throw new com.belvovio.signature.internal.animation.exceptions.BaseException(com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils.concatAll("Wrong element: ",
                        name));
        }
        // The item is appended before it is returned, so the caller fills the same object that is
        // already in the list. Duplicates are not checked: two calls with "title" give two title
        // entries.
        metaItems.addItem(item);
        return item;
    }

    public final void addItem(NamedChoice item) {
        // Appends the item as given, with no check of its name, its value type or duplicates.
        metaItems.addItem(item);
    }

    public final NamedChoice[] toItemArray() {
        // Returns a new array of the known entries in list order; extraElements is not included.
        return (NamedChoice[])
                metaItems.<NamedChoice>toArray(new NamedChoice[0]);
    }

    /**
     * Delegate type whose createMeta supplies a DocumentMetaElement2.
     */
    public static abstract class DocumentMetaFactory extends com.belvovio.signature.internal.common.office.slides.ms.System.Delegate {
        public abstract DocumentMetaElement2 createMeta();
    }

    /**
     * Delegate type with no members of its own.
     */
    public static abstract class DocumentMetaBase extends com.belvovio.signature.internal.common.office.slides.ms.System.Delegate {
    }
}
