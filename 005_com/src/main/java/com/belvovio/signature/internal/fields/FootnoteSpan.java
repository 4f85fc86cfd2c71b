/*
 * Lays out a footnote or endnote reference mark. getText returns a custom mark when one is set, or
 * otherwise a number built from the section's start number, its restart rule and this note's
 * position among automatic notes. The footnote and endnote positions are cached, and prepare
 * clears the caches along the note list so they are recomputed.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

class FootnoteSpan extends NodeItem
{
    FootnoteSpan(Footnote footnote)
    {
        super(9217);
        this.footnote = footnote;
    }

    final Footnote getFootnote()
    {
        return this.footnote;
    }

    @Override
    final int getLength()
    {
        return 1;
    }

    @Override
    final String getText() throws Exception
    {
        // A span not yet attached to a story has no number and renders as empty text.
        if (this.getParentStory() == null)
            return "";
        if (this.hasCustomMark())
            return this.footnote.getReferenceMark();

        FrameSettings settings = ((FrameSettings)(((SectionStory)(this.getParentStory().getSection())).getLayoutInfo()));
        boolean isFootnote = this.footnote.getStoryType() == 2;
        FrameSettings sectionSettings = ((FrameSettings)(((SectionStory)(this.getParentStory().getSection())).getLayoutInfo()));
        int startNum = isFootnote ? sectionSettings.getFootnoteStartNumber() : sectionSettings.getEndnoteStartNumber();
        int count;
        // The restart rule is consulted only when numbering starts at 1. For example, a start of 3
        // with footnote index 2 gives 5 whatever the rule is.
        if (startNum == 1)
        {
            int restartAt = isFootnote ? sectionSettings.getFootnoteRestartRule() : sectionSettings.getEndnoteRestartRule();
            switch (restartAt)
            {
                // Rule 1 counts by endnote index and rule 2 counts by page index, which footnotes
                // alone accept. Any other rule counts by footnote index. For example, a start of
                // 1, rule 2 and page index 0 give 1.
                case 1:
                    count = this.getEndnoteIndex() + startNum;
                    break;

                case 2:
                    if (!isFootnote)
                        throw new IllegalStateException("Restart from page is not a valid rule for endnotes.");
                    count = this.getPageIndex() + startNum;
                    break;

                default:
                    count = this.getFootnoteIndex() + startNum;
                    break;

            }
        }
        else
            count = this.getFootnoteIndex() + startNum;
        // Story type 2 takes the footnote number style, and any other story type takes the endnote
        // style.
        return NumberFormatUtil.formatNumber(count, this.footnote.getStoryType() == 2 ? settings.getFootnoteNumberStyle() : settings.getEndnoteNumberStyle(), true);
    }

    @Override
    final void prepare(int mode)
    {
        // Walks backwards along the note list and zeroes each resolved note's cached indices, so
        // the next getText recomputes them.
        for (StoryBase2 story = this.getNoteList();story  != null;story  = ((StoryBase2)(story.getPrevious())))
        {
            FootnoteSpan note = ((FootnoteSpan)(((StoryResolver)(story)).getStory()));
            note.footnoteIndex = 0;
            note.endnoteIndex = 0;
        }
    }

    private boolean hasCustomMark()
    {
        return !this.footnote.isAuto() && StringHelper2.isNotEmpty(this.footnote.getReferenceMark());
    }

    @Override
    final int getStoryType()
    {
        return this.footnote.getStoryType();
    }

    @Override
    final int getKind()
    {
        return 1;
    }

    @Override
    final LayoutItem copy() throws Exception
    {
        FootnoteSpan copy = new FootnoteSpan(this.footnote);
        copy.setNoteList(this.getNoteList());
        this.copyTo(copy);
        return copy;
    }

    @Override
    final StoryBase2 getNoteList()
    {
        // The note list is resolved lazily to the section of the root span's parent story. It
        // stays null while this span has no parent story.
        if (this.noteList == null && this.getParentStory() != null)
        {
            if (this.footnote.getStoryType() != 2)
                this.footnote.getStoryType();
            this.getParentStory().getParagraphItem();
            this.noteList = this.getRootSpan().getParentStory().getSection();
        }

        return this.noteList;
    }

    @Override
    final void setNoteList(StoryBase2 value)
    {
        this.noteList = value;
    }

    final String getUniqueKey()
    {
        // The key is built once from the hash code and then reused.
        if (this.uniqueKey == null)
            this.uniqueKey = StringHelper.format("#_AsposeWordsSpanFootnote{0}", this.hashCode());
        return this.uniqueKey;
    }

    private int getFootnoteIndex() throws Exception
    {
        // 0 also means not computed, so a note whose real index is 0 repeats the lookup on every
        // call. Otherwise the index is one more than that of the note findPrevious returns, and no
        // match gives 0.
        if (this.footnoteIndex == 0)
        {
            FootnoteSpan note = this.findPrevious(21639);
            this.footnoteIndex = note == null ? 0 : note.getFootnoteIndex() + 1;
        }

        return this.footnoteIndex;
    }

    private int getEndnoteIndex() throws Exception
    {
        if (this.endnoteIndex == 0)
        {
            // Mark 21857 limits the search to notes in this span's section.
            FootnoteSpan note = this.findPrevious(21857);
            this.endnoteIndex = note == null ? 0 : note.getEndnoteIndex() + 1;
        }

        return this.endnoteIndex;
    }

    private int getPageIndex() throws Exception
    {
        // Counts the automatic notes of the same story type that follow this span. The count
        // starts from this node on its page and then runs through each later non-empty page from
        // that page's start node, while notes with custom marks are not counted.
        int index = 0;
        Node node = this;
        for (PageNode pageItem = ((PageNode)(this.getAncestor(2)));pageItem  != null;pageItem  = ((PageNode)(pageItem.getNextPage())))
        {
            if (!pageItem.isEmpty())
            {
                if (node == null)
                    node = pageItem.getStartNode();
                while (node != null)
                {
                    node = NodeFinder.findNext(node, false, this.footnote.getStoryType(), null);
                    if (node == null)
                        break;
                    if (!((FootnoteSpan)(node)).hasCustomMark())
                        ++index;
                }

            }
        }

        return index;
    }

    private FootnoteSpan findPrevious(int mark) throws Exception
    {
        // Mark 21788 searches forward across pages. Any other mark walks the note list through
        // getNext.
        if (mark == 21788)
        {
            Node node = this;
            for (PageNode pageItem = ((PageNode)(this.getAncestor(2)));pageItem  != null;pageItem  = ((PageNode)(pageItem.getNextPage())))
            {
                if (!pageItem.isEmpty())
                {
                    if (node == null)
                        node = pageItem.getStartNode();
                    while (node != null)
                    {
                        node = NodeFinder.findNext(node, false, this.footnote.getStoryType(), null);
                        if (node == null)
                            break;
                        FootnoteSpan note = ((FootnoteSpan)(node));
                        if (!note.hasCustomMark())
                            return note;
                    }

                }
            }

        }
        else
        {
            // Mark 21639 places no section limit. Any other mark stops the walk at the first note
            // outside this span's section.
            StoryBase2 section = mark == 21639 ? null : this.getParentStory().getSection();
            StoryBase2 story = ((StoryBase2)(this.getNoteList().getNext()));
            while (story != null)
            {
                FootnoteSpan note = ((FootnoteSpan)(((StoryResolver)(story)).getStory()));
                // The walk ends at a list entry that resolves to no note. Notes with custom marks
                // are skipped.
                if (note == null)
                    break;
                if (section != null && note.getParentStory().getSection() != section)
                    break;
                if (!note.hasCustomMark())
                    return note;
                story = ((StoryBase2)(story.getNext()));
            }
        }

        return null;
    }

    /**
     * Can be set directly through setNoteList, which copy uses to share the original's list.
     */
    private StoryBase2 noteList;

    private Footnote footnote;

    private int footnoteIndex;

    private int endnoteIndex;

    private String uniqueKey;
}
