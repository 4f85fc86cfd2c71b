/*
 * Walks a document to number list paragraphs, with one numbering tracker per story kind: body,
 * headers and footers, two footnote types, shapes and comments. Entering a story pushes its
 * tracker onto activeStack and leaving pops it, so each paragraph is numbered by the tracker of
 * its innermost story. Field start, separator and result nodes keep containerStack in step, so
 * paragraphs inside some fields are not numbered. run makes a first pass in mode 0, and a second
 * pass in mode 1 only when some paragraph had revisions.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.runtime.ObjectStack;

final class ListNumberingVisitor extends NodeVisitor3
{
    /**
     * Six trackers: 0 body, 1 header and footer, 2 and 3 the two footnote types, 4 shapes and 5
     * comments.
     */
    private static int levelCount;
    private Document2 document;
    private NumberingCache[] trackers;
    /**
     * Stays at trackers[0], the body tracker. Paragraphs compare it with the active tracker to
     * tell body text from the other stories.
     */
    private NumberingCache currentTracker;
    private ListFieldBuilder resultWriter;
    private ObjectStack containerStack;
    private ObjectStack activeStack;
    private int mode;
    private boolean hasRevisions;

    static
    {
        levelCount = 6;
    }

    static void run(Document2 document) throws Exception
    {
        ListNumberingVisitor lister = new ListNumberingVisitor(document, 0);

        document.accept(lister);

        // The second pass is skipped when the first pass saw no paragraph with revisions.
        if (!lister.hasRevisions)
        {
            return;
        }

        ListNumberingVisitor revisionUpdater = new ListNumberingVisitor(document, 1);

        document.accept(revisionUpdater);
    }

    private ListNumberingVisitor(Document2 document, int mode)
    {
        super();
        this.containerStack = new ObjectStack();
        this.trackers = new NumberingCache[levelCount];
        this.activeStack = new ObjectStack();

        this.mode = mode;
        this.document = document;
        this.resultWriter = new ListFieldBuilder(this.document);
        // Every tracker is created up front, so pushTracker never finds an empty slot.
        for (int i = 0; i < levelCount; i++)
        {
            this.trackers[i] = new NumberingCache();
        }
        this.currentTracker = this.trackers[0];
    }

    @Override
    public final int visitBodyStart(Body node)
    {
        this.pushTracker(0);
        return 0;
    }

    @Override
    public final int visitBodyEnd(Body node)
    {
        this.popTracker();
        return 0;
    }

    @Override
    public final int visitHeaderFooterStart(HeaderFooter node)
    {
        this.pushTracker(1);
        return 0;
    }

    @Override
    public final int visitHeaderFooterEnd(HeaderFooter node)
    {
        this.popTracker();
        return 0;
    }

    @Override
    public final int visitFootnoteStart(Footnote node)
    {
        switch (node.getFootnoteType())
        {
        case 0:
            this.pushTracker(2);
            break;
        case 1:
            this.pushTracker(3);
            break;
        default:
            throw new IllegalArgumentException();
        }
        return 0;
    }

    @Override
    public final int visitFootnoteEnd(Footnote node)
    {
        this.popTracker();
        return 0;
    }

    @Override
    public final int visitCommentStart(Comment node)
    {
        this.pushTracker(5);
        return 0;
    }

    @Override
    public final int visitCommentEnd(Comment node)
    {
        this.popTracker();
        return 0;
    }

    @Override
    public final int visitShapeStart(DrawingShape shape)
    {
        this.pushTracker(4);
        return 0;
    }

    @Override
    public final int visitShapeEnd(DrawingShape shape)
    {
        this.popTracker();
        return 0;
    }

    @Override
    public final int visitSectionStart(SectionNode2 node)
    {
        // Each new section resets, in every tracker, the lists that are set to restart per
        // section.
        for (NumberingCache tracker : this.trackers)
        {
            tracker.restart();
        }
        return 0;
    }

    @Override
    public final int visitParagraphStart(Paragraph2 paragraph)
    {
        if (paragraph.hasRevisions())
        {
            this.hasRevisions = true;
        }

        // Reads the tracker of the innermost story, which relies on a story start having pushed
        // one first.
        NumberingCache currentTracker = (NumberingCache) this.activeStack.peek();
        boolean processParagraph = false;

        // A paragraph is numbered when no field container is open, or when the innermost container
        // has node type 23. Otherwise processParagraph stays false, but the writer still receives
        // the paragraph.
        if (!this.hasContainers() || this.hasContainers() && (this.currentNode().getNodeType() == 23?1:0) != 0)
        {
            processParagraph = ShapeUtils.numberParagraph(paragraph, currentTracker, this.mode);
        }
        // Identity comparison, true only when the active tracker is the body tracker.
        boolean active = currentTracker == this.currentTracker;

        this.resultWriter.startSection(paragraph, processParagraph, active, currentTracker);

        return 0;
    }

    @Override
    public final int visitBinaryDataNode(BinaryDataNode node)
    {
        // Pushed every time, so the pops in visitSeparatorNode have an entry to match.
        this.containerStack.push(node);

        this.resultWriter.processField(node);

        return 0;
    }

    @Override
    public final int visitFieldResultNode(FieldResultNode node)
    {
        // A result node is pushed only while some container is already open.
        if (this.currentNode() != null)
        {
            this.containerStack.push(node);
            this.resultWriter.endRun(node);
        }
        return 0;
    }

    @Override
    public final int visitSeparatorNode(SeparatorNode node)
    {
        // When the top node has type 23, it is popped and then the node beneath it is popped as
        // well, so one separator can close two levels.
        if (this.currentNode() != null && this.currentNode().getNodeType() == 23)
        {
            this.containerStack.pop();
        }

        if (this.currentNode() != null)
        {
            this.containerStack.pop();
        }

        this.resultWriter.endParagraph(node);

        return 0;
    }

    private void pushTracker(int index)
    {
        this.activeStack.push(this.trackers[index]);
    }

    private void popTracker()
    {
        this.activeStack.pop();
    }

    private boolean hasContainers()
    {
        if (this.containerStack.size() > 0)
        {
            return true;
        }
        return false;
    }

    /**
     * Returns null when no container is open, and callers check for null before reading the node
     * type.
     */
    private AbstractField currentNode()
    {
        if (this.hasContainers())
        {
            return (AbstractField)this.containerStack.peek();
        }
        return null;
    }
}
