/*
 * Builds a sorted tree of index entries, either from a whole document or from one body range.
 * TreeBuilder handles each matched field of type 4 by wrapping it in a TocEntry3 and filtering on
 * validity, entry type and an optional letter range. It then splits the entry text at colons into
 * levels, and each level becomes a child keyed by its name. The deepest node reached gets a
 * FieldRange item and may be marked as having a page number. When the text has a colon,
 * FieldCodeScanner walks the run character by character and records start and end cursors for each
 * name. TreeBuilder's current and entryCount fields link processMatch and addEntry, and they are
 * reset for each field.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.AttributeMap;
import com.belvovio.signature.internal.pdf.StringHelper2;

import java.util.ArrayList;
import java.util.List;

final class TreeNode
{
    static TreeNode build(IndexEntryOptions options, DrawingDocument document)
    {
        TreeNode root = new TreeNode();

        TreeBuilder builder = new TreeBuilder(options, root);

        builder.visit(document);

        return root;
    }

    static TreeNode build(IndexEntryOptions options, BarcodeResult strip) throws Exception
    {
        TreeNode root = new TreeNode();

        TreeBuilder builder = new TreeBuilder(options, root);

        // This overload differs from the document one only in walking a single body range through
        // processBody.
        builder.processBody(strip);

        return root;
    }

    static final class TreeBuilder extends RevisionWalker
    {
        static final class FieldCodeScanner extends WhitespaceCollapser
        {
            private TreeBuilder parent;

            private StringBuilder name = new StringBuilder();

            private Node4 lastNode;

            private TocEntry3 entry;

            private NodeCursor startCursor;

            FieldCodeScanner(TreeBuilder parent, TocEntry3 entry)
            {
                super(entry.getRun());

                this.parent = parent;

                this.entry = entry;
            }

            @Override
            protected final StringBuilder processChar(StringBuilder buffer, char currentChar, int childIndex)
            {
                // Once the scan is complete, further characters are ignored.
                if (this.isComplete())
                    return null;

                // Escaped colons and all other characters extend the current name; only an
                // unescaped colon ends it.
                if (currentChar != ':' || this.isEscaped())
                    name.append(currentChar);
                else
                {
                    NodeCursor start = this.startCursorOrDefault();

                    // childIndex is relative to the current node; when that node is the run's
                    // start node, the run's start offset is added, so a colon at child index 3 in
                    // a run starting at offset 4 gives an end offset of 7 and a next start of 8.
                    int endOffset = childIndex;

                    if (this.lastNode == this.entry.getRun().getStart().getNode())
                        endOffset += this.entry.getRun().getStart().getOffset();

                    // The text after the colon starts the next name.
                    startCursor = new NodeCursor(lastNode, endOffset + 1);

                    // End and clear the previous name.
                    this.addName(start, new NodeCursor(lastNode, endOffset));
                }

                return null;
            }

            @Override
            protected final boolean advanceNode(Node4 currentNode, Node4 nextNode)
            {
                boolean result = super.advanceNode(currentNode, nextNode);

                // Only nodes of type 21 reached before completion are remembered, so cursors
                // always point into such a node.
                if (result && !this.isComplete() && currentNode.getNodeType() == 21)
                    lastNode = currentNode;

                return result;
            }

            private NodeCursor startCursorOrDefault()
            {
                // Before the first colon there is no saved start, so the first name begins at the
                // run's start.
                if (startCursor != null)
                    return startCursor;

                return this.entry.getRun().getStart().toCursor();
            }

            private void addName(NodeCursor start, NodeCursor end)
            {
                String key = name.toString();

                // The buffer is cleared so the next segment starts empty.
                name.setLength(0);

                BarcodeResult entry = new BarcodeResult(start, end);

                parent.addEntry(key, this.entry, entry);
            }

            final void finish()
            {
                // Adds the segment after the last colon, ending at the run's end; without this
                // call that final level would be lost.
                this.addName(this.startCursorOrDefault(), this.entry.getRun().getEnd().toCursor());
            }
        }

        private TreeNode root;

        private TreeNode current;

        private IndexEntryOptions options;

        private int entryCount;

        TreeBuilder(IndexEntryOptions options, TreeNode root)
        {
            this.options = options;

            this.root = root;
        }

        @Override
        protected final void processMatch() throws Exception
        {
            // Fields of any type other than 4 are skipped.
            if (this.getCurrentFieldType() != 4)
                return;

            IndexEntry field = (IndexEntry) this.getResult3();

            TocEntry3 entry = new TocEntry3(field);

            boolean match = true;

            if (!field.checkValidEntry(entry))
                match = false;
            else if (options.getEntryTypeCore() != entry.getEntryTypeCore())
                match = false;
            else if (options.hasLetterRange())
            {
                // The letter range is inclusive, with character 0 as the low bound and character 1
                // as the high bound; with a range of "AC", a normalized 'B' passes and 'D' fails.
                int letterIndex = StringHelper2.findTextStart(entry.getText());

                char firstChar = StringHelper2.normalizeChar(entry.getText().charAt(letterIndex));

                if (firstChar < options.getLetterRange().charAt(0) ||
                        firstChar > options.getLetterRange().charAt(1))
                    match = false;
            }

            if (!match)
                return;

            // Each entry starts again from the root with the level count at 1.
            current = this.root;

            entryCount = 1;

            // 58 is the character code of ':'; text without one becomes a single level whose range
            // is the whole run.
            if (entry.getText().indexOf(58) == -1)
                this.addEntry(entry.getText(), entry, entry.getRun());
            else
            {
                FieldCodeScanner scanner = new FieldCodeScanner(this, entry);

                new RangeTraverser(entry.getRun(), scanner).traverse();

                scanner.finish();
            }

            // Items attach only to the deepest node reached, never to the root itself.
            if (current != root)
            {
                if (!current.hasItems())
                    current.items = new ArrayList();

                Adapters.addToList(current.items, FieldRange.create(field, entry));

                if (entry.hasPageNumberReplacement())
                    current.hasPageNumber = true;
            }
        }

        private void addEntry(String name, TocEntry3 entry, BarcodeResult strip)
        {
            // Nesting is limited to seven levels.
            if (entryCount > 7)
                return;

            TreeNode node = current;

            TreeNode entryNode = null;

            // The child map is created on first use with StringOrderComparator, so the children
            // are kept in that comparator's order.
            if (node.hasChildren())
                entryNode = (TreeNode) node.children.get(name);
            else
                node.children = new AttributeMap(StringOrderComparator.INSTANCE);

            // An existing child with the same name is reused, so duplicate names merge into one
            // node that keeps the range of the entry that created it.
            if (entryNode == null)
            {
                entryNode = new TreeNode(entry, strip);

                node.children.set(name, entryNode);
            }

            current = entryNode;

            entryCount++;
        }
    }

    private AttributeMap children;
    private boolean hasPageNumber;
    private BarcodeResult result;
    private ArrayList items;

    private TreeNode()
    {
        this(null, null);
    }

    private TreeNode(TocEntry3 entry, BarcodeResult result)
    {
        this.result = result;
    }

    /**
     * children stays null until a child is added, so callers should check getChildCount before
     * indexing.
     */
    final String getKey(int index)
    {
        return (String) children.getKey(index);
    }

    final TreeNode getChild(int index)
    {
        return (TreeNode) children.getValueAt(index);
    }

    final int getChildCount()
    {
        return this.hasChildren() ? children.getCount() : 0;
    }

    final boolean hasChildren()
    {
        return children != null;
    }

    final BarcodeResult getResult()
    {
        return result;
    }

    /**
     * Returns null when no item has been attached; hasItems tells the two cases apart.
     */
    final List getItems()
    {
        return items;
    }

    final boolean hasItems()
    {
        return items != null;
    }

    final boolean hasPageNumber()
    {
        return hasPageNumber;
    }
}
