/*
 * Trims the field characters in a range so that only content outside field codes remains, and
 * returns the first and last such nodes. One walk over the range keeps a stack of open field
 * starts (type 22), matches them against separators (type 24) and ends (type 23), and records
 * unmatched characters for removal along with start-to-separator or start-to-end spans for
 * deletion. The edits are made only after the walk ends: removals first, then spans, then any
 * field still open is finished at the last node visited.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.NodeStack;
import java.util.ArrayList;

final class  RangeCollector {
    /**
     * Outermost start/separator or start/end pairs whose spans are deleted after the walk.
     */
    private ArrayList pairs;
    /**
     * Separators and ends that appeared with no open start.
     */
    private ArrayList removals;
    private NodeStack nodeStack;
    private RangeCollector() {
        nodeStack = new NodeStack();
        removals = new ArrayList();
        pairs = new ArrayList();
    }
    /**
     * Example, with every field character collectable, over start S, text a, separator P, text b,
     * end E: S is pushed, a is inside the field, P pops S and records the pair (S, P), b becomes
     * both Start and End, and E finds the stack empty and goes into removals. S to P and E are
     * removed and the result spans b alone.
     */
    static BarcodeResult collectRange(BarcodeResult range, boolean completeFieldChars) throws Exception {
        // The tree is built before the cursor is created, since the walk relies on it.
        if (!range.getTree().isBuilt()) range.getTree().build();
        RangeCursor cursor = new RangeCursor(range);
        RangeCollector collector = new RangeCollector();
        Node4 node = null;
        Node4 Start = null;
        Node4 End = null;
        // node keeps the last node visited after the loop ends, and finishing an open field relies
        // on that.
        while (cursor.moveNext(true)) {
            switch ((node = cursor.current()).getNodeType()) {
                // Field characters that are not collectable are skipped completely and never count
                // as content for Start or End.
                case 22:
                    BinaryDataNode to_open = (BinaryDataNode)node;
                    if (isCollectable(to_open, completeFieldChars))
                        collector.nodeStack.push(to_open);
                    break;
                case 23:
                    FieldEndNode end = (FieldEndNode)node;
                    if (!isCollectable(end, completeFieldChars))
                        break;
                    if (!collector.hasOpenNodes()) {
                        Adapters.add(collector.removals, end);
                        break;
                    }
                    AbstractField matchedBegin = (AbstractField)collector.nodeStack.pop();
                    // Only closing the outermost field (the stack becomes empty) records a pair;
                    // an end for a nested field just pops its start.
                    if (matchedBegin.getNodeType() == 22)
                        if (!collector.hasOpenNodes()) {
                            // When NodeTypes.isPaired reports the start and end as paired, the
                            // start goes back on the stack, so the field stays open.
                            if (NodeTypes.isPaired((BinaryDataNode)matchedBegin, end))
                                collector.nodeStack.push(matchedBegin);
                            else Adapters.add(collector.pairs, new RangeCollector.NodePair(matchedBegin, end));
                        }
                        else {
                            // An inner pair lies inside the open field and is removed with it.
                        }
                    else collector.nodeStack.push(matchedBegin);
                    break;
                case 24:
                    SeparatorNode separator = (SeparatorNode)node;
                    if (!isCollectable(separator, completeFieldChars))
                        break;
                    if (!collector.hasOpenNodes()) {
                        Adapters.add(collector.removals, separator);
                        break;
                    }
                    // A separator pops its start, so the matching end that follows later finds no
                    // open start and is removed.
                    matchedBegin = (AbstractField)collector.nodeStack.pop();
                    if (matchedBegin.getNodeType() == 22 && !collector.hasOpenNodes())
                        Adapters.add(collector.pairs, new RangeCollector.NodePair(matchedBegin, separator));
                    break;
                default:
                    // Only nodes outside every open field set Start and End.
                    if (!collector.hasOpenNodes()) {
                        End = node;
                        if (Start == null)
                            Start = node;
                    }
                    break;
            }
        }
        for (Object n : collector.removals)
            ((Node4)n).remove();
        for (Object p : collector.pairs) {
            RangeCollector.NodePair pair = (RangeCollector.NodePair)p;
            RangeOps.removeBetween(pair.start, true, pair.end, true, 2);
        }
        if (collector.hasOpenNodes()) {
            // the outermost open node is finished at the last node of the range
            AbstractField f;
            // The stack is emptied down to its bottom element, which is the outermost field still
            // open.
            do {
                f = (AbstractField)collector.nodeStack.pop();
            } while (collector.nodeStack.size() > 0);
            RangeOps.finish(f, node);
        }
        // Null when the range held no node outside a field.
        if (Start != null)
            return new BarcodeResult(Start, End);
        else
            return null;
    }
    /**
     * With completeFieldChars every field character counts; otherwise only those whose field type
     * maps to a field kind other than 0.
     */
    private static boolean isCollectable(AbstractField field, boolean completeFieldChars) {
        if (completeFieldChars)
            return true;
        return NodeTypes.getFieldKind(field.getFieldType()) != 0;
    }
    private boolean hasOpenNodes() {
        return nodeStack.size() > 0;
    }
    static final class NodePair {
        Node4 start;
        Node4 end;
        NodePair(Node4 start, Node4 end) {
            this.start = start;
            this.end = end;
        }
    }
}
