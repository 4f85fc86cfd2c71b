/*
 * Moves shape text between binary records and the text body model in both directions. Reading:
 * convert picks convertTextRuns, which makes one paragraph per line of a text held in a property
 * entry, or convertRuns, where applyRunProperties feeds the raw text into a RunBuilder, overlays
 * each record list onto its runs by consuming character lengths in order, and lets buildRuns make
 * paragraphs and portions; applyPageLayout reads frame margins, wrapping, anchoring and rotation.
 * Writing: convertDocument runs convertNested, applyFontProps and writeRuns. Both directions count
 * one character per paragraph break, the last paragraph included.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.engine.slides.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.core.engine.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.engine.slides.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.LittleEndianConverter;
import com.belvovio.signature.internal.core.api.shared.impl.zip.CryptoHeader;
import com.belvovio.signature.internal.core.engine.slides.impl.packaging.PackageOpener;
import com.belvovio.signature.internal.core.engine.slides.impl.records.BaseRecord;
import com.belvovio.signature.internal.binary.records.CachedRecordContainer;
import com.belvovio.signature.internal.binary.records.CharacterProperties;
import com.belvovio.signature.internal.core.engine.slides.impl.records.CharacterPropertiesBase;
import com.belvovio.signature.internal.binary.records.CharacterStyleRecord;
import com.belvovio.signature.internal.binary.records.ConfigRecord;
import com.belvovio.signature.internal.core.engine.slides.impl.records.DocumentInfoRecord;
import com.belvovio.signature.internal.binary.records.EncodedBlobRecord;
import com.belvovio.signature.internal.binary.records.ExtendedRecord;
import com.belvovio.signature.internal.binary.records.ExtendedRecord2;
import com.belvovio.signature.internal.binary.records.ExtendedTextRecord;
import com.belvovio.signature.internal.binary.records.ExtraData;
import com.belvovio.signature.internal.binary.records.FixedSizeAtom;
import com.belvovio.signature.internal.binary.records.FlaggedLongRecord;
import com.belvovio.signature.internal.binary.records.FlagsRecord4;
import com.belvovio.signature.internal.binary.records.FormatEntry;
import com.belvovio.signature.internal.binary.records.GroupShapeContainer;
import com.belvovio.signature.internal.core.engine.slides.impl.records.HeaderRecord;
import com.belvovio.signature.internal.core.engine.slides.impl.records.IndentRange;
import com.belvovio.signature.internal.binary.records.IndexedRecord;
import com.belvovio.signature.internal.binary.records.IntegerPropertyRecord;
import com.belvovio.signature.internal.core.engine.slides.impl.records.InteractiveRecord;
import com.belvovio.signature.internal.binary.records.MasterStyleLevel;
import com.belvovio.signature.internal.binary.records.NameRecord2;
import com.belvovio.signature.internal.binary.records.ObjectTableRecord;
import com.belvovio.signature.internal.binary.records.OfficeArtPropertyTable;
import com.belvovio.signature.internal.binary.records.OutlineTextRefAtom;
import com.belvovio.signature.internal.binary.records.PairPropertyRecord;
import com.belvovio.signature.internal.binary.records.ParagraphFormatExtension;
import com.belvovio.signature.internal.core.engine.slides.impl.records.ParagraphFormatRecord;
import com.belvovio.signature.internal.binary.records.ParagraphRun;
import com.belvovio.signature.internal.binary.records.PathRecord;
import com.belvovio.signature.internal.binary.records.RecordList;
import com.belvovio.signature.internal.binary.records.RecordListContainer;
import com.belvovio.signature.internal.binary.records.RecordTree;
import com.belvovio.signature.internal.binary.records.ResourceListRecord;
import com.belvovio.signature.internal.binary.records.ShapeAtomContainer;
import com.belvovio.signature.internal.binary.records.ShapeGroupContainer2;
import com.belvovio.signature.internal.binary.records.ShapeLockFlags;
import com.belvovio.signature.internal.binary.records.StringRecord;
import com.belvovio.signature.internal.binary.records.StyleTextPropAtom;
import com.belvovio.signature.internal.core.engine.slides.impl.records.TabStop;
import com.belvovio.signature.internal.core.engine.slides.impl.records.TabStopList;
import com.belvovio.signature.internal.core.engine.slides.impl.records.TabsRecord;
import com.belvovio.signature.internal.binary.records.TextInfoContainer;
import com.belvovio.signature.internal.binary.records.TextRecord2;
import com.belvovio.signature.internal.binary.records.TextStyleEntry;
import com.belvovio.signature.internal.binary.records.TextStyleListAtom;
import com.belvovio.signature.internal.binary.records.TimeLineEntry;
import com.belvovio.signature.internal.binary.records.UserDefinedProperties;
import com.belvovio.signature.internal.core.engine.slides.impl.runtime.ArrayEnumeratorBase;
import com.belvovio.signature.internal.core.engine.slides.impl.runtime.TypeHelper;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.core.engine.slides.ms.System.CharClass;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.engine.slides.ms.System.DoubleUtil;
import com.belvovio.signature.internal.core.engine.slides.ms.System.FloatUtil;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Int32Helper;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Int64Convert;
import com.belvovio.signature.internal.core.engine.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Nullable;
import com.belvovio.signature.internal.core.engine.slides.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.engine.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlDocument;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlNamespaceManager;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlNode;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlNodeList;

import java.util.Iterator;

/**
 * Holder of static conversion steps with no static state; working state lives in RunBuilder
 * instances, each created for one text and used up by buildRuns, and in the BulletState objects
 * that flushRanges passes through trackRange.
 */
class ParagraphConverter2 {

    /**
     * An open link range collected by flushRanges: the link, the character position where the
     * range starts and, once closed, where it ends, plus the field text of the portion that opened
     * it, which flushRange passes on as the label.
     */
    private static class BulletState {

        Hyperlink bullet;

        /**
         * Positions count characters of the written text with one extra character per paragraph,
         * the same counting writeRuns uses for run lengths.
         */
        int startIndex;

        int endIndex;

        String label;
    }

    /**
     * Splits one text into TextRun pieces and lets each record list stamp its attributes onto
     * them. Every apply pass starts with reset and then, for each list entry, calls setRemaining
     * with that entry's length and drains it through nextRun, which cuts a run whenever a length
     * ends inside it; runs therefore end at every boundary of every list. buildRuns is called last
     * and consumes the runs.
     */
    private static class RunBuilder {

        /**
         * A pending link span for applyHighlights: how many characters it covers and the path
         * record later resolved into a link; it is stored as the value in a dictionary keyed by
         * the span's start position.
         */
        private static class RunSpan extends ArrayEnumeratorBase {

            int length;

            PathRecord listStyle;

            public RunSpan() {
            }

            /**
             * Assigns both fields to target; the path record reference is shared, so copies of a
             * span point at the same record.
             */
            public void copyTo(RunSpan target) {
                target.length = length;
                target.listStyle = listStyle;
            }

            /**
             * Returns a new span with the same length and path record; clone and Clone both
             * delegate here.
             */
            public RunSpan copy() {
                RunSpan span = new RunSpan();
                copyTo(span);
                return span;
            }

            @Override
            public Object clone() {
                return copy();
            }

            /**
             * Two spans match when their lengths are equal and ObjectHelper.objectEquals accepts
             * their path records.
             */
            private boolean sameSpan(RunSpan other) {
                return other.length == length && ObjectHelper.objectEquals(other.listStyle, listStyle);
            }

            /**
             * Rejects null and other types before comparing, so sameSpan only ever receives a
             * RunSpan.
             */
            @Override
            public boolean equals(Object o) {
                if (ObjectHelper.referenceEquals(null, o)) {
                    return false;
                }
                if (ObjectHelper.referenceEquals(this, o)) {
                    return true;
                }
                if (!(o instanceof RunSpan)) {
                    return false;
                }
                return sameSpan((RunSpan) o);
            }

            @Override
            public Object Clone() {
                return copy();
            }
        }

        /**
         * Pieces of the text in order, each either a stretch without breaks or a single CR;
         * nextRun inserts cut-off tails into it, so its size grows as the passes run.
         */
        private GenericList<TextRun> runs = new GenericList<TextRun>();

        /**
         * Handed to every TextRun this builder creates, tails included; buildRuns reads slot 0 of
         * it as the master level.
         */
        private final ChildItem styleSource;

        /**
         * Index of the run nextRun takes characters from; moved by seekRun, and advanced by
         * nextRun when it cuts a run.
         */
        private int runIndex;

        /**
         * Characters still owed to the current entry's length; setRemaining refuses a new length
         * while this is above zero.
         */
        private int remaining = 0;

        /**
         * Characters of the current run already taken; nextRun raises it only right before cutting
         * and seekRun sets it back to zero, so it is zero whenever a nextRun step starts.
         */
        private int offset;

        /**
         * Length of the current run's text, cached by seekRun; after a cut the cursor moves onto
         * the tail, so this is refreshed to the tail's length.
         */
        private int runLength;

        /**
         * Characters consumed since the last reset; applyHighlights compares it with a span start
         * to know how many characters to skip.
         */
        private int consumed;

        /**
         * Cuts text at each CR into runs numbered by paragraph. Example: for ab, CR, c the runs
         * are "ab" and a CR in paragraph 0, then "c" and a closing CR in paragraph 1, five
         * characters in total.
         */
        RunBuilder(String text, ChildItem styleSource) {
            this.styleSource = styleSource;
            int length = text.length();
            // An empty text still gets one break run in paragraph 0, so buildRuns makes a single
            // empty paragraph rather than none.
            if (length < 1) {
                TextRun run = new TextRun(this.styleSource);
                run.text = StringUtils.concatObjects("", '\r');
                runs = new GenericList<TextRun>();
                runs.addItem(run);
                return;
            }
            runs = new GenericList<TextRun>();
            char[] separators = {'\r'};
            int paragraphIndex = 0;
            int start = 0;
            // one run per text piece, plus a separate run for every paragraph break
            while (start < length) {
                // Finds the next break at or after start; each branch below then moves start past
                // what it used.
                int sepIndex = StringUtils.indexOfAnyFrom(text, separators, start);
                // No break left: the rest of the text becomes one run and start moves to the end
                // so the loop stops.
                if (sepIndex < 0) {
                    if (start < length) {
                        TextRun run = new TextRun(this.styleSource);
                        runs.addItem(run);
                        run.text = StringUtils.substring(text, start, length - start);
                        run.paragraphIndex = paragraphIndex;
                        start = length;
                    }
                    continue;
                }
                // Text before the break becomes a run only when non-empty, so two breaks in a row
                // give two CR runs with nothing between them.
                if (sepIndex > start) {
                    TextRun run = new TextRun(this.styleSource);
                    runs.addItem(run);
                    run.text = StringUtils.substring(text, start, sepIndex - start);
                    run.paragraphIndex = paragraphIndex;
                }
                // The break run belongs to the paragraph it closes; the paragraph index advances
                // only after it is numbered.
                TextRun run = new TextRun(this.styleSource);
                runs.addItem(run);
                run.text = StringUtils.concatObjects("", '\r');
                run.paragraphIndex = paragraphIndex++;
                start = sepIndex + 1;
            }
            // A closing break is added after the last paragraph so the run lengths match the ones
            // writeRuns emits, which also count a break after the last paragraph; buildRuns
            // removes this character again.
            if (!isEmpty()) {
                TextRun run = new TextRun(this.styleSource);
                runs.addItem(run);
                run.text = StringUtils.concatObjects("", '\r');
                run.paragraphIndex = paragraphIndex++;
            }
        }

        /**
         * Rewinds to the first run and clears both counters; each pass calls it first so its
         * lengths are measured from the start of the text. With no runs seekRun ignores index 0
         * and the cursor stays where it was.
         */
        final void reset() {
            seekRun(0);
            remaining = 0;
            consumed = 0;
        }

        final boolean isEmpty() {
            return runs.size() == 0;
        }

        final boolean hasRemaining() {
            return remaining > 0;
        }

        /**
         * Ignores an index outside the list and leaves the cursor untouched, so once the last run
         * has been handed out, further lengths are taken from that last run again rather than
         * raising an error.
         */
        private void seekRun(int index) {
            if (index < 0 || index >= runs.size()) {
                return;
            }
            runIndex = index;
            runLength = runs.get_Item(runIndex).text.length();
            offset = 0;
        }

        /**
         * Starts a new length. The DocumentException fires when a caller sets a length before
         * draining the previous one, which every pass avoids by looping nextRun until hasRemaining
         * is false.
         */
        final void setRemaining(int remaining) {
            if (hasRemaining()) {
                throw new DocumentException("The previous run isn't depleted!");
            }
            this.remaining = remaining;
        }

        // consumes the pending length, splitting the current run when it is longer than needed
        final TextRun nextRun() {
            // Each step either hands out the rest of the current run and moves on, or cuts the
            // run. Example: run "hello" with 2 owed: 2 is below 5, so the run keeps "he", the tail
            // "llo" is inserted after it and becomes the cursor, and the "he" run is returned.
            // Since offset is zero when a step starts, the cut index equals remaining and lies in
            // the split constructor's range of 1 to length minus 1. Returns null only when nothing
            // is owed.
            while (remaining > 0) {
                TextRun run = null;
                int available = runLength - offset;
                if (remaining >= available) {
                    consumed += available;
                    remaining -= available;
                    run = runs.get_Item(runIndex);
                    seekRun(runIndex + 1);
                } else {
                    consumed += remaining;
                    offset += remaining;
                    remaining = 0;
                    // The tail copies every attribute gathered so far except fieldCode, so earlier
                    // passes' values survive the cut.
                    TextRun tail = new TextRun(runs.get_Item(runIndex), offset, styleSource);
                    run = runs.get_Item(runIndex);
                    runs.insertItem(++runIndex, tail);
                    seekRun(runIndex);
                }
                if (run != null) {
                    return run;
                }
            }
            return null;
        }

        /**
         * Two passes over the same runs. Paragraph entries cover getSequence characters each and
         * set depth from getTextLength and listInfo from the paragraph format; character entries
         * cover getValue characters and set paraFormat. Example: on ab CR c CR, a paragraph entry
         * of 3 covers "ab" and the first break.
         */
        final void applyParagraphs(StyleTextPropAtom atom) {
            reset();
            for (ParagraphRun paragraphRun : atom.getTextPFRuns()) {
                setRemaining((int) paragraphRun.getSequence());
                while (hasRemaining()) {
                    TextRun run = nextRun();
                    if (run != null) {
                        run.depth = (short) paragraphRun.getTextLength();
                        run.listInfo = paragraphRun.getParagraphFormat();
                    }
                }
            }
            // Rewinding is required: character entries are measured from the text start,
            // independently of the paragraph entries.
            reset();
            for (FormatEntry entry : atom.getTextCFRuns()) {
                setRemaining((int) entry.getValue());
                while (hasRemaining()) {
                    TextRun run = nextRun();
                    if (run != null) {
                        run.paraFormat = entry.getProperties();
                    }
                }
            }
        }

        /**
         * Each entry covers getTime characters and sets depth from getDuration; applyRunProperties
         * runs this after applyParagraphs, so these depths replace the ones set there.
         */
        final void applyBullets(TextInfoContainer info) {
            reset();
            Iterator iterator = info.getEntries().getEnumerator();
            try {
                while (iterator.hasNext()) {
                    TimeLineEntry entry = (TimeLineEntry) iterator.next();
                    setRemaining((int) entry.getTime());
                    while (hasRemaining()) {
                        TextRun run = nextRun();
                        if (run != null) {
                            run.depth = (short) entry.getDuration();
                        }
                    }
                }
            } finally {
                // The enumerator is disposed only when it implements Disposable, and also when the
                // loop throws.
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        /**
         * Each record covers getOffset characters and stores its info block on the runs; buildRuns
         * later passes it to applyLanguageIds.
         */
        final void applyTabs(RecordList list) {
            reset();
            for (ExtendedRecord2 record : list.getItems()) {
                setRemaining((int) record.getOffset());
                while (hasRemaining()) {
                    TextRun run = nextRun();
                    if (run != null) {
                        run.infoFrame = record.getInfo();
                    }
                }
            }
        }

        /**
         * Unlike the other passes, this one rewinds for every record, since getInstance is an
         * absolute character position rather than a running length. After skipping that many
         * characters it takes exactly one, isolating that character as its own run, and marks it
         * by record type. Example: instance 3 on ab CR c CR skips "ab" and the break and isolates
         * "c".
         */
        public final void applyCodes(GenericList<IndexedRecord> records) {
            Iterator iterator = records.getEnumerator();
            try {
                while (iterator.hasNext()) {
                    IndexedRecord record = (IndexedRecord) iterator.next();
                    reset();
                    if (record.getInstance() > 0) {
                        setRemaining(record.getInstance());
                        while (hasRemaining()) {
                            nextRun();
                        }
                    }
                    // A length of 1 makes nextRun cut the run so only this character receives the
                    // field code.
                    setRemaining(1);
                    TextRun run = nextRun();
                    if (run == null) {
                        continue;
                    }
                    // The record type, read as 16 bits, picks the code; buildRuns turns 20, 21 and
                    // 22 into dedicated fields and 0 to 16 into codes through AlignmentMapper.
                    switch (record.getRecordType() & 0xffff) {
                        case 4089: {
                            run.fieldCode = 22;
                            break;
                        }
                        case 4088: {
                            CharacterStyleRecord styleRecord = (CharacterStyleRecord) record;
                            run.fieldCode = 0;
                            break;
                        }
                        case 4090: {
                            run.fieldCode = 21;
                            break;
                        }
                        case 4056: {
                            run.fieldCode = 20;
                            break;
                        }
                        // The flag byte is read unsigned, so values of 17 and above reach
                        // buildRuns but fall outside its accepted range and add no field.
                        case 4087: {
                            run.fieldCode = ((FlagsRecord4) record).getFlagByte() & 0xff;
                            break;
                        }
                        // Replaces the character at getIndex with the record's name; the run was
                        // cut to one character, so only index 0 passes the bounds check.
                        case 4117: {
                            NameRecord2 nameRecord = (NameRecord2) record;
                            if (nameRecord.getIndex() > -1 && nameRecord.getIndex() < run.text.length()) {
                                run.text = StringUtils.replaceString(run.text,
                                        CharClass.toStringChar(run.text.charAt(nameRecord.getIndex())), nameRecord.getName());
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        /**
         * Pairs each ObjectTableRecord that carries a path record with the next
         * PairPropertyRecord, which gives the start and end of a span; spans with positive length
         * are grouped by getVersion into two dictionaries keyed by start. Each dictionary is then
         * replayed from the text start and the link resolved from the span's path record is stored
         * on every run it covers: the first dictionary fills rightLink, the second leftLink.
         */
        final void applyHighlights(GenericList<InteractiveRecord> records, TextRunContext context) {
            if (records == null || records.size() < 1) {
                return;
            }
            OrderedDictionary leftHighlights = new OrderedDictionary();
            OrderedDictionary rightHighlights = new OrderedDictionary();
            PathRecord pathRecord = null;
            // Set once a path record is seen and cleared by the first range that follows, so a
            // range with no path record before it is ignored and at most one range binds to each
            // path record.
            int pending = 0;
            for (int index = 0; index < records.size(); index++) {
                if (TypeHelper.isOfType(records.get_Item(index), ObjectTableRecord.class)) {
                    pathRecord = ((ObjectTableRecord) records.get_Item(index)).getPathRecord();
                    if (pathRecord != null) {
                        pending = 1;
                    }
                } else if (TypeHelper.isOfType(records.get_Item(index), PairPropertyRecord.class)) {
                    if (pending != 0) {
                        pending = 0;
                        PairPropertyRecord range = (PairPropertyRecord) records.get_Item(index);
                        // Example: first 4 and second 9 give a span of 5 characters starting at
                        // position 4; an end not past the start drops the range.
                        int length = range.getSecond() - range.getFirst();
                        if (length > 0) {
                            RunSpan span = new RunSpan();
                            span.length = length;
                            span.listStyle = pathRecord;
                            if (range.getVersion() == 1) {
                                leftHighlights.addItem(Integer.valueOf(range.getFirst()), span.copy());
                            } else {
                                rightHighlights.addItem(Integer.valueOf(range.getFirst()), span.copy());
                            }
                        }
                    }
                }
            }
            if (leftHighlights.size() > 0) {
                reset();
                Iterator iterator = leftHighlights.iterator();
                try {
                    while (iterator.hasNext()) {
                        DictionaryEntry entry = (DictionaryEntry) iterator.next();
                        // Skips to the span start only while the cursor is still before it.
                        // Overlapping spans are not rewound: with spans 0 plus 5 and 3 plus 2, the
                        // second starts where the first ended, at 5, and covers positions 5 and 6.
                        if (consumed < ((Integer) entry.getKey()).intValue()) {
                            setRemaining(((Integer) entry.getKey()).intValue() - consumed);
                        }
                        while (hasRemaining()) {
                            nextRun();
                        }
                        setRemaining(((RunSpan) entry.getValue()).length);
                        // The link is resolved once per span and shared by every run the span
                        // covers.
                        Hyperlink link = LinkResolver.resolveLink(((RunSpan) entry.getValue()).listStyle, context.getSource());
                        while (hasRemaining()) {
                            TextRun run = nextRun();
                            if (run != null) {
                                run.rightLink = link;
                            }
                        }
                    }
                } finally {
                    if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }
            }
            // Replayed on its own rewind, so positions of the first dictionary do not shift these
            // spans.
            if (rightHighlights.size() > 0) {
                reset();
                Iterator iterator = rightHighlights.iterator();
                try {
                    while (iterator.hasNext()) {
                        DictionaryEntry entry = (DictionaryEntry) iterator.next();
                        if (consumed < ((Integer) entry.getKey()).intValue()) {
                            setRemaining(((Integer) entry.getKey()).intValue() - consumed);
                        }
                        while (hasRemaining()) {
                            nextRun();
                        }
                        setRemaining(((RunSpan) entry.getValue()).length);
                        Hyperlink link = LinkResolver.resolveLink(((RunSpan) entry.getValue()).listStyle, context.getSource());
                        while (hasRemaining()) {
                            TextRun run = nextRun();
                            if (run != null) {
                                run.leftLink = link;
                            }
                        }
                    }
                } finally {
                    if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }
            }
        }

        /**
         * Rebuilds the target's paragraph list from the runs. A run whose listInfo or paraFormat
         * object differs from the previous run's starts a new paragraph format or portion style;
         * runs sharing the same object share the result. A new paragraph begins whenever the run's
         * paragraph index changes, and each run becomes one portion carrying its style,
         * master-level fallbacks, ruler level, field and links.
         */
        final void buildRuns(TextRunContext context) {
            PresentationContext2 overrides = context.getOverrideContext();
            TextBody textBody = context.getTarget();
            LineCollection lines = textBody.getParagraphs();
            lines.clear();
            if (isEmpty()) {
                return;
            }
            int size = runs.size();
            // drop the trailing paragraph break
            runs.get_Item(size - 1).text = StringUtils.removeFrom(runs.get_Item(size - 1).text,
                    runs.get_Item(size - 1).text.length() - 1);
            // Starts at -1 so the first run always opens a paragraph.
            int paragraphIndex = -1;
            // Decides in applyField whether header and footer codes become fields or have their
            // placeholder text cleared.
            boolean hasFlag = context.hasTextRunFlag();
            TextStyleListAtom styleList = context.getFillFormat();
            ShapeRun paragraph = null;
            ParagraphFormatRecord prevListInfo = null;
            CharacterProperties prevParaFormat = null;
            ParagraphFormat6 rootFormat = new ParagraphFormat6(null);
            ParagraphFormat6 currentFormat = null;
            StyledPortion currentStyle = null;
            boolean frameApplied = false;
            for (int runIdx = 0; runIdx < size; runIdx++) {
                TextRun run = runs.get_Item(runIdx);
                // Level style for the run's depth, used for the bold and italic fallbacks and the
                // bullet choice; stays null when the frame has no level styles.
                ParagraphFormat6 levelFormat = null;
                if (textBody.textFrame.getLevelStyles() != null) {
                    levelFormat = (ParagraphFormat6) textBody.textFrame.getLevelStyles().getLevel(run.depth);
                }
                // Slot 0 of the style source, when present, supplies the master-level character
                // properties used below.
                MasterStyleLevel masterLevel = null;
                if (run.getOwner() != null && run.getOwner().getSlots()[0] != null) {
                    masterLevel = run.getOwner().getSlots()[0];
                }
                // Compared by reference: consecutive runs that got the same paragraph record from
                // applyParagraphs reuse one format instead of rebuilding it.
                if (prevListInfo != run.listInfo) {
                    prevListInfo = run.listInfo;
                    if (prevListInfo != null) {
                        // Each new format inherits from rootFormat, one parent shared by the whole
                        // text, and takes the depth of the run that started it.
                        currentFormat = new ParagraphFormat6(rootFormat, textBody);
                        ParagraphConverter.applyParagraphProperties(prevListInfo, null, currentFormat, overrides);
                        currentFormat.setDepth(run.depth);
                    } else {
                        currentFormat = null;
                    }
                }
                CharacterProperties runProps = null;
                // Master fallback: a run with no character properties takes the master level's
                // properties as they are; one whose bidi, bold, italic and language are all unset
                // gets a copy with just those four taken from the master. In other cases runProps
                // stays null.
                if (masterLevel != null) {
                    if (run.paraFormat == null) {
                        runProps = masterLevel.getParagraphProps();
                    } else if (isDefaultFrame(run.paraFormat)) {
                        runProps = new CharacterProperties();
                        runProps.copyFrom(run.paraFormat);
                        copyFrame(runProps, masterLevel.getParagraphProps());
                    }
                }
                // A change of character record, null included, starts a fresh style on top of the
                // current paragraph format.
                if (prevParaFormat != run.paraFormat) {
                    prevParaFormat = run.paraFormat;
                    currentStyle = new StyledPortion(currentFormat);
                    if (prevParaFormat != null) {
                        ParagraphConverter.applyFontProperties(prevParaFormat, currentStyle, CacheResolver.resolve(context));
                        ParagraphConverter.resetSpecialFill(currentStyle, context);
                        // Bold is set to 1 only when the run's style, the level's frame and the
                        // master level all hold 0; italic follows the same rule independently.
                        if (masterLevel != null && levelFormat != null) {
                            if (currentStyle.getFontBold() == 0 && levelFormat.getFrameInternal().getFontBold() == 0
                                    && masterLevel.getParagraphProps().getBold() == 0) {
                                currentStyle.setFontBold((byte) 1);
                            }
                            if (currentStyle.getFontItalic() == 0 && levelFormat.getFrameInternal().getFontItalic() == 0
                                    && masterLevel.getParagraphProps().getItalic() == 0) {
                                currentStyle.setFontItalic((byte) 1);
                            }
                        }
                    }
                }
                // The style entry index comes from the level's bullet text format and is
                // overridden by the character record's indent flags when they hold a value.
                if (styleList != null) {
                    byte bulletIndex = 0;
                    if (levelFormat != null && levelFormat.getTextFormatInternal().getSpacingInfo().getBulletTextFormat().hasValue()) {
                        bulletIndex = (Byte) levelFormat.getTextFormatInternal().getSpacingInfo().getBulletTextFormat().getValue();
                    }
                    if (prevParaFormat != null && prevParaFormat.getIndentFlags().hasValue()) {
                        bulletIndex = (Byte) prevParaFormat.getIndentFlags().getValue();
                    }
                    // The last argument is true only with visible list info and a non-zero format
                    // type; a non-null prevListInfo means currentFormat was built above, so the
                    // type check never runs on null.
                    ParagraphConverter2.applyBulletLevel(currentFormat, levelFormat, bulletIndex, styleList, overrides,
                            prevListInfo != null && !prevListInfo.isHidden() && currentFormat.getTextFormatInternal().getType() != 0);
                }
                // Language data from applyTabs goes onto both the paragraph format and the style.
                if (run.infoFrame != null) {
                    ParagraphConverter.applyLanguageIds(run.infoFrame, currentFormat, currentStyle);
                }
                // A paragraph change clears frameApplied so the new paragraph takes its format
                // from its own runs.
                if (paragraphIndex != run.paragraphIndex) {
                    frameApplied = false;
                    paragraphIndex = run.paragraphIndex;
                    paragraph = new ShapeRun();
                    lines.add(paragraph);
                    paragraph.getPortions().clear();
                }
                // The first run with a format fixes the paragraph's properties; until then each
                // run overwrites the depth, so a paragraph whose runs all lack list info keeps the
                // depth of its last run.
                if (!frameApplied) {
                    if (currentFormat != null) {
                        ((ParagraphFormat6) paragraph.getContent()).copyFrom((ParagraphFormat4) currentFormat);
                        frameApplied = true;
                    }
                    paragraph.getContent().setDepth(run.depth);
                }
                // A lone break run becomes an empty portion, since the paragraph list now marks
                // the break. Example: ab CR c CR yields paragraph 0 with portions "ab" and empty,
                // and paragraph 1 with "c" and empty, the last one already emptied by the removal
                // above.
                if (run.text.length() == 1 && run.text.charAt(0) == '\r') {
                    run.text = "";
                }
                TextPortion portion = new TextPortion(run.text);
                paragraph.getPortions().add(portion);
                BookmarkField fontHolder = portion.getParagraphFormat();
                // The shared style is applied first so that runProps below take precedence for
                // this portion.
                if (currentStyle != null) {
                    ((StyledPortion) fontHolder).copyFrom(currentStyle);
                }
                // Master properties from above are layered onto the portion, and the three colors
                // still null receive the cache's 65535 entry.
                if (runProps != null) {
                    ParagraphConverter.applyFontProperties(runProps, (StyledPortion) fontHolder, CacheResolver.resolve(context));
                    applyDefaults(fontHolder, overrides.getPresentation().getRenderingContext().getCache());
                }
                // The ruler level of the style entry chosen by the unsigned indent-flag byte goes
                // into the portion's table holder when that entry's ruler reports isPresent false;
                // an index past the list leaves it alone.
                if (styleList != null) {
                    short styleIndex = 0;
                    if (prevParaFormat != null && prevParaFormat.getIndentFlags().hasValue()) {
                        styleIndex = (short) (((Byte) prevParaFormat.getIndentFlags().getValue()).byteValue() & 0xff);
                    }
                    if (styleIndex < styleList.getEntries().size()) {
                        TextStyleEntry styleEntry = (TextStyleEntry) styleList.getEntries().get_Item(styleIndex);
                        if (!styleEntry.getRuler().isPresent()) {
                            ((StyledPortion) fontHolder).getTableHolder().setValue(styleEntry.getRuler().getLevel());
                        }
                    }
                }
                // -1 means no field. 20 becomes a slide number field, 21 and 22 go through
                // applyField, 0 to 16 become a code with the portion's language, and any other
                // value adds nothing.
                if (run.fieldCode != -1) {
                    switch (run.fieldCode) {
                        case 20: {
                            portion.setField(FieldType.getSlideNumber());
                            break;
                        }
                        case 21: {
                            applyField(portion, FieldType.getFooter(), hasFlag);
                            break;
                        }
                        case 22: {
                            applyField(portion, FieldType.getHeader(), hasFlag);
                            break;
                        }
                        default: {
                            if (run.fieldCode >= 0 && run.fieldCode < 17) {
                                portion.addField(AlignmentMapper.toFieldCode(run.fieldCode,
                                        ParagraphConverter.lcidFromLanguageTag(fontHolder.getLanguageId()).copy()));
                            }
                            break;
                        }
                    }
                }
                // Each link is attached to the portion's format before being stored on it.
                if (run.leftLink != null) {
                    run.leftLink.attachTo(fontHolder);
                    fontHolder.setLeftLink(run.leftLink);
                }
                if (run.rightLink != null) {
                    run.rightLink.attachTo(fontHolder);
                    fontHolder.setRightLink(run.rightLink);
                }
            }
        }

        /**
         * With the flag set the portion gets the field; without it, a portion whose text is
         * exactly the "*" writeRuns writes for fields is emptied, and any other text stays.
         */
        private void applyField(TextPortion portion, FieldType field, boolean attach) {
            if (attach) {
                portion.setField(field);
            } else if ("*".equals(portion.getText())) {
                portion.setText(StringUtils.Empty);
            }
        }

        /**
         * True only when bidi has no value and bold, italic and language are all -1, that is when
         * every field copyFrame fills is unset.
         */
        private boolean isDefaultFrame(CharacterProperties props) {
            if (!props.getBidi().hasValue() && props.getBold() == -1 && props.getItalic() == -1 && props.getLanguage() == -1) {
                return true;
            }
            return false;
        }

        /**
         * Copies exactly the four fields isDefaultFrame tests, so the rest of target keeps the
         * run's own values.
         */
        private void copyFrame(CharacterProperties target, CharacterProperties source) {
            target.setBidi(source.getBidi().copy());
            target.setBold(source.getBold());
            target.setItalic(source.getItalic());
            target.setLanguage(source.getLanguage());
        }

        /**
         * Fills only colors that are still null; colors already set by the style or runProps are
         * kept.
         */
        private void applyDefaults(BookmarkField format, FontCache2 cache) {
            if (format.getStrikeFillColor() == null) {
                format.setStrikeFillColor(cache.getEntry(65535).toColor());
            }
            if (format.getUnderlineFillColor() == null) {
                format.setUnderlineFillColor(cache.getEntry(65535).toColor());
            }
            if (format.getUnderlineColor() == null) {
                format.setUnderlineColor(cache.getEntry(65535).toColor());
            }
        }
    }

    /**
     * One piece of text and the attributes the passes stamp onto it; the defaults, depth 0, null
     * records and fieldCode -1, remain where no pass reached.
     */
    private static class TextRun {

        String text = "";

        /**
         * Index of the paragraph the piece belongs to; buildRuns starts a paragraph whenever it
         * changes.
         */
        int paragraphIndex = 0;

        short depth = 0;

        ParagraphFormatRecord listInfo = null;

        CharacterProperties paraFormat = null;

        ExtraData infoFrame = null;

        Hyperlink leftLink = null;

        Hyperlink rightLink = null;

        /**
         * -1 means no field; applyCodes writes the codes that buildRuns interprets.
         */
        int fieldCode = -1;

        private final ChildItem owner;

        TextRun(ChildItem owner) {
            this.owner = owner;
        }

        /**
         * Cuts source in two: source keeps the first splitIndex characters and this run the rest,
         * taking every attribute but fieldCode. splitIndex must lie between 1 and length minus 1.
         * Example: "hello" cut at 2 gives "he" and "llo"; a cut at 5 throws because 6 exceeds 5.
         */
        TextRun(TextRun source, int splitIndex, ChildItem owner) {
            if (splitIndex < 1) {
                throw new ArgumentOutOfRangeException2("textSplitIndex", "Start index for split the text too small!");
            }
            if (splitIndex + 1 > source.text.length()) {
                throw new ArgumentOutOfRangeException2("textSplitIndex", StringUtils.concatAll(
                        "Invalid start index for split the text (", Int32Helper.intToString(source.text.length()), " by ",
                        Int32Helper.intToString(splitIndex), ")!"));
            }
            this.owner = owner;
            text = StringUtils.substringFrom(source.text, splitIndex);
            source.text = StringUtils.substring(source.text, 0, splitIndex);
            paragraphIndex = source.paragraphIndex;
            depth = source.depth;
            listInfo = source.listInfo;
            paraFormat = source.paraFormat;
            infoFrame = source.infoFrame;
            leftLink = source.leftLink;
            rightLink = source.rightLink;
        }

        public final ChildItem getOwner() {
            return owner;
        }
    }

    /**
     * Chooses the reading path: isUnderline selects the single-text property path, otherwise
     * record-based runs are read when present; with neither, the target is left as it is.
     */
    static void convert(TextRunContext runContext) {
        if (runContext.isUnderline()) {
            convertTextRuns(runContext);
        } else if (runContext.getRunProps() != null) {
            convertRuns(runContext);
        }
    }

    /**
     * Paragraphs are built before applyPageLayout because its embedded-XML step sets margins only
     * when the paragraph count matches; the context's tab stops then replace the frame's array.
     */
    static void convertRuns(TextRunContext runContext) {
        TextBody textBody = runContext.getTarget();
        applyRunProperties(runContext);
        applyPageLayout(runContext);
        TextFrameTabHolder tabHolder = textBody.textFrame.getFillFormat10();
        if (runContext.getTabStops() != null) {
            tabHolder.setTabStops(runContext.getTabStops().toArray(new FixedSizeAtom[0]));
        }
    }

    /**
     * Reads the text from property entry 192, throwing when it is absent, and makes one paragraph
     * per line, each with alignment 1 and a single portion whose text properties come from the
     * processor; finishSection completes the frame.
     */
    private static void convertTextRuns(TextRunContext runContext) {
        SlideAtomProcessor processor = runContext.getSource();
        ShapeGroupContainer2 group = processor.getSlideAtomRecord();
        TextBody textBody = runContext.getTarget();
        applyPageLayout(runContext);
        textBody.getParagraphs().clear();
        ExtendedTextRecord textProperty = TypeHelper.castTo(group.getAnchor().getEntries().findEntry(192),
                ExtendedTextRecord.class);
        if (textProperty == null) {
            throw new InvalidOperationException2();
        }
        // Shape type 136 is mirrored by applyFontProps, which writes that type back when the
        // shadow visibility is 1.
        if (group.getShapeProps().getShapeTypeId() == 136) {
            textBody.textFrame.getShadowFormat().setVisibility((byte) 1);
        }
        String text = ShapeWriter2.decodeName(textProperty.getText());
        ParagraphCollection2 paragraphs = (ParagraphCollection2) textBody.getParagraphs();
        // Text with no line break becomes one paragraph; otherwise nextLine yields lines until it
        // returns null.
        if (StringUtils.indexOfAny(text, ParagraphBuilder.newLineChars) < 0) {
            ShapeRun paragraph = (ShapeRun) paragraphs.createParagraph();
            paragraph.getContent().setAlignment(1);
            applyTextRun((ParagraphItemCollection) paragraph.getPortions(), (ParagraphFormat6) paragraph.getContent(), text,
                    processor);
            paragraph.setNew(true);
        } else {
            // One-element array acting as an in-out cursor that nextLine advances across the text.
            int[] lineOffsets = {0};
            String line = null;
            while ((line = ParagraphBuilder.nextLine(text, lineOffsets)) != null) {
                int lineOffset = lineOffsets[0];
                ShapeRun paragraph = (ShapeRun) paragraphs.createParagraph();
                paragraph.getContent().setAlignment(1);
                applyTextRun((ParagraphItemCollection) paragraph.getPortions(), (ParagraphFormat6) paragraph.getContent(), line,
                        processor);
                paragraph.setNew(true);
            }
        }
        finishSection(runContext);
    }

    /**
     * When isUnderline holds, as it did when convert chose this path, the height mode becomes 1,
     * which applyFontProps later checks before writing the text back, and adjustments are built;
     * transitions are applied in every case.
     */
    private static void finishSection(TextRunContext runContext) {
        if (runContext.isUnderline()) {
            runContext.getTarget().textFrame.setHeightMode((byte) 1);
        }
        TransitionTypeMapper.applyTransition(runContext);
        if (runContext.isUnderline()) {
            AdjustmentBuilder.buildAdjustments(runContext);
        }
    }

    /**
     * Adds a single portion with the given text and reads its text properties from the processor.
     */
    private static void applyTextRun(ParagraphItemCollection items, ParagraphFormat6 format, String text,
            SlideAtomProcessor processor) {
        TextFrame frame = items.addNewPortion();
        frame.setText(text);
        TextPropertiesReader.readProperties(frame.getTextProperties(), processor);
    }

    /**
     * Sets bullet type and numbering from the style entry at the unsigned bulletIndex, only when
     * that entry is enabled and apply is true. Later steps win: type 3 with an image's storage
     * from the image list, then type 1 when nothing was set but the level has bullets, then
     * numbering for table option 1, and numbering from the shading record last. An index past the
     * list changes nothing.
     */
    private static void applyBulletLevel(ParagraphFormat4 format, ParagraphFormat6 levelFormat, byte bulletIndex,
            TextStyleListAtom styleList, PresentationContext2 overrides, boolean apply) {
        if (styleList == null || format == null) {
            return;
        }
        GenericList imageList = overrides.getImageList();
        if ((bulletIndex & 0xff) < styleList.getEntries().size()) {
            ParagraphFormatExtension extension = ((TextStyleEntry) styleList.getEntries().get_Item(bulletIndex & 0xff))
                    .getCharStyleRecord();
            if (!extension.isDisabled() && apply) {
                BulletSettings bullet = format.getBulletProps();
                // Table depth 65535 read unsigned is skipped; other values must be below the image
                // list size to select an image.
                if (extension.getTableDepth().hasValue()
                        && (((Short) extension.getTableDepth().getValue()).shortValue() & 0xffff) != 65535
                        && ((Short) extension.getTableDepth().getValue()).shortValue() < imageList.size()) {
                    ((BulletProperties) format.getBulletProps()).getBulletTextFormat().applyFrom(
                            ((ImageContext) imageList.get_Item(((Short) extension.getTableDepth().getValue()).shortValue()))
                                    .getStorage());
                    bullet.setType((byte) 3);
                }
                if (extension.getTableOption() == 0 && levelFormat != null && levelFormat.getTextFormatInternal().hasBullets()
                        && bullet.getType() == -1) {
                    bullet.setType((byte) 1);
                    bullet.setNumberedBulletStyle((byte) -1);
                }
                if (extension.getTableOption() == 1) {
                    bullet.setType((byte) 2);
                    bullet.setNumberedBulletStyle((byte) 3);
                    bullet.setNumberedBulletStartWith((short) 1);
                }
                if (extension.getShading() != null) {
                    bullet.setNumberedBulletStyle((byte) extension.getShading().getValue());
                    bullet.setNumberedBulletStartWith(extension.getShading().getStartWith());
                    bullet.setType((byte) 2);
                }
            }
        }
    }

    /**
     * Applies ruler data to every paragraph: a default tab size, one shared set of tab stops, and
     * indents for the paragraph's depth, filling an absent start or end from the column format at
     * that depth before computeIndents derives margin and first-line indent.
     */
    private static void applyColumnTabs(TextBody textBody, TabStopList tabs) {
        LineCollection lines = textBody.getParagraphs();
        // Column formats for depths 0 to 4 only.
        ParagraphFormat4[] columnFormats = new ParagraphFormat6[5];
        for (int level = 0; level < 5; level++) {
            columnFormats[level] = textBody.getFormat().getTextFrameColumns().getColorAt(level);
        }
        TabStopCollection tabStops = null;
        if (tabs.getTabStops() != null) {
            tabStops = new TabStopCollection(null);
            Iterator iterator = tabs.getTabStops().iterator();
            try {
                while (iterator.hasNext()) {
                    TabStop tab = (TabStop) iterator.next();
                    // Tab positions are divided by 8.0, so 96 becomes 12.0; alignments pass
                    // through validateStyleIndex first.
                    tabStops.addTab(tab.getPosition() / 8.0, ParagraphConverter.validateStyleIndex(tab.getAlignment()));
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
        // Indents are set per paragraph from the range for its own depth; paragraphs whose depth
        // has no range keep their margins.
        Iterator iterator = lines.iterator();
        try {
            while (iterator.hasNext()) {
                ShapeRun paragraph = (ShapeRun) iterator.next();
                paragraph.normalizeHyperlinks();
                ParagraphFormat6 format = (ParagraphFormat6) paragraph.getContent();
                short depth = paragraph.getContent().getDepth();
                if (tabs.getDefaultTabSize().hasValue()) {
                    format.setDefaultTabSize(ParagraphConverter.shortTwipsToPoints((Short) tabs.getDefaultTabSize().getValue()));
                }
                if (tabStops != null) {
                    ((TabStopCollection) format.getTabStops()).copyFrom(tabStops);
                }
                IndentRange range = tabs.getIndentRange(depth);
                if (range != null) {
                    ParagraphConverter.IndentValues indents = new ParagraphConverter.IndentValues();
                    range.getStart().copyTo(indents.startPosition);
                    range.getEnd().copyTo(indents.endPosition);
                    // missing positions are taken from the column format of the same depth
                    if ((!indents.startPosition.hasValue() || !indents.endPosition.hasValue()) && columnFormats[depth] != null) {
                        // A range with only a start gets its end from the column format's margin
                        // and indent through fillIndentValues, then computeIndents turns the pair
                        // into leftIndent and firstLineIndent.
                        ParagraphConverter.IndentValues defaults = new ParagraphConverter.IndentValues();
                        defaults.leftIndent = columnFormats[depth].getMarginLeft();
                        defaults.firstLineIndent = columnFormats[depth].getIndent();
                        ParagraphConverter.fillIndentValues(defaults);
                        if (!indents.startPosition.hasValue()) {
                            defaults.startPosition.copyTo(indents.startPosition);
                        }
                        if (!indents.endPosition.hasValue()) {
                            defaults.endPosition.copyTo(indents.endPosition);
                        }
                    }
                    ParagraphConverter.computeIndents(indents);
                    format.setMarginLeft(indents.leftIndent);
                    format.setIndent(indents.firstLineIndent);
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Reads the record tree into the target: sets the default script, attaches level styles, runs
     * the RunBuilder passes in a fixed order, applies pending tab records, builds the paragraphs,
     * adds column tabs and fills absent language ids on nine column levels. Order matters:
     * applyBullets after applyParagraphs overrides depth, and buildRuns must follow every pass.
     */
    static void applyRunProperties(TextRunContext runContext) {
        RecordTree tree = runContext.getRunProps();
        TextBody textBody = runContext.getTarget();
        GenericList pendingItems = runContext.getPendingItems();
        PresentationContext2 overrides = runContext.getOverrideContext();
        int scriptType = runContext.getScriptType();
        ((TextFrameFormat2) textBody.getFormat()).getFillFormat10().setDefaultScript(new Nullable<Integer>(Integer.valueOf(scriptType)));
        // With a persist directory, either the font info helper is assigned to the level styles
        // (rebuild) or the style table entry for this script is bound to them, with setHelper
        // before propagate and activate.
        if (tree.hasPersistDir()) {
            if (runContext.needsRebuild()) {
                if (runContext.getFontInfo() != null) {
                    textBody.textFrame.getLevelStyles().setLevelIndexes(new Nullable<Integer>(Integer.valueOf(scriptType)));
                    textBody.textFrame.getLevelStyles().assign(runContext.getFontInfo().getHelper());
                }
            } else if (overrides.getStyleTable().containsKey(scriptType)) {
                TextLevelStyles levelStyles = textBody.textFrame.getLevelStyles();
                if (levelStyles == null) {
                    levelStyles = new TextLevelStyles(textBody.textFrame);
                    textBody.textFrame.getLevelStyles().assign(levelStyles);
                }
                ((ChildItem) overrides.getStyleTable().get_Item(scriptType)).setHelper(levelStyles);
                ((ChildItem) overrides.getStyleTable().get_Item(scriptType)).propagate();
                ((ChildItem) overrides.getStyleTable().get_Item(scriptType)).activate();
            }
        }
        // Without a text atom the builder gets empty text and a null style source, which still
        // produces one empty paragraph.
        RunBuilder builder = tree.hasTextAtom()
                ? new RunBuilder(tree.getText(), (ChildItem) overrides.getStyleTable().get_Item(Integer.valueOf(scriptType)))
                : new RunBuilder(StringUtils.Empty, null);
        if (tree.hasTextRun()) {
            builder.applyParagraphs(tree.getStyleText());
        }
        if (tree.isAnimated()) {
            builder.applyBullets(tree.getAnimation());
        }
        if (tree.hasColorScheme()) {
            builder.applyTabs(tree.getColorScheme());
        }
        if (tree.hasShapes()) {
            builder.applyCodes(tree.getShapes());
        }
        if (tree.hasExtraRecords()) {
            builder.applyHighlights(tree.getExtraRecords(), runContext);
        }
        // Only pending records of type 4006 are used, applying their tabs to the level styles
        // before buildRuns reads those styles.
        for (int index = 0; index < pendingItems.size(); index++) {
            switch (((BaseRecord) pendingItems.get_Item(index)).getHeader().getRecordType()) {
                case 4006: {
                    ParagraphFormatApplier.applyTabs(textBody.textFrame.getLevelStyles(),
                            ((TabsRecord) pendingItems.get_Item(index)).getTabs());
                    break;
                }
                default:
                    break;
            }
        }
        builder.buildRuns(runContext);
        // Column tabs need the paragraphs built above, since they are applied paragraph by
        // paragraph.
        if (tree.hasHeaderFooter()) {
            applyColumnTabs(textBody, tree.getHeaderFooter().getTabs());
        }
        // Levels 0 to 8; a level equal to the default paragraph style is skipped. Absent language
        // ids come from the document info record, with 1049 and 0 as fallbacks, each masked to 16
        // bits before conversion to a tag.
        for (int level = 0; level <= 8; level++) {
            ParagraphFormat4 format = textBody.getFormat().getTextFrameColumns().getColorAt(level);
            if (format != null && !((ParagraphFormat6) format).equals(Presentation2.defaultParagraphStyle)) {
                DocumentInfoRecord info = overrides.getDocumentHolder().getRecordsRoot().getCustomRecord();
                if (format.getFrameProps().getLanguageId() == null && info != null) {
                    Nullable<Integer> language = info.getInfo().getLanguage().copy();
                    if (!language.hasValue()) {
                        language = new Nullable<Integer>(Integer.valueOf(1049));
                    }
                    format.getFrameProps().setLanguageId(
                            ParagraphConverter.languageTagFromLcid(((Integer) language.getValue()).intValue() & 0xffff));
                }
                if (format.getFrameProps().getAlternativeLanguageId() == null && info != null) {
                    Nullable<Integer> language = info.getInfo().getAltLanguage().copy();
                    if (!language.hasValue()) {
                        language = new Nullable<Integer>(Integer.valueOf(0));
                    }
                    format.getFrameProps().setAlternativeLanguageId(
                            ParagraphConverter.languageTagFromLcid(((Integer) language.getValue()).intValue() & 0xffff));
                }
            }
        }
    }

    /**
     * Copies frame properties from the shape's property table: margins, wrapping, anchoring,
     * vertical type, rotation and horizontal overflow, then for Slide2 slides per-paragraph
     * margins from embedded XML. Returns early without shape properties or without a property
     * table; most absent entries write NaN or -1 so the frame value reads as unset.
     */
    static void applyPageLayout(TextRunContext runContext) {
        TextBody textBody = runContext.getTarget();
        ShapeGroupContainer2 shape = runContext.getSourceProps();
        if (shape == null) {
            return;
        }
        OfficeArtPropertyTable props = shape.getAnchor();
        ISlide slide;
        if (runContext.getSource() != null) {
            slide = runContext.getSource().getSlideDoc().getSlide();
        } else {
            slide = textBody.getFillFormat();
        }
        if (props == null) {
            return;
        }
        TextFrameFormat2 textFrame = textBody.textFrame;
        // margins are stored in EMU, 12700 per point
        FlaggedLongRecord leftEntry = (FlaggedLongRecord) props.getEntries().findEntry(129);
        // Example: 91440 becomes 7.2. The stored value is cast to int before dividing.
        if (leftEntry != null) {
            textFrame.setMarginLeft((int) leftEntry.getValue() / 12700.0);
        } else {
            textFrame.setMarginLeft(Double.NaN);
        }
        FlaggedLongRecord topEntry = (FlaggedLongRecord) props.getEntries().findEntry(130);
        if (topEntry != null) {
            textFrame.setMarginTop((int) topEntry.getValue() / 12700.0);
        } else {
            textFrame.setMarginTop(Double.NaN);
        }
        FlaggedLongRecord rightEntry = (FlaggedLongRecord) props.getEntries().findEntry(131);
        if (rightEntry != null) {
            textFrame.setMarginRight((int) rightEntry.getValue() / 12700.0);
        } else {
            textFrame.setMarginRight(Double.NaN);
        }
        FlaggedLongRecord bottomEntry = (FlaggedLongRecord) props.getEntries().findEntry(132);
        if (bottomEntry != null) {
            textFrame.setMarginBottom((int) bottomEntry.getValue() / 12700.0);
        } else {
            textFrame.setMarginBottom(Double.NaN);
        }
        FlaggedLongRecord wrapEntry = (FlaggedLongRecord) props.getEntries().findEntry(133);
        // Stored value 2 gives wrap 0 and any other value 1, the inverse of writeMargins. Without
        // the entry, the isUnderline path turns wrapping off only when entry 255 locks both aspect
        // and connector and otherwise keeps the current value; the other path writes -1.
        if (wrapEntry != null) {
            textFrame.setWrapText(((wrapEntry.getValue() & 4294967295L) == 2L) ? ((byte) 0) : ((byte) 1));
        } else if (runContext.isUnderline()) {
            ShapeLockFlags lockFlags = TypeHelper.castTo(props.getEntries().findEntry(255), ShapeLockFlags.class);
            if (lockFlags != null && lockFlags.isLockAspect() && lockFlags.isLockConnector()) {
                textFrame.setWrapText((byte) 0);
            }
        } else {
            textFrame.setWrapText((byte) -1);
        }
        FlaggedLongRecord anchorEntry = (FlaggedLongRecord) props.getEntries().findEntry(135);
        // Anchoring falls back to entry 135 of the parent shape when the shape has none; with
        // neither, both values become -1.
        if (anchorEntry != null) {
            textFrame.setAnchoringType(AlignmentMapper.toAnchoringType((int) anchorEntry.getValue()));
            textFrame.setCenterText(AlignmentMapper.toCenterText((int) anchorEntry.getValue()));
        } else {
            // The parent comes from the source, so without a source there is no parent fallback.
            PptShape parentShape = runContext.getSource() != null ? runContext.getSource().getParent() : null;
            if (parentShape != null) {
                FlaggedLongRecord parentAnchorEntry = (FlaggedLongRecord) ((ShapeGroupContainer2) parentShape.getShapeRecord())
                        .getAnchor().getEntries().findEntry(135);
                if (parentAnchorEntry != null) {
                    textFrame.setAnchoringType(AlignmentMapper.toAnchoringType((int) parentAnchorEntry.getValue()));
                    textFrame.setCenterText(AlignmentMapper.toCenterText((int) parentAnchorEntry.getValue()));
                } else {
                    textFrame.setAnchoringType((byte) -1);
                    textFrame.setCenterText((byte) -1);
                }
            } else {
                textFrame.setAnchoringType((byte) -1);
                textFrame.setCenterText((byte) -1);
            }
        }
        FlaggedLongRecord verticalEntry = (FlaggedLongRecord) props.getEntries().findEntry(136);
        textFrame.setTextVerticalType(verticalEntry != null ? AlignmentMapper.toVerticalType(verticalEntry.getValue()) : (byte) -1);
        // rotation is stored as a number of quarter turns
        FlaggedLongRecord rotationEntry = (FlaggedLongRecord) props.getEntries().findEntry(137);
        // Example: 5 gives 5 mod 4 = 1 and 90 degrees; only 0, 90, 180 and 270 can result.
        if (rotationEntry != null) {
            textFrame.setRotationAngle(((rotationEntry.getValue() & 4294967295L) % 4L & 4294967295L) * 90L & 4294967295L);
        } else {
            textFrame.setRotationAngle(Float.NaN);
        }
        FlaggedLongRecord flagsEntry = (FlaggedLongRecord) props.getEntries().findEntry(191);
        // Overflow is read only when bit 131072 is set; bit 2 then chooses 2, otherwise 0.
        if (flagsEntry != null && (flagsEntry.getValue() & 4294967295L & 131072L) != 0L) {
            textFrame.setHorizontalOverflow((flagsEntry.getValue() & 4294967295L & 2L) == 2L ? (byte) 2 : (byte) 0);
        } else {
            textFrame.setHorizontalOverflow((byte) -1);
        }
        // For Slide2 slides, user property 937 holds a package whose part drs/shapexml.xml is
        // parsed as XML; its paragraph property nodes set margins and indent of the paragraph at
        // the same index. Attributes are in EMU, so marL 457200 becomes 36.0; an absent attribute
        // sets NaN.
        if (TypeHelper.isOfType(slide, Slide2.class)) {
            UserDefinedProperties userProps = shape.getUdefProps();
            if (userProps != null && userProps.getPropertyRecord().findEntry(937) != null) {
                EncodedBlobRecord blob = (EncodedBlobRecord) userProps.getPropertyRecord().findEntry(937);
                CryptoHeader part = PackageOpener.open(new MemoryStream(blob.getData())).getPart("drs/shapexml.xml");
                if (part != null) {
                    MemoryStream stream = new MemoryStream();
                    try {
                        part.writeTo(stream);
                        // Rewinds the stream so load reads the bytes writeTo just put into it.
                        stream.seek(0L, 0);
                        XmlDocument doc = new XmlDocument();
                        doc.load(stream);
                        XmlNamespaceManager nsManager = new XmlNamespaceManager(doc.getNameTable());
                        nsManager.addNamespace("p", "http://schemas.openxmlformats.org/presentationml/2006/main");
                        nsManager.addNamespace("a", "http://schemas.openxmlformats.org/drawingml/2006/main");
                        XmlNodeList nodes = doc.selectNodes("p:sp/p:txBody/a:p/a:pPr", nsManager);
                        // The count check keeps nodes and paragraphs aligned; a paragraph without
                        // a pPr node would shift every later index, so any mismatch skips the
                        // whole step.
                        if (textBody.getParagraphs().getCount() == nodes.getCount()) {
                            for (int index = 0; index < nodes.getCount(); index++) {
                                XmlNode node = nodes.item(index);
                                ParagraphFormat4 format = textBody.getParagraphs().getLine(index).getContent();
                                float marginLeft = Float.NaN;
                                float marginRight = Float.NaN;
                                float indent = Float.NaN;
                                if (node.getAttributes().getNamedItem("marL") != null) {
                                    marginLeft = (float) (Int64Convert.parse(node.getAttributes().getNamedItem("marL").getValue())
                                            / 12700.0);
                                }
                                if (node.getAttributes().getNamedItem("marR") != null) {
                                    marginRight = (float) (Int64Convert.parse(node.getAttributes().getNamedItem("marR").getValue())
                                            / 12700.0);
                                }
                                if (node.getAttributes().getNamedItem("indent") != null) {
                                    indent = (float) (Int64Convert.parse(node.getAttributes().getNamedItem("indent").getValue())
                                            / 12700.0);
                                }
                                format.setMarginLeft(marginLeft);
                                format.setMarginRight(marginRight);
                                format.setIndent(indent);
                            }
                        }
                    } finally {
                        // The stream is disposed even when loading throws.
                        if (stream != null) {
                            stream.dispose();
                        }
                    }
                }
            }
        }
    }

    /**
     * Writing order: frame properties first, then the single-text property, then the text runs and
     * their records.
     */
    static void convertDocument(PptShapeNode node) {
        convertNested(node);
        applyFontProps(node);
        writeRuns(node);
    }

    /**
     * Returns when the tag is not an AutofitShape with a text body; otherwise a fresh
     * TextFrameFormat2 takes the body's format and writeMargins writes it into the node's property
     * table.
     */
    static void convertNested(PptShapeNode node) {
        AutofitShape shape = TypeHelper.castTo(node.getTag(), AutofitShape.class);
        if (shape == null || shape.getTextBody() == null) {
            return;
        }
        TextBody textBody = (TextBody) shape.getTextBody();
        AutofitShape parent = TypeHelper.castTo(shape.getParentShape(), AutofitShape.class);
        TextFrameFormat2 frameFormat = new TextFrameFormat2();
        frameFormat.applyFormat(textBody.getFormat());
        writeMargins(frameFormat, node);
    }

    /**
     * Writes the text body as records: paragraphs become ParagraphRun entries, portions become
     * character and info entries, fields become special records placed at their character
     * positions, and the joined text goes into one string record. Example: paragraphs "ab" and "c"
     * give character lengths 3 and 2, paragraph lengths 3 and 2, and the text ab CR c of 4
     * characters.
     */
    private static void writeRuns(PptShapeNode node) {
        BulletInputModel model = node.getTextBody();
        if (model == null) {
            return;
        }
        if (model.isBreakSuppressed()) {
            return;
        }
        SlideRenderContext renderContext = node.getContainer().getRootModel().getRenderContext();
        TextBody textBody = node.getTextBody().getParagraph();
        RecordListContainer records = model.getShapeFormat();
        ResourceListRecord resources = node.getChildTag();
        IntegerPropertyRecord bulletTypeRecord = new IntegerPropertyRecord(null);
        bulletTypeRecord.setValue(model.getBulletType());
        // The bullet type record goes in first.
        records.addRecord(bulletTypeRecord);
        model.setNumberingApplied(false);
        // The string record is added here so it precedes the records added later, but its text is
        // set only after the loop once allText is complete; empty plain text adds no string
        // record.
        StringRecord textRecord = new StringRecord(null);
        if (!StringUtils.isNullOrEmpty(textBody.getPlainText())) {
            records.addRecord(textRecord);
        }
        // Four lists filled in step: paragraph runs, character runs, info records and timeline
        // entries; position counts characters written so far.
        GenericList<ParagraphRun> paragraphRuns = new GenericList<ParagraphRun>();
        GenericList<FormatEntry> charRuns = new GenericList<FormatEntry>();
        GenericList<ExtendedRecord2> infoRecords = new GenericList<ExtendedRecord2>();
        GenericList<TimeLineEntry> timeLines = new GenericList<TimeLineEntry>();
        int position = 0;
        String allText = "";
        int paraCount = textBody.getParagraphs().getCount();
        // With no paragraphs, one paragraph entry, one character entry and one info entry, each of
        // length 1, are built from the frame's overall format, describing a single empty
        // paragraph.
        if (paraCount == 0) {
            ParagraphRun run = new ParagraphRun();
            FormatEntry charEntry = new FormatEntry();
            ExtendedRecord2 infoRecord = new ExtendedRecord2();
            ParagraphFormat4 paragraphFormat = textBody.getFormat().getTextFrameColumns().getAllColors();
            BookmarkField fontHolder = paragraphFormat.getFrameProps();
            run.setTextLength(0);
            ParagraphConverter.extractParagraphProperties(paragraphFormat, run.getParagraphFormat(), renderContext);
            // The paragraph record is copied before mergeRunRanges and restored from the copy
            // afterwards; the same pattern guards the character properties around applyNumbering
            // and mergeRunFormats below.
            ParagraphFormatRecord savedFormat = run.getParagraphFormat().copy();
            model.selectRunsByIndex(run.getTextLength());
            model.mergeRunRanges(run.getParagraphFormat());
            run.getParagraphFormat().restoreFrom(savedFormat);
            ParagraphConverter.extractFontProperties(fontHolder, charEntry.getProperties(), renderContext);
            ParagraphConverter.extractComplexScriptFont(fontHolder, charEntry.getProperties(), renderContext);
            CharacterProperties savedProps = charEntry.getProperties().copy();
            model.applyNumbering(paragraphFormat, charEntry.getProperties(),
                    ((StyledPortion) fontHolder).getTableHolder().getTableValue());
            model.mergeRunFormats(charEntry.getProperties(), run.getTextLength() & 0xffff);
            charEntry.getProperties().copyFrom((CharacterPropertiesBase) savedProps);
            ParagraphConverter.extractLanguageIds(infoRecord.getInfo(), paragraphFormat, fontHolder);
            charEntry.setValue(1L);
            infoRecord.setOffset(1L);
            run.setSequence(1L);
            infoRecords.addItem(infoRecord);
            charRuns.addItem(charEntry);
            paragraphRuns.addItem(run);
        }
        // Declared outside the loop so a paragraph with no portions and no linked paragraph reuses
        // the previous format; a new StyledPortion is used only when nothing came before.
        BookmarkField fontHolder = null;
        for (int paraIndex = 0; paraIndex < paraCount; paraIndex++) {
            ShapeRun paragraph = (ShapeRun) textBody.getParagraphs().getLine(paraIndex);
            int startOffset = position;
            ParagraphRun run = new ParagraphRun();
            // The depth goes into the text length slot, the same field applyParagraphs reads back
            // into depth.
            run.setTextLength(paragraph.getContent().getDepth() & 0xffff);
            ParagraphConverter.extractParagraphProperties(paragraph.getContent(), run.getParagraphFormat(), renderContext);
            ParagraphFormatRecord savedFormat = run.getParagraphFormat().copy();
            model.selectRunsByIndex(run.getTextLength());
            model.mergeRunRanges(run.getParagraphFormat());
            run.getParagraphFormat().restoreFrom(savedFormat);
            FormatEntry charEntry = null;
            ExtendedRecord2 infoRecord = null;
            int portionCount = paragraph.getPortions().getCount();
            boolean hasItems = portionCount > 0;
            if (!hasItems) {
                if (paragraph.getLinkedParagraph() != null) {
                    fontHolder = paragraph.getLinkedParagraph();
                }
                if (fontHolder == null) {
                    fontHolder = new StyledPortion();
                }
                // A portionless paragraph is treated as having one empty portion so it can still
                // get a character entry.
                portionCount = 1;
            }
            for (int portionIndex = 0; portionIndex < portionCount; portionIndex++) {
                String fieldText = "";
                if (hasItems) {
                    TextPortion portion = TypeHelper.castTo(paragraph.getPortions().getItem(portionIndex), TextPortion.class);
                    fieldText = portion.getFieldText();
                    // A portion without field text and without a field is skipped, unless the
                    // model has a zero list id or the paragraph text is empty.
                    if (StringUtils.isNullOrEmpty(fieldText) && !portion.hasField() && !model.hasZeroListId()
                            && !StringUtils.isNullOrEmpty(paragraph.getText())) {
                        continue;
                    }
                    // This format feeds the character entry below and stays current for later
                    // portionless paragraphs.
                    fontHolder = portion.getParagraphFormat();
                    if (portion.hasField()) {
                        IndexedRecord special = createSpecialRun(portion);
                        if (special != null) {
                            // a field is written as a single placeholder character
                            fieldText = "*";
                            // When the current record tree carries the matching flag and already
                            // holds a record of the paired type, that existing record is reused
                            // and not added again; its instance is still moved to this position.
                            boolean addFlag = true;
                            if (TypeHelper.isOfType(special, HeaderRecord.class) && records.getCurrentEntry().hasExtFlagC()) {
                                GenericList<IndexedRecord> found = records.getCurrentEntry().findShapesByType(4089);
                                if (found != null) {
                                    special = found.get_Item(0);
                                    addFlag = false;
                                }
                            }
                            if (TypeHelper.isOfType(special, FlagsRecord4.class) && records.getCurrentEntry().hasExtFlagB()) {
                                GenericList<IndexedRecord> found = records.getCurrentEntry().findShapesByType(4088);
                                if (found != null) {
                                    special = found.get_Item(0);
                                    addFlag = false;
                                }
                            }
                            if (TypeHelper.isOfType(special, ExtendedRecord.class) && records.getCurrentEntry().hasExtFlagA()) {
                                GenericList<IndexedRecord> found = records.getCurrentEntry().findShapesByType(4056);
                                if (found != null) {
                                    special = found.get_Item(0);
                                    addFlag = false;
                                }
                            }
                            // The instance is the character position of the placeholder, which
                            // applyCodes skips to when reading.
                            special.setInstance(position);
                            if (addFlag) {
                                records.addRecord(special);
                            }
                        }
                    }
                    // An empty portion that is not the paragraph's last adds no entry, so an empty
                    // paragraph still ends with one entry from its last portion.
                    if (fieldText.length() < 1 && portionIndex + 1 < portionCount) {
                        continue;
                    }
                } else if (!model.hasZeroListId() && !StringUtils.isNullOrEmpty(paragraph.getText())) {
                    continue;
                }
                charEntry = new FormatEntry();
                infoRecord = new ExtendedRecord2();
                // Character and info entries start at the portion's text length; the paragraph's
                // break is added to the last ones after the loop.
                charEntry.setValue(fieldText.length() & 4294967295L);
                infoRecord.setOffset(fieldText.length() & 4294967295L);
                ParagraphConverter.extractFontProperties(fontHolder, charEntry.getProperties(), renderContext);
                ParagraphConverter.extractComplexScriptFont(fontHolder, charEntry.getProperties(), renderContext);
                CharacterProperties savedProps = charEntry.getProperties().copy();
                boolean numbered = model.applyNumbering(paragraph.getContent(), charEntry.getProperties(),
                        ((StyledPortion) fontHolder).getTableHolder().getTableValue());
                model.mergeRunFormats(charEntry.getProperties(), run.getTextLength() & 0xffff);
                // The level format for this depth is looked up only when the model has a next run.
                if (model.getNextRun() != null) {
                    ParagraphFormat4 levelFormat = model.getParagraphRun().getLevelOf(paragraph.getContent().getDepth());
                    if (levelFormat != null) {
                        BookmarkField levelFontHolder = levelFormat.getFrameProps();
                        boolean fontSizeMissing = !savedProps.getFontSize().hasValue();
                        boolean hasFontSize = model.getNextRun().getProperties().getFontSize().hasValue();
                        // The font size is dropped when the portion had none of its own, the
                        // model's next run has one, and the portion's and the level's language ids
                        // are both set but differ.
                        if (fontSizeMissing && hasFontSize && fontHolder.getLanguageId() != null
                                && levelFontHolder.getLanguageId() != null
                                && !StringUtils.equalsNullSafe(fontHolder.getLanguageId(), levelFontHolder.getLanguageId())) {
                            charEntry.getProperties().setFontSize(new Nullable<Integer>());
                        }
                    }
                }
                charRuns.addItem(charEntry);
                ParagraphConverter.extractLanguageIds(infoRecord.getInfo(), paragraph.getContent(), fontHolder);
                infoRecords.addItem(infoRecord);
                allText = StringUtils.concat(allText, fieldText);
                position += fieldText.length();
                // Portions that are not right-to-left and whose table value is not 1 get a fresh
                // style entry in the next list when a current list exists and no indent flags are
                // set, with the resource table deactivated meanwhile. Otherwise, when
                // applyNumbering returned false, a style with ruler level 1 is added, the first
                // one into an empty list without setting a bullet level.
                if (paragraph.getContent().getRightToLeft() != 1
                        && ((StyledPortion) fontHolder).getTableHolder().getTableValue() != 1) {
                    resources.setActive(false);
                    boolean noIndent = !charEntry.getProperties().getIndentFlags().hasValue();
                    if (resources.getTable() != null && resources.getTable().getCurrentList() != null && noIndent) {
                        CachedRecordContainer listTable = resources.getTable().getNextList();
                        charEntry.getProperties().setBulletLevel(new Nullable<Byte>(
                                Byte.valueOf((byte) listTable.getCachedRecord().add(new TextStyleEntry()))));
                    }
                    resources.setActive(true);
                } else if (!numbered) {
                    TextStyleEntry newStyle = new TextStyleEntry();
                    newStyle.getRuler().setLevel((byte) 1);
                    CachedRecordContainer listTable = resources.getTable().getNextList();
                    listTable.setActive(true);
                    if (listTable.getCachedRecord().getEntries().size() == 0) {
                        listTable.getCachedRecord().getEntries().addItem(newStyle);
                    } else {
                        charEntry.getProperties().setBulletLevel(new Nullable<Byte>(
                                Byte.valueOf((byte) listTable.getCachedRecord().add(newStyle))));
                    }
                }
            }
            // Example: for paragraph "ab" the last character entry grows from 2 to 3.
            if (charEntry != null) {
                // account for the paragraph break
                charEntry.setValue((charEntry.getValue() & 4294967295L) + 1L & 4294967295L);
                // The paragraph's last character entry points at the final entry of the current
                // list when it has no indent flags and the list is not empty.
                resources.setActive(false);
                if (resources.getTable() != null) {
                    CachedRecordContainer listTable = resources.getTable().getCurrentList();
                    boolean noIndent = !charEntry.getProperties().getIndentFlags().hasValue();
                    if (listTable != null && noIndent && listTable.getCachedRecord().getEntries().size() > 0) {
                        charEntry.getProperties().setBulletLevel(new Nullable<Byte>(
                                Byte.valueOf((byte) (listTable.getCachedRecord().getEntries().size() - 1))));
                    }
                }
                resources.setActive(true);
            }
            if (infoRecord != null) {
                infoRecord.setOffset((infoRecord.getOffset() & 4294967295L) + 1L & 4294967295L);
            }
            // The break is counted after every paragraph, the last included, while allText gets a
            // CR only between paragraphs, so the text is one character shorter than the summed
            // lengths.
            position++;
            if (paraIndex + 1 < paraCount) {
                allText = StringUtils.concat(allText, "\r");
            }
            // Paragraph length is the characters added since the paragraph started, break
            // included; the timeline entry pairs it with the depth.
            run.setSequence(position - startOffset & 4294967295L);
            timeLines.addItem(new TimeLineEntry(run.getSequence(), run.getTextLength()));
            paragraphRuns.addItem(run);
        }
        textRecord.setText(allText);
        // A default list writes only the timeline container; otherwise the paragraph and character
        // runs go into a StyleTextPropAtom after writeListLevels, added only when isValid returns
        // false. When every portion was skipped the character list is empty and no atom is
        // written.
        if (model.isDefaultList()) {
            if (timeLines.size() > 0) {
                TextInfoContainer textInfo = new TextInfoContainer(null);
                textInfo.setEntries(timeLines);
                if (!textInfo.isEmpty()) {
                    records.addRecord(textInfo);
                }
            }
        } else if (paragraphRuns.size() > 0 && charRuns.size() > 0) {
            writeListLevels(paragraphRuns, records, textBody.getParagraphs());
            StyleTextPropAtom atom = new StyleTextPropAtom(null);
            atom.setTextPFRuns(paragraphRuns.toArray(new ParagraphRun[0]));
            atom.setTextCFRuns(charRuns.toArray(new FormatEntry[0]));
            atom.compactRuns();
            if (!atom.isValid()) {
                records.addRecord(atom);
            }
        }
        // Info entries are merged and added under the same isValid condition.
        if (infoRecords.size() > 0) {
            RecordList infoList = new RecordList(null);
            infoList.setItems(infoRecords.toArray(new ExtendedRecord2[0]));
            infoList.mergeItems();
            if (!infoList.isValid()) {
                records.addRecord(infoList);
            }
        }
        // Link ranges are written after the text records.
        flushRanges(textBody, records, renderContext);
        // Style override: a new outline reference takes the persist directory's record instance,
        // and the last text box index is set to that value plus 1.
        if (model.isStyleOverride()) {
            RecordTree tree = records.getCurrentEntry();
            OutlineTextRefAtom outlineRef = new OutlineTextRefAtom(null);
            model.getListProps().getRecordList().add(outlineRef);
            outlineRef.setValue(tree.getPersistDir().getHeader().getRecordInstance());
            records.getLastTextBox().setIndex(outlineRef.getValue() + 1);
        }
    }

    /**
     * Slide number fields map to ExtendedRecord and date-time fields, matched by substring, to
     * FlagsRecord4 with a flag byte from the portion's language; other fields give null, so
     * writeRuns keeps their field text and writes no record.
     */
    private static IndexedRecord createSpecialRun(TextPortion portion) {
        String internalString = portion.getField().getFieldType().getInternalString();
        if (StringUtils.equalsNullSafe(internalString, FieldType.getSlideNumber().getInternalString())) {
            return new ExtendedRecord(null);
        }
        if (StringUtils.contains(internalString, FieldType.getDateTime().getInternalString())) {
            FlagsRecord4 dateRecord = new FlagsRecord4(null);
            Nullable<Integer> languageId = ParagraphConverter.lcidFromLanguageTag(portion.getParagraphFormat().getLanguageId()).copy();
            dateRecord.setFlagByte(AlignmentMapper.toFlagByte(internalString, languageId));
            return dateRecord;
        }
        return null;
    }

    /**
     * Writes the link field for the range, then a PairPropertyRecord with flag 0 for click links
     * and 1 otherwise, spanning start to end.
     */
    private static void flushRange(BulletState state, RecordListContainer records, SlideRenderContext renderContext,
            boolean isClick) {
        LinkResolver.addLinkField(state.bullet, state.label, records, renderContext);
        PairPropertyRecord range = new PairPropertyRecord(null);
        range.setFlag((short) (isClick ? 0 : 1));
        range.setFirst(state.startIndex);
        range.setSecond(state.endIndex);
        records.addRecord(range);
    }

    /**
     * Advances one link tracker. A different link closes the open range at position and opens a
     * new one; the same link leaves it open; a link with nothing open opens one; no link closes
     * and clears it. Example: portions "ab" and "cd" with one link, then "e" without, give one
     * range from 0 to 4.
     */
    private static void trackRange(HyperlinkAction link, int position, String text, BulletState[] states,
            RecordListContainer records, SlideRenderContext renderContext, boolean isClick) {
        if (link != null) {
            if (states[0] != null) {
                if (Hyperlink.areNotEqual(states[0].bullet, (Hyperlink) link)) {
                    states[0].endIndex = position;
                    flushRange(states[0], records, renderContext, isClick);
                    states[0] = new BulletState();
                    states[0].bullet = (Hyperlink) link;
                    states[0].startIndex = position;
                    states[0].label = text;
                }
            } else {
                states[0] = new BulletState();
                states[0].bullet = (Hyperlink) link;
                states[0].startIndex = position;
                states[0].label = text;
            }
        } else if (states[0] != null) {
            states[0].endIndex = position;
            flushRange(states[0], records, renderContext, isClick);
            states[0] = null;
        }
    }

    /**
     * Walks every portion keeping two independent trackers, one for click links and one for
     * mouse-over links; position adds each portion's field text plus one per paragraph, so ranges
     * still open at the end close at the total length including the final break.
     */
    private static void flushRanges(TextBody textBody, RecordListContainer records, SlideRenderContext renderContext) {
        int position = 0;
        BulletState leftState = null;
        BulletState rightState = null;
        Iterator iterator = textBody.getParagraphs().iterator();
        try {
            while (iterator.hasNext()) {
                Iterator portionIterator = ((ShapeRun) iterator.next()).getPortions().iterator();
                try {
                    while (portionIterator.hasNext()) {
                        TextPortion portion = (TextPortion) portionIterator.next();
                        StyledPortion format = (StyledPortion) portion.getParagraphFormat();
                        // One-element arrays let trackRange replace the tracker, which is read
                        // back right after.
                        BulletState[] states = {leftState};
                        trackRange(format.getClickLink(), position, portion.getFieldText(), states, records, renderContext, true);
                        leftState = states[0];
                        BulletState[] overStates = {rightState};
                        trackRange(format.getMouseOverLink(), position, portion.getFieldText(), overStates, records,
                                renderContext, false);
                        rightState = overStates[0];
                        position += portion.getFieldText().length();
                    }
                } finally {
                    if (TypeHelper.isInstanceOf(portionIterator, Disposable.class)) {
                        ((Disposable) portionIterator).dispose();
                    }
                }
                position++;
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        if (leftState != null) {
            leftState.endIndex = position;
            flushRange(leftState, records, renderContext, true);
        }
        if (rightState != null) {
            rightState.endIndex = position;
            flushRange(rightState, records, renderContext, false);
        }
    }

    /**
     * Collects ruler data into one TabsRecord from paragraph records that have ruler fields: the
     * first right indent becomes the default tab size, the first borders are kept, and each depth
     * 0 to 4 gets an indent range. Flags 0 to 4 belong to those depths, 5 to the tab size and 6 to
     * the borders. The record is added only if some paragraph had ruler fields.
     */
    private static void writeListLevels(GenericList<ParagraphRun> paragraphRuns, RecordListContainer records,
            LineCollection lines) {
        TabsRecord tabsRecord = new TabsRecord(null);
        TabStopList tabs = null;
        boolean[] pending = {true, true, true, true, true, true, true};
        int lineIndex = 0;
        Iterator iterator = paragraphRuns.getEnumerator();
        try {
            while (iterator.hasNext()) {
                ParagraphRun run = (ParagraphRun) iterator.next();
                ParagraphFormatRecord format = run.getParagraphFormat();
                // The depth stored in the text length slot, read unsigned; depths of 5 or more
                // never set an indent range.
                int slot = run.getTextLength() & 0xffff;
                if (format.hasRulerFields()) {
                    if (tabs == null) {
                        tabs = tabsRecord.getTabs();
                    }
                    if (pending[5] && format.getRightIndent().hasValue()) {
                        pending[5] = false;
                        tabs.setDefaultTabSize(new Nullable<Short>(Short.valueOf(((Short) format.getRightIndent().getValue()).shortValue())));
                    }
                    if (pending[6] && format.getBorders() != null) {
                        pending[6] = false;
                        tabs.setBorders(format.getBorders());
                    }
                    // A level's range is rewritten by each paragraph at that depth until one
                    // settles it.
                    if (slot < 5 && pending[slot] && (format.getAlignment().hasValue() || format.getFirstLineIndent().hasValue())) {
                        IndentRange range = new IndentRange();
                        range.setLeft(format.getAlignment().copy());
                        range.setRight(format.getFirstLineIndent().copy());
                        tabs.setIndentRange(slot, range);
                        // a level is settled once a non-blank paragraph gives it a non-zero indent
                        if ((((Short) range.getStart().getValueOrDefault(Short.valueOf((short) 0))).shortValue() != 0
                                || ((Short) range.getEnd().getValueOrDefault(Short.valueOf((short) 0))).shortValue() != 0)
                                && !StringUtils.equalsNullSafe(StringUtils.trim(lines.getLine(lineIndex).getText()),
                                        StringUtils.Empty)) {
                            pending[slot] = false;
                        }
                    }
                }
                // Every paragraph record is marked clean after it is read, with or without ruler
                // fields.
                format.setDirty(false);
                // lineIndex assumes one paragraph record per line, in the same order.
                lineIndex++;
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        if (tabs != null) {
            records.addRecord(tabsRecord);
        }
    }

    /**
     * Writes frame properties into the node's property table, the inverse of applyPageLayout: a
     * text id entry first, then only values that are set, skipping NaN margins and -1 codes, and a
     * ConfigRecord last. Example: a 7.2 point margin becomes 91440 before the fixed-point
     * conversion.
     */
    static void writeMargins(TextFrameFormat format, PptShapeNode node) {
        OfficeArtPropertyTable props = node.getBinaryTag();
        FlaggedLongRecord idProp = new FlaggedLongRecord(128,
                node.getContainer().getRootModel().getRenderContext().getTextId() & 4294967295L);
        props.getEntries().add(idProp);
        if (!DoubleUtil.isNaN(format.getMarginLeft())) {
            FlaggedLongRecord leftProp = new FlaggedLongRecord(129,
                    TypeHelper.toFixedValue(Double.valueOf(format.getMarginLeft() * 12700.0), 14));
            props.getEntries().add(leftProp);
        }
        if (!DoubleUtil.isNaN(format.getMarginTop())) {
            FlaggedLongRecord topProp = new FlaggedLongRecord(130,
                    TypeHelper.toFixedValue(Double.valueOf(format.getMarginTop() * 12700.0), 14));
            props.getEntries().add(topProp);
        }
        if (!DoubleUtil.isNaN(format.getMarginRight())) {
            FlaggedLongRecord rightProp = new FlaggedLongRecord(131,
                    TypeHelper.toFixedValue(Double.valueOf(format.getMarginRight() * 12700.0), 14));
            props.getEntries().add(rightProp);
        }
        if (!DoubleUtil.isNaN(format.getMarginBottom())) {
            FlaggedLongRecord bottomProp = new FlaggedLongRecord(132,
                    TypeHelper.toFixedValue(Double.valueOf(format.getMarginBottom() * 12700.0), 14));
            props.getEntries().add(bottomProp);
        }
        // Wrap 1 is stored as 0 and any other set value as 2, which applyPageLayout reads back as
        // wrap 0.
        if (format.getWrapText() != -1) {
            long wrapValue = format.getWrapText() == 1 ? 0L : 2L;
            FlaggedLongRecord wrapProp = new FlaggedLongRecord(133, wrapValue);
            props.getEntries().add(wrapProp);
        }
        // Anchoring is written when set, or when only centering is on.
        if (format.getAnchoringType() != -1 || format.getCenterText() == 1) {
            FlaggedLongRecord anchorProp = new FlaggedLongRecord(135,
                    AlignmentMapper.toFlags(format.getAnchoringType(), format.getCenterText()) & 4294967295L);
            props.getEntries().add(anchorProp);
        }
        if (format.getTextVerticalType() != -1) {
            FlaggedLongRecord verticalProp = new FlaggedLongRecord(136,
                    AlignmentMapper.fromVerticalType(format.getTextVerticalType()));
            props.getEntries().add(verticalProp);
        }
        // The angle is brought into 0 to 360 and turned into quarter turns: -90 becomes 270 and is
        // stored as 3, and 100 is stored as 1.
        if (!FloatUtil.isNaN(((TextFrameFormat2) format).getRotationAngle())) {
            float angle = ((TextFrameFormat2) format).getRotationAngle() % 360.0f;
            if (angle < 0.0f) {
                angle = 360.0f + angle;
            }
            FlaggedLongRecord rotationProp = new FlaggedLongRecord(137,
                    TypeHelper.toFixedValue(Double.valueOf(MathUtils.roundToEven(angle / 90.0f) % 4.0), 14));
            props.getEntries().add(rotationProp);
        }
        // The ConfigRecord is appended after all property entries.
        ConfigRecord terminator = new ConfigRecord();
        props.getEntries().add(terminator);
    }

    /**
     * Writes the single-text form that convertTextRuns reads: only for frames whose height mode is
     * 1, it stores the plain text ending with CR in entry 192, writes shape type 136 when the
     * shadow visibility is 1, and takes font height, line spacing and font name from the first
     * portion of the first paragraph.
     */
    static void applyFontProps(PptShapeNode node) {
        AutofitShape shape = TypeHelper.castTo(node.getTag(), AutofitShape.class);
        if (shape == null || shape.getTextBody() == null) {
            return;
        }
        TextBody textBody = (TextBody) shape.getTextBody();
        if (textBody.textFrame.getHeightMode() != 1) {
            return;
        }
        String text = textBody.getPlainText();
        if (text == null) {
            return;
        }
        OfficeArtPropertyTable props = node.getBinaryTag();
        // Empty text is written as is; non-empty text gets one CR at the end unless it already
        // ends with one.
        if (text.length() > 0 && text.charAt(text.length() - 1) != '\r') {
            text = StringUtils.concat(text, "\r");
        }
        ExtendedTextRecord textProperty = new ExtendedTextRecord(192, text);
        props.getEntries().add(textProperty);
        if (((TextFrameFormat2) textBody.getFormat()).getShadowFormat().getVisibility() == 1) {
            node.getShapeRecord().getShapeProps().setShapeTypeId(136);
        }
        // Nothing from the portion is written when there is no paragraph or the first paragraph
        // has no portions.
        if (textBody.getParagraphs().getCount() > 0 && textBody.getParagraphs().getLine(0).getPortions().getCount() > 0) {
            StyledPortion format = (StyledPortion) textBody.getParagraphs().getLine(0).getPortions().getItem(0)
                    .getParagraphFormat();
            if (!FloatUtil.isNaN(format.getFontHeight())) {
                GroupShapeContainer fontSizeProp = new GroupShapeContainer(LittleEndianConverter.doubleToFixed(format.getFontHeight()));
                props.getEntries().add(fontSizeProp);
            }
            if (!FloatUtil.isNaN(format.getSpacing())) {
                // spacing is written as a line spacing factor relative to the font height
                float spacing = 1.0f;
                // Example: height 20 with spacing 10 gives 1.5; spacing -5 gives 1 - 5/10 = 0.5; a
                // result of exactly 1 is not written.
                if (format.getSpacing() > 0.0f) {
                    spacing = (format.getSpacing() / format.getFontHeight()) + 1.0f;
                } else if (format.getSpacing() < 0.0f) {
                    spacing = 1.0f - ((-format.getSpacing()) / (format.getFontHeight() / 2.0f));
                }
                if (spacing != 1.0f) {
                    ShapeAtomContainer spacingProp = new ShapeAtomContainer(LittleEndianConverter.doubleToFixed(spacing));
                    props.getEntries().add(spacingProp);
                }
            }
            // Entry 197 takes its font name from the strike fill color object.
            if (format.getStrikeFillColor() != null) {
                TextRecord2 fontNameRec = new TextRecord2(197, format.getStrikeFillColor().getFontName());
                props.getEntries().add(fontNameRec);
            }
        }
    }
}
