/*
 * Pairs pending BinaryDataNode and FieldResultNode entries with a later SeparatorNode and hands
 * each accepted group to the subclass's processMatch. The first two node kinds are pushed on a
 * stack as they are visited, if they accept this visitor. A separator pops at most one of each
 * from the top, checks them, and exposes them as the current triple only while processMatch runs.
 * Header and footer scopes swap in a fresh stack and triple, and the outer ones are restored on
 * exit.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ArrayHelper;
import com.belvovio.signature.internal.pdf.NodeStack;
import java.util.ArrayList;
import java.util.HashMap;

abstract class RevisionWalker extends NodeVisitor3 {
    private NodeStack<Node4> pendingNodes = new NodeStack<>();
    private int[] fieldTypes;
    private boolean matchAll;
    private BinaryDataNode currentRevision;
    private FieldResultNode currentPrevious;
    private SeparatorNode currentMatch;
    private Field2 cachedResult;
    private NodeStack<Node4> savedNodes = new NodeStack<Node4>();
    private BinaryDataNode savedRevision;
    private FieldResultNode savedPrevious;
    private SeparatorNode savedMatch;
    private Field2 savedResult;

    protected RevisionWalker(int[] fieldTypes) {
        this.fieldTypes = fieldTypes;
        // Null or empty field types set matchAll, so every field type passes the filter in
        // visitMatch.
        this.matchAll = fieldTypes == null || fieldTypes.length == 0;
    }
    protected RevisionWalker() {
        this(null);
    }
    static FieldList collectDefault(Node4 root) {
        return collect(root, true, null);
    }

    static FieldList collect(Node4 root, boolean includeHeaders, int... fieldTypes) {
        NodeListCollector collector = new NodeListCollector(includeHeaders, fieldTypes);
        collector.visit(root);
        return collector.getNodeList();
    }

    static HashMap collectMap(Node4 root) {
        NodeTypeMap collector = new NodeTypeMap();
        collector.visit(root);
        return collector.getNodesByType();
    }

    /**
     * Checked exceptions from accept are rethrown wrapped in a RuntimeException, so visitAll stops
     * at the first failing node.
     */
    final void visit(Node4 node) {
        try {
            node.accept(this);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    final void visitAll(ArrayList nodes) {
        for (Object node : nodes) {
            visit((Node4) node);
        }
    }

    final void processBody(BarcodeResult range) throws Exception {
        WalkerAdapter adapter = new WalkerAdapter(range, this);
        adapter.run();
    }

    @Override
    public int visitRun(BinaryDataNode run) throws Exception {
        if (run.accepts(this)) {
            pendingNodes.push(run);
        }
        return 0;
    }

    @Override
    public int visitBreak(FieldResultNode breakNode) throws Exception {
        if (breakNode.accepts(this)) {
            pendingNodes.push(breakNode);
        }
        return 0;
    }

    @Override
    public int visitMatch(SeparatorNode separator) throws Exception {
        if (!separator.accepts(this)) {
            return 0;
        }

        // The FieldResultNode is taken only if it is directly on top, and a deleted one is dropped
        // but still counts as popped. For example, with a run and then a break pushed, both are
        // popped. With only a run, breakNode is null. With only a break, it is popped and the
        // method returns because no run is on top.
        FieldResultNode breakNode = (FieldResultNode) popNodeOfType(23);
        if (breakNode != null && breakNode.isDeleteRevision()) {
            breakNode = null;
        }

        BinaryDataNode run = (BinaryDataNode) popNodeOfType(22);
        if (run == null) {
            return 0;
        }

        // Every condition must hold: neither the run nor the separator is deleted, the run matches
        // the separator and any break, and its field type is allowed. Popped nodes that fail are
        // discarded, not pushed back.
        boolean canHandle = !run.isDeleteRevision() && !separator.isDeleteRevision()
                && ShapeUtils.matchesField(run, separator)
                && (breakNode == null || ShapeUtils.matchesField(run, breakNode))
                && (matchAll || ArrayHelper.indexOf(this.fieldTypes, run.getFieldType(), 0, this.fieldTypes.length) != -1);
        if (!canHandle) {
            return 0;
        }

        this.currentRevision = run;
        this.currentPrevious = breakNode;
        this.currentMatch = separator;
        processMatch();
        // The triple and the cached Field2 are cleared after processMatch, so getResult3 and
        // getCurrentFieldType have data only during that call.
        this.currentRevision = null;
        this.currentPrevious = null;
        this.currentMatch = null;
        cachedResult = null;
        return 0;
    }

    /**
     * There is only one saved slot, so each enterScope must be matched by exitScope before another
     * enterScope, or the outer state is lost.
     */
    @Override
    public int enterScope(HeaderFooter section) {
        savedRevision = currentRevision;
        savedPrevious = currentPrevious;
        savedMatch = currentMatch;
        savedResult = cachedResult;
        savedNodes = pendingNodes;

        currentRevision = null;
        currentPrevious = null;
        currentMatch = null;
        cachedResult = null;
        pendingNodes = new NodeStack<Node4>();
        return 0;
    }

    @Override
    public int exitScope(HeaderFooter section) {
        currentRevision = savedRevision;
        currentPrevious = savedPrevious;
        currentMatch = savedMatch;
        cachedResult = savedResult;
        pendingNodes = savedNodes;
        return 0;
    }

    // Pops the top pending node only when it has the requested node type.
    private Node4 popNodeOfType(int nodeType) {
        Node4 result = null;
        if (pendingNodes.size() > 0) {
            Node4 top = pendingNodes.peek();
            if (top != null && top.getNodeType() == nodeType) {
                result = pendingNodes.pop();
            }
        }
        return result;
    }

    protected abstract void processMatch() throws Exception;

    /**
     * Builds the Field2 from the current triple on the first call and returns that same object for
     * the rest of the match.
     */
    protected final Field2 getResult3() {
        if (cachedResult == null) {
            cachedResult = ShapeUtils.buildField(currentRevision, currentPrevious, currentMatch);
        }
        return cachedResult;
    }

    protected final int getCurrentFieldType() {
        return currentRevision.getFieldType();
    }

    protected final boolean hasPending() {
        return pendingNodes.size() > 0;
    }

    /**
     * Bridges a tree walk over a BarcodeResult to this visitor, passing each leaf, and each
     * composite as it is left, to visit.
     */
    static final class WalkerAdapter extends TreeWalker2 {
        private RevisionWalker owner;

        WalkerAdapter(BarcodeResult range, RevisionWalker owner) {
            super(range);
            this.owner = owner;
        }

        final void run() throws Exception {
            traverse();
        }

        @Override
        protected final void onLeaf() {
            owner.visit(getCurrentNode());
        }

        @Override
        protected final void onLeaveComposite() {
            owner.visit(getCurrentNode());
        }
    }
}
