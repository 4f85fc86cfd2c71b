/*
 * Reads and writes a notes configuration element made of twelve optional attributes plus a list of
 * continuation notices. parseAttributes maps attribute names, through noteKeys indexes 2 to 13,
 * onto typed fields, using codecs and an unsigned 32-bit mask where needed. readXml then turns
 * each forward or backward notice child into a NamedChoice holding its text, and skips any other
 * child. writeXml emits each field unless it still holds its unset marker (noteClass is always
 * emitted), then the notices in list order. noticeFactory, built in createDelegates, adds notices
 * by name through findOrAddNotice.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.serialization.helpers.NameTable;
import com.belvovio.signature.internal.core.office.slides.serialization.helpers.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class TextNotesConfiguration extends ElementBase {
    /**
     * Parsed and formatted by NoteClassCodec; defaults to 0 and is always written.
     */
    private int noteClass;
    private String citationStyleName;
    private String citationBodyStyleName;
    private String defaultStyleName;
    private String masterPageName;
    /**
     * Unsigned 32-bit value in a long. 4294967295, set by setDefaults, marks it unset, so a parsed
     * 4294967295 is also left out on write.
     */
    private long startValue;
    private String numPrefix;
    private String numSuffix;
    private String numFormat;
    /**
     * -1 marks unset; 1 is written as true and any other value as false.
     */
    private byte numLetterSync;
    /**
     * Codec values where 0, the default, suppresses the attribute on write; the same holds for
     * footnotesPosition.
     */
    private int startNumberingAt;
    private int footnotesPosition;
    /**
     * Each entry's name is one of the two notice element names and its value is the notice text,
     * in read or creation order.
     */
    private GenericList<NamedChoice> continuationNotices;
    private NamedChoice.CreatorDelegate noticeFactory;

    /**
     * Indexes 0 and 1 are unprefixed child names matched by local name. Indexes 2 to 13 are
     * prefixed attribute names, and the order of the switch cases below depends on these
     * positions.
     */
    private static final NameTable noteKeys = new NameTable(
            "note-continuation-notice-forward",
            "note-continuation-notice-backward", "text:note-class",
            "text:citation-style-name", "text:citation-body-style-name",
            "text:default-style-name", "text:master-page-name",
            "text:start-value", "style:num-prefix", "style:num-suffix",
            "style:num-format", "style:num-letter-sync",
            "text:start-numbering-at", "text:footnotes-position");

    @Override
    protected void readXml(XmlReader reader) {
        String parentName = reader.getName();

        parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        boolean skip = false;
        // After a skip the reader already stands on the next node, so only read when nothing was skipped
        while ((skip && !reader.isDone() || reader.readNext())
                && (reader.getNodeType() != 15
                || !StringUtils.equalsNullSafe(reader.getName(), parentName))) {
            skip = false;

            if (reader.getNodeType() == 1) {
                NamedChoice notice;
                // Starts as StringUtils.Empty, so an empty notice element, e.g. one written as a
                // self-closing tag, yields a notice with empty text.
                String text = StringUtils.Empty;
                // Children are matched by local name, so the prefix on a notice element does not
                // matter; only indexes 0 and 1 have cases.
                switch (noteKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        // Unless the child is empty, steps into it so readValue takes its content.
                        // The notice keeps the element name as its choice name.
                        if (!reader.isEmptyElement()) {
                            reader.readNext();
                            text = reader.readValue();
                        }
                        notice = new NamedChoice(
                                "note-continuation-notice-forward",
                                text);
                        continuationNotices.addItem(notice);
                        continue;
                    // Same handling as the forward notice, but stored under the backward name so
                    // writeXml emits it under that name again.
                    case 1:
                        if (!reader.isEmptyElement()) {
                            reader.readNext();
                            text = reader.readValue();
                        }
                        notice = new NamedChoice(
                                "note-continuation-notice-backward",
                                text);
                        continuationNotices.addItem(notice);
                        continue;
                    default:
                        // Any unknown child is skipped, and skip keeps the loop from reading past
                        // the node it lands on.
                        reader.skip();
                        skip = true;
                        continue;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            boolean recognized = true;
            // Only indexes 2 to 13 have cases. An attribute named like a notice element misses
            // both switches and is ignored. A repeated attribute keeps its last value.
            switch (noteKeys.indexOf(reader.getAttributeLocalName())) {
                case 2:
                    noteClass = NoteClassCodec.parseValue(reader.readValue());
                    break;
                case 3:
                    citationStyleName = reader.readValue();
                    break;
                case 4:
                    citationBodyStyleName = reader.readValue();
                    break;
                case 5:
                    defaultStyleName = reader.readValue();
                    break;
                case 6:
                    masterPageName = reader.readValue();
                    break;
                case 7:
                    // The mask keeps the low 32 bits, so "5" gives 5, while a value whose 32-bit
                    // pattern is all ones becomes 4294967295, the unset marker.
                    startValue = XmlConvert.parseUnsignedInt(reader
                            .readValue()) & 4294967295L;
                    break;
                case 8:
                    numPrefix = reader.readValue();
                    break;
                case 9:
                    numSuffix = reader.readValue();
                    break;
                case 10:
                    numFormat = reader.readValue();
                    break;
                case 11:
                    numLetterSync = parseBooleanValue(reader.readValue());
                    break;
                case 12:
                    startNumberingAt = StartNumberingCodec.parse(reader
                            .readValue());
                    break;
                case 13:
                    footnotesPosition = ReferenceScopeKind.parse(reader
                            .readValue());
                    break;
                default:
                    recognized = false;
                    break;
            }

            if (!recognized) {
                // Fallback lookup with the name from resolveQualifiedName, which is compared with
                // the prefixed keys such as text:start-value.
                switch (noteKeys.indexOf(resolveQualifiedName(reader))) {
                    case 2:
                        noteClass = NoteClassCodec.parseValue(reader.readValue());
                        continue;
                    case 3:
                        citationStyleName = reader.readValue();
                        continue;
                    case 4:
                        citationBodyStyleName = reader.readValue();
                        continue;
                    case 5:
                        defaultStyleName = reader.readValue();
                        continue;
                    case 6:
                        masterPageName = reader.readValue();
                        continue;
                    case 7:
                        startValue = XmlConvert.parseUnsignedInt(reader
                                .readValue()) & 4294967295L;
                        continue;
                    case 8:
                        numPrefix = reader.readValue();
                        continue;
                    case 9:
                        numSuffix = reader.readValue();
                        continue;
                    case 10:
                        numFormat = reader.readValue();
                        continue;
                    case 11:
                        numLetterSync = parseBooleanValue(reader.readValue());
                        continue;
                    case 12:
                        startNumberingAt = StartNumberingCodec.parse(reader
                                .readValue());
                        continue;
                    case 13:
                        footnotesPosition = ReferenceScopeKind.parse(reader
                                .readValue());
                        continue;
                }
            }
        }

        reader.moveToElementContent();
    }

    public TextNotesConfiguration(XmlReader reader) {
        readFrom(reader);
    }

    public TextNotesConfiguration() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        // These defaults pair with writeXml's skip tests: startValue 4294967295, numLetterSync -1,
        // startNumberingAt 0 and footnotesPosition 0 are all omitted. The string fields are not
        // reset here.
        noteClass = 0;
        startValue = 4294967295L;
        numLetterSync = -1;
        startNumberingAt = 0;
        footnotesPosition = 0;
        // A fresh list, so notices read or added afterwards start from empty.
        continuationNotices = new GenericList<NamedChoice>();
    }

    @Override
    protected void createDelegates() {
        // createPosition forwards the requested name to findOrAddNotice, which appends a new
        // notice and may throw for an unknown name.
        noticeFactory = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextNotesConfigurationContentElementData.AddContinuationNoticesInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name) {
                return findOrAddNotice(name);
            }
        };
    }

    @Override
    protected void completeInit() {
    }

    @Override
    public void writeXml(String elementPrefix, XmlWriter writer,
                         String elementName) {
        writer.writeStartElement(elementPrefix, elementName, null);

        // Written even when noteClass was never read, in which case NoteClassCodec formats the
        // default 0.
        writer.writeAttributeString("text:note-class", NoteClassCodec
                .toXmlName(noteClass));

        if (citationStyleName != null) {
            writer.writeAttributeString("text:citation-style-name",
                    citationStyleName);
        }

        if (citationBodyStyleName != null) {
            writer.writeAttributeString("text:citation-body-style-name",
                    citationBodyStyleName);
        }

        if (defaultStyleName != null) {
            writer.writeAttributeString("text:default-style-name",
                    defaultStyleName);
        }

        if (masterPageName != null) {
            writer.writeAttributeString("text:master-page-name", masterPageName);
        }

        // Example: startValue 5 writes "5", while the default 4294967295 writes nothing.
        if ((startValue & 4294967295L) != 4294967295L) {
            writer.writeAttributeString("text:start-value", XmlConvert
                    .toUnsignedString(startValue));
        }

        if (numPrefix != null) {
            writer.writeAttributeString("style:num-prefix", numPrefix);
        }

        if (numSuffix != null) {
            writer.writeAttributeString("style:num-suffix", numSuffix);
        }

        if (numFormat != null) {
            writer.writeAttributeString("style:num-format", numFormat);
        }

        if (numLetterSync != -1) {
            writer.writeAttributeString("style:num-letter-sync",
                    numLetterSync == 1 ? "true" : "false");
        }

        if (startNumberingAt != 0) {
            writer.writeAttributeString("text:start-numbering-at",
                    StartNumberingCodec.format(startNumberingAt));
        }

        if (footnotesPosition != 0) {
            writer.writeAttributeString("text:footnotes-position",
                    ReferenceScopeKind.format(footnotesPosition));
        }

        // Notices are written after all attributes. Each entry's name is looked up in noteKeys to
        // pick its element name, and an entry whose name is neither index 0 nor 1 is passed over.
        Iterator iterator = continuationNotices.getEnumerator();
        try {
            while (iterator.hasNext()) {
                NamedChoice notice = (NamedChoice) iterator.next();
                switch (noteKeys.indexOf(notice.getName())) {
                    case 0:
                        writeText("text", writer,
                                "note-continuation-notice-forward",
                                (String) notice.getValue(), false);
                        continue;
                    case 1:
                        writeText("text", writer,
                                "note-continuation-notice-backward",
                                (String) notice.getValue(), false);
                        continue;
                }
            }
        } finally {
            // In a finally block, so a Disposable iterator is released even when writing a notice
            // throws.
            if (TypeHelper.isOfType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    /**
     * Always builds a new notice with empty text and appends it; it never searches the list, so
     * calling it twice with the same name adds two entries.
     */
    private NamedChoice findOrAddNotice(String name) {
        NamedChoice notice;
        switch (noteKeys.indexOf(name)) {
            case 0:
                notice = new NamedChoice("note-continuation-notice-forward",
                        StringUtils.Empty);
                break;
            case 1:
                notice = new NamedChoice("note-continuation-notice-backward",
                        StringUtils.Empty);
                break;
            default:
                // Any name other than the two notice names, e.g. "text:note-class" at index 2,
                // raises BaseException with "Wrong element: " followed by the name.
                throw new BaseException(StringUtils.concatAll(
                        "Wrong element: ", name));
        }
        continuationNotices.addItem(notice);
        return notice;
    }

}
