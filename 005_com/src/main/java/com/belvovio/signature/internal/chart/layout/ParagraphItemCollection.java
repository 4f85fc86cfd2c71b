/*
 * Keeps the ordered portions of one paragraph and enforces single ownership: a portion can be
 * added or inserted only while it reports no owner. Joining sets the portion's owner collection
 * and leaving clears it. Each change except an unsuccessful remove calls back into the paragraph
 * through onPortionChanged. Additions pass the portion's run format; removals and clear pass null.
 * Enumeration and iteration both go straight to the underlying list.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.IEnumerator;
import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.collections.Generic.IGenericEnumerator;
import com.belvovio.signature.internal.chart.layout.infra.types.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import java.util.Iterator;

public final class ParagraphItemCollection implements IChartElement, ItemList {
    private GenericList<TextFrame> items;
    private Paragraph paragraph;

    ParagraphItemCollection(Paragraph paragraph) {
        this.paragraph = paragraph;
        this.items = new GenericList<>();
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final TextFrame getItem(int index) {
        return this.items.get_Item(index);
    }

    final TextFrame addNewPortion() {
        // The empty-text portion goes through add, so it is linked to this collection and triggers
        // the change notice.
        TextPortion portion = new TextPortion("");
        this.add(portion);
        return portion;
    }

    @Override
    public final void add(TextFrame portion) {
        // A portion that reports any owner is rejected with PortionInUseException before anything
        // changes. The cast below means a TextFrame that is not a TextPortion fails with
        // ClassCastException.
        if (((IChartElement)portion).getOwner() != null) {
            throw new PortionInUseException("Can't add already used portion");
        } else {
            ((TextPortion)portion).setOwnerCollection(this);
            this.items.addItem(portion);
            this.notifyChanged(portion);
        }
    }

    @Override
    public final int indexOf(TextFrame portion) {
        return this.items.indexOf(portion);
    }

    @Override
    public final void insert(int index, TextFrame portion) {
        if (((IChartElement)portion).getOwner() != null) {
            throw new PortionInUseException("Can't insert already used portion");
        } else {
            ((TextPortion)portion).setOwnerCollection(this);
            this.items.insertItem(index, portion);
            this.notifyChanged(portion);
        }
    }

    @Override
    public final void clear() {
        // Every portion is detached first; then the list is emptied and a single change notice
        // with null is sent.
        Iterator iterator = this.items.enumerateItems();

        try {
            while(iterator.hasNext()) {
                ((TextPortion)iterator.next()).setOwnerCollection((ParagraphItemCollection)null);
            }
        } finally {
            if (TypeHelper.canCast(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }

        }

        this.items.clear();
        this.notifyChanged(null);
    }

    @Override
    public final boolean remove(TextFrame portion) {
        ((TextPortion)portion).setOwnerCollection((ParagraphItemCollection)null);
        boolean removed = this.items.removeItem(portion);
        if (removed) {
            this.notifyChanged(null);
        }

        return removed;
    }

    @Override
    public final void removeAt(int index) {
        ((TextPortion)this.getItem(index)).setOwnerCollection((ParagraphItemCollection)null);
        this.items.removeAt(index);
        this.notifyChanged(null);
    }

    final void removeLast() {
        // Does nothing on an empty collection.
        if (this.getCount() != 0) {
            this.removeAt(this.getCount() - 1);
        }
    }

    @Override
    public final IGenericEnumerator<TextFrame> enumerate() {
        return this.items.enumerateItems();
    }

    private void notifyChanged(TextFrame portion) {
        // A null paragraph skips the notice; otherwise a null portion is forwarded as a null run
        // format.
        if (this.paragraph != null) {
            if (portion != null) {
                this.paragraph.onPortionChanged(portion.getRunFormat());
            } else {
                this.paragraph.onPortionChanged(null);
            }
        }

    }

    @Override
    public final IChartElement getOwner() {
        return this.paragraph;
    }

    final Paragraph getParentBody() {
        return this.paragraph;
    }

    @Override
    public IEnumerator getEnumerator() {
        // getEnumerator and iterator both delegate to enumerate, so they behave alike.
        return this.enumerate();
    }

    @Override
    public Iterator iterator() {
        return this.enumerate();
    }
}
