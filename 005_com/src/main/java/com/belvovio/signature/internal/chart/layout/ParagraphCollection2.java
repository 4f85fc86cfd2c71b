/*
 * Keeps the ordered paragraphs of one TextBody and acts as their single owner, storing itself as
 * each paragraph's parent collection and subscribing to that paragraph's change notifications.
 * Each successful change, and each change a paragraph reports through notify, increments revision
 * and invalidates the owner's text frame. getText and setText treat the whole body as one string
 * in which '\r' separates paragraphs. Detaching a paragraph through clear, removeAt or remove
 * raises the removal handler held in listeners.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.IObjectEnumerator;
import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.Handler;
import com.belvovio.signature.internal.chart.layout.ms.System.ObjectHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.chart.layout.util.types.ChangeEvent;
import com.belvovio.signature.internal.chart.layout.util.types.TypeHelper;
import java.util.Iterator;

//*Represents a collection of paragraphs in a TextBody.*
public final class ParagraphCollection2 implements IChartElement, ChangeListener, LineCollection {
    private static final ParagraphFormat6 nullContent = new ParagraphFormat6(null);
    private final TextBody owner;
    private final GenericList<TextParagraph> paragraphs;
    private TableShape styleRef;
    /**
     * The paragraph separator used by setText to split text; ShapeRun.assignText refuses any
     * string that contains it.
     */
    static final char[] lineBreakChars = new char[] { '\r' };
    private Handler<ParagraphHolder> listeners;
    /**
     * The anonymous class's initializer runs while this field is initialized, so listeners is
     * assigned during construction to a handler that forwards each event to every handler
     * registered on changeEvent.
     */
    final ChangeEvent<Handler<ParagraphHolder>> changeEvent = new ChangeEvent<Handler<ParagraphHolder>>() {
        {
            listeners = new Handler<ParagraphHolder>() {
                @Override
                public void handle(Object sender, final ParagraphHolder e) {
                    for (Iterator iterator = handlers.iterator(); iterator.hasNext();) {
                        Handler handler = (Handler) iterator.next();
                        handler.handle(sender, e);
                    }
                }
            };
        }
    };
    
    /**
     * Counts changes to the collection or its paragraphs, so a reader of getRevision can tell
     * whether anything changed since it last looked.
     */
    private long revision;

    @Override
    public final int getCount() {
        return paragraphs.size();
    }
    
    @Override
    public final TextParagraph getParagraphAt(int index) {
        return paragraphs.get_Item(index);
    }
    
    /**
     * Adding through add registers the new paragraph as a child, subscribes to it and bumps the
     * revision before it is returned.
     */
    final TextParagraph createParagraph() {
        ShapeRun run = new ShapeRun();
        add(run);
        return run;
    }
    
    @Override
    public final void add(TextParagraph v) {
        // A non-null parent means another collection owns the paragraph. The cast means only
        // ShapeRun paragraphs are accepted.
        if (((ShapeRun) v).getParentCollection() != null) {
            throw new PortionInUseException("Cannot add paragraph that is already added to another collection");
        }

        ((ShapeRun) v).setParentCollection(this);
        paragraphs.addItem(v);
        // Subscribing routes the paragraph's later changes to notify, which bumps the revision.
        notifyAdded((ChangeNotifier) (ShapeRun) v);
        incrementRevision();
    }
    
    @Override
    public final int addRange(LineCollection w) {
        // The result is the index of the first appended copy, which is the count before adding, or
        // -1 when nothing is added.
        int result = getCount();
        // Nothing is added for an empty collection or a single paragraph without text.
        if (w.getCount() == 0 || (w.getCount() == 1 && ((ShapeRun) w.getParagraphAt(0)).getPlainText().length() == 0)) {
            return -1;
        }

        // Round the target count down to a multiple of 16, then add 16.
        int reservedCapacity = (paragraphs.size() + w.getCount() & ~15) + 16;

        if (reservedCapacity > paragraphs.getCapacity()) {
            paragraphs.setCapacity(reservedCapacity);
        }

        Iterator iterator = w.getEnumerator17();
        try {
            while (iterator.hasNext()) {
                ShapeRun p = (ShapeRun) iterator.next();
                // Copies are added, so the source paragraphs stay owned by their own collection.
                ShapeRun copy = new ShapeRun(p);
                copy.setParentCollection(this);
                notifyAdded(copy);
                paragraphs.addItem(copy);
            }
        } finally {

            // The finally block disposes the enumerator even when copying throws.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }

        }

        incrementRevision();
        return result;
    }
    
    @Override
    public final void insert(int index, TextParagraph v) {
        if (((ShapeRun) v).getParentCollection() != null) {
            throw new PortionInUseException("Cannot insert paragraph that is already added to another collection");
        }

        ((ShapeRun) v).setParentCollection(this);
        // The listener is registered before the paragraph enters the list.
        notifyAdded((ChangeNotifier) (ShapeRun) v);
        paragraphs.insertItem(index, v);
        incrementRevision();
    }
    
    @Override
    public final void clear() {
        Iterator iterator = paragraphs.getEnumerator();
        try {
            while (iterator.hasNext()) {
                ShapeRun p = (ShapeRun) iterator.next();
                // Each paragraph is detached and its removal event is raised while the list still
                // holds it. The list is emptied only afterwards.
                p.setParentCollection(null);
                notifyItemRemoved(p);
            }
        } finally {

            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }

        }

        paragraphs.clear();
        incrementRevision();
    }
    
    @Override
    public final void removeAt(int index) {
        ShapeRun p = (ShapeRun) getParagraphAt(index);
        p.setParentCollection(null);
        // The removal event is raised before the paragraph leaves the list, so handlers can still
        // find it at index.
        notifyItemRemoved(p);
        paragraphs.removeAt(index);
        notifyRemoved((ChangeNotifier) p);
        incrementRevision();
    }
    
    @Override
    public final boolean remove(TextParagraph v) {
        ShapeRun p = (ShapeRun) v;
        // The paragraph is detached and unsubscribed whether or not it was found. The event and
        // the revision bump happen only when it was.
        p.setParentCollection(null);
        boolean result = paragraphs.removeItem(p);
        notifyRemoved((ChangeNotifier) p);
        if (result) {
            notifyItemRemoved(p);
            incrementRevision();
        }

        return result;
    }
    
    @Override
    public final IEnumerator<TextParagraph> getEnumerator17() {
        return paragraphs.getEnumerator();
    }
    
    final int indexOf(ShapeRun paragraph) {
        // A paragraph owned by another collection, or by none, gives -1 without a search.
        if (ObjectHelper.referenceEquals(this, paragraph.getParentCollection())) {
            return paragraphs.indexOf(paragraph);
        } else {
            return -1;
        }
    }
    
    final void incrementRevision() {
        revision++;
        // Each revision bump also invalidates the owning text body's frame.
        getDocument().textFrame.invalidate();
    }
    
    final void onParagraphChanged(ShapeRun paragraph) {
        // Every change reported by a paragraph counts as a change to the collection.
        incrementRevision();
    }
    
    /**
     * Gets the parent object.
     * 
     * @return The parent.
     */
    @Override
    public final IChartElement getParent() {
        return owner;
    }
    
    final TextBody getDocument() {
        return owner;
    }
    
    final long getRevision() {
        return revision;
    }
    
    final String getText() {
        if (this.getCount() == 0) {
            return "";
        }

        // For example, paragraphs "ab", "" and "c" give "ab\r\rc". An empty collection gives "".
        ManagedStringBuilder builder = new ManagedStringBuilder(((ShapeRun) getParagraphAt(0)).getPlainText());
        for (int i = 1; i < this.getCount(); i++) {
            builder.appendChar('\r');
            builder.appendString(((ShapeRun) getParagraphAt(i)).getPlainText());
        }

        return builder.toString();
    }
    
    final void setText(String text) {
        ShapeRun first = null;
        TextPortion firstPortion = null;
        if (getCount() > 0) {
            // The first paragraph and its first portion are captured before clear so that their
            // formatting can be reapplied to the new paragraphs.
            first = (ShapeRun) getParagraphAt(0);
            if (first.getPortions().getCount() > 0) {
                firstPortion = (TextPortion) first.getPortions().getItem(0);
            }

            clear();
        }

        for (int i = 0; i < text.length();) {
            // For example, "ab\rc" yields "ab" (break at 2, i becomes 3), then "c" (no break, so
            // the end is 4). A trailing '\r' adds no empty paragraph, because the loop stops once
            // i reaches the length.
            int lineBreak = StringUtils.indexOfAnyFrom(text, lineBreakChars, i);
            if (lineBreak < 0) {
                lineBreak = text.length();
            }

            ShapeRun paragraph = new ShapeRun();
            // The third argument is a length, lineBreak - i, not an end index.
            paragraph.getPortions().add(new TextPortion(StringUtils.substring(text, i, lineBreak - i)));
            // Insert the new paragraph as the last child.
            add(paragraph);
            i = lineBreak + 1;
        }

        // Empty text produces no paragraphs in the loop, so one paragraph with an empty portion is
        // added and at least one paragraph always remains.
        if (this.getCount() == 0) {
            add(new ShapeRun());
            this.getParagraphAt(0).getPortions().add(new TextPortion(""));
        }

        // Apply the formatting of the former first paragraph and portion to all paragraphs.
        if (first != null) {
            Iterator paragraphIterator = this.getEnumerator17();
            try {
                while (paragraphIterator.hasNext()) {
                    ShapeRun p2 = (ShapeRun) paragraphIterator.next();
                    // syncFrom also notifies this collection, so each paragraph adds another
                    // revision bump.
                    p2.syncFrom(first);
                    if (firstPortion != null) {
                        // Every portion of every paragraph takes the formatting of the former
                        // first portion.
                        Iterator portionIterator = p2.getPortions().enumerate();
                        try {
                            while (portionIterator.hasNext()) {
                                TextPortion p3 = (TextPortion) portionIterator.next();
                                p3.copyFrom(firstPortion);
                            }
                        } finally {

                            if (TypeHelper.isInstance(portionIterator, Disposable.class)) {
                                ((Disposable) portionIterator).dispose();
                            }

                        }

                    }

                }
            } finally {

                if (TypeHelper.isInstance(paragraphIterator, Disposable.class)) {
                    ((Disposable) paragraphIterator).dispose();
                }

            }

        }

    }
    
    @Override
    public final ISlide getFillFormat() {
        // Both the fill format and the presentation are delegated to the owning text body.
        return getDocument().getFillFormat();
    }
    
    @Override
    public final Presentation getPresentation() {
        return getDocument().getPresentation();
    }
    
    //
    /// Initializes the collection for the given text body.
    //
    ParagraphCollection2(TextBody owner) {
        this.owner = owner;
        this.paragraphs = new GenericList<TextParagraph>();
        // The lookup writes its result into the one-element array, starting from the current
        // styleRef, and stores it as the TableShape ancestor of the owner.
        TableShape[] tableBox = { styleRef };
        OdpAncestorFinder.findAncestorOfType(TableShape.class, owner, tableBox);
        styleRef = tableBox[0];
    }
    
    private void notifyAdded(ChangeNotifier notifier) {
        // Despite its name, this subscribes the collection to the notifier. notifyRemoved
        // unsubscribes it.
        notifier.addListener(this);
    }
    
    private void notifyRemoved(ChangeNotifier notifier) {
        notifier.removeListener(this);
    }
    
    /**
     * @see ChangeListener#notify(Object)
     */
    @Override
    public final void notify(Object value) {
        // Only paragraphs call notify, so the value is cast to ShapeRun.
        onParagraphChanged((ShapeRun) value);
    }
    
    // Raises the removal event for the given paragraph.
    private void notifyItemRemoved(ShapeRun paragraph) {
        // listeners is assigned while changeEvent is initialized, so this check only matters if
        // that field is later cleared.
        if (listeners != null) {
            listeners.handle(this, new ParagraphHolder(paragraph));
        }
    }

    @Override
    public IObjectEnumerator getBaseEnumerator() {
        // Both enumeration entry points return the same list enumerator that getEnumerator17
        // exposes.
        return this.getEnumerator17();
    }

    @Override
    public Iterator iterator() {
        return this.getEnumerator17();
    }
}
