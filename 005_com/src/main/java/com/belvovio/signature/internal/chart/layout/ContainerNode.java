/*
 * Turns a layout-definition node into render nodes, then links and solves them. Each layout call
 * creates one LayoutNode2 and attaches it under the parent render node and under the algorithm
 * found among the children. It copies the selected axis nodes into that render node, then recurses
 * into every child definition node with the same axis node. linkRelated, run from processTree,
 * ties the metrics and padding of the render nodes in childLayouts to a sibling named by getKey
 * and to matching column-processed nodes. solveAll then solves every container's childLayouts,
 * descendants before their ancestors, and lookupString finds a text value by walking render
 * ancestors, then definition ancestors.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.smartart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.smartart.layout.collections.Generic.Stack;
import com.belvovio.signature.internal.odf.text.DiagramPoint2;
import com.belvovio.signature.internal.chart.smartart.layout.impl.elements.LayoutNodeElement;
import com.belvovio.signature.internal.odf.text.PresOf;
import com.belvovio.signature.internal.chart.smartart.layout.impl.runtime.TypeHelper;
import com.belvovio.signature.internal.chart.smartart.layout.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.chart.smartart.layout.ms.System.IDisposable;
import com.belvovio.signature.internal.chart.smartart.layout.ms.System.StringUtils;

import java.util.Iterator;

/**
 * Generic layout container node with children.
 */
class ContainerNode extends LayoutNode {
    /**
     * Render nodes that linkRelated and solveAll iterate; callers reach the list through
     * getChildLayouts.
     */
    private GenericList<LayoutNode2> childLayouts = new GenericList<LayoutNode2>();

    @Override
    public String getTypeName() {
        // resolveStyle looks shapes up on the slide by this name and stamps it on any shape it
        // creates.
        return getLayoutInfo().getName();
    }

    public final GenericList<LayoutNode2> getChildLayouts() {
        return childLayouts;
    }

    private LayoutNodeElement getLayoutInfo() {
        // The cast holds because createNode builds a ContainerNode only for a LayoutNodeElement
        // source.
        return (LayoutNodeElement) getSource();
    }

    public final String getLabel() {
        return getLayoutInfo().getStyleLabel();
    }

    public final String getKey() {
        // A non-empty value makes linkRelated look for a sibling render node whose document has
        // this type name.
        return getLayoutInfo().getMoveWith();
    }

    public final int getOrdinal() {
        return getLayoutInfo().getChOrder();
    }

    public ContainerNode(SmartArtLayout smartArtLayout, LayoutNodeElement layoutNode) {
    }

    /**
     * Nothing is attached and no child is laid out when no LayoutAlgorithm is found among the
     * nodes returned by getChildrenFor, or when the node is rejected below; the new render node is
     * then dropped.
     */
    @Override
    public void layout(LayoutNode2 parentRenderNode, AxisNode currentNode) {
        LayoutNode2 childRenderNode = new LayoutNode2(parentRenderNode, resolveStyle(currentNode), this, currentNode);
        LayoutAlgorithm algo = findChild(LayoutAlgorithm.class, currentNode, childRenderNode);
        if (algo != null) {
            // Rejection candidate: the algorithm is unset, the axis node has type 6 and is the
            // last child; the ancestor check below can lift it.
            boolean reject = algo.isUnset() && currentNode.getNodeType() == 6
                    && currentNode.isLastChild();
            if (reject) {
                // Only the nearest LayoutTreeAxisNode ancestor is consulted; with none, the
                // rejection stands.
                LayoutTreeAxisNode axisNode = findAncestor(LayoutTreeAxisNode.class);
                if (axisNode != null) {
                    RangeSpec axis = axisNode.getAxis();
                    // The last flag decides first: if it is false the node is kept; otherwise the
                    // last axis value is checked and 12 also keeps it. Example: flags [true,
                    // false] keeps; flags [true] with axes [3, 12] keeps; flags [true] with axes
                    // [3] rejects.
                    if (axis.getFlags().size() > 0
                            && !(Boolean) axis.getFlags().get_Item(axis.getFlags().size() - 1)) {
                        reject = false;
                    } else if (axis.getAxes().size() > 0
                            && ((Integer) axis.getAxes().get_Item(axis.getAxes().size() - 1)).intValue() == 12) {
                        reject = false;
                    }
                }
            }
            if (!reject) {
                // A null parent means a root render node, so it is only registered with the
                // algorithm.
                if (parentRenderNode != null) {
                    parentRenderNode.getChildren().addItem(childRenderNode);
                }
                // The algorithm holds the render node and the node points back to it as its
                // behavior, which collectMatching later tests against ColumnLayoutProcessor.
                algo.getChildNodes2().addItem(childRenderNode);
                childRenderNode.setBehavior(algo);
                ConnectionNode connNode = findChild(ConnectionNode.class, currentNode, childRenderNode);
                // Shape metrics and element selection happen only when a connection node is found
                // with a line style index other than -1 or with isConnection set; otherwise the
                // render node keeps no elements.
                if (connNode != null && (connNode.getLineStyleIndex() != -1 || connNode.isConnection())) {
                    childRenderNode.getMetrics().applyShape(getContext().getSlide(), connNode);
                    SelfNode selfNode = findChild(SelfNode.class, currentNode, childRenderNode);
                    GenericList<AxisNode> selection = null;
                    // A SelfNode's scope decides the selection; without one, a
                    // ColumnLayoutProcessor algorithm falls back to a range spec on the "self"
                    // axis, and any other algorithm selects nothing.
                    if (selfNode != null) {
                        selection = currentNode.selectNodes(selfNode.getScope(), algo.isUnset());
                    } else if (TypeHelper.is(algo, ColumnLayoutProcessor.class)) {
                        PresOf pres = new PresOf();
                        pres.setAxis("self");
                        selection = currentNode.selectNodes(new RangeSpec(pres), algo.isUnset());
                    }
                    if (selection != null) {
                        Iterator iterator = selection.enumerator();
                        try {
                            while (iterator.hasNext()) {
                                AxisNode element = (AxisNode) iterator.next();
                                childRenderNode.getElements().addItem(element);
                            }
                        } finally {
                            // Disposal runs in finally so the enumerator is released even if a
                            // step throws; every loop in this class follows the same pattern.
                            if (TypeHelper.isInstanceOf(iterator, IDisposable.class)) {
                                ((IDisposable) iterator).dispose();
                            }
                        }
                    }
                }
                // Every child definition node is laid out under the new render node with the same
                // axis node, not only those returned by getChildrenFor.
                Iterator iterator = getChildNodes().genericEnumerator();
                try {
                    while (iterator.hasNext()) {
                        ((LayoutNode) iterator.next()).layout(childRenderNode, currentNode);
                    }
                } finally {
                    if (TypeHelper.isInstanceOf(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }
        }
    }

    /**
     * Returns the shape already on the slide for this node value and type name, or builds a new
     * one; either way the model id is set to the node value, so a reused shape is rebound on each
     * call.
     */
    public final ShapeWrapper resolveStyle(AxisNode node) {
        ShapeWrapper shape = getContext().getSlide().findShape(node.getValue(), getTypeName());
        if (shape == null) {
            ResourceCache cache = new ResourceCache(getContext().getSlide().getResources());

            // The point's property set, shape properties and text body are initialized before
            // wrapping, so the new shape starts with all three parts present.
            DiagramPoint2 point = new DiagramPoint2();
            point.getPrSet().initialize();
            point.getSpPr().initialize();
            point.getTextBody().initialize();
            shape = new ShapeWrapper(point, getContext().getSlide(), cache);
            // The description is the string form of ClassIdentifier.newGuid(), upper-cased and
            // wrapped in braces.
            String description = StringUtils.concatAll("{", StringUtils.toUpper(ClassIdentifier.newGuid()
                    .toString()), "}");
            shape.setDescription(description);
            shape.setLevel(4);
            shape.getSettings().setLayoutName(getTypeName());
            shape.getSettings().setStyleLabel(getLabel());
        }
        shape.getSettings().setModelId(node.getValue());
        return shape;
    }

    /**
     * Each container in the definition tree is pushed once: the root first, then every other
     * container by the visit to its parent. A container is pushed before anything under it, so
     * popping solves its descendants first and the root last. Example: root R with child container
     * A whose child is B pushes R, A, B and solves B, A, R.
     */
    public final void solveAll() {
        Stack<ContainerNode> items = new Stack<ContainerNode>();
        items.push(this);
        pushDescendants(this, items);
        while (items.size() != 0) {
            ContainerNode container = (ContainerNode) items.pop();
            Iterator iterator = container.getChildLayouts().enumerator();
            try {
                while (iterator.hasNext()) {
                    ((LayoutNode2) iterator.next()).solve();
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
    }

    /**
     * Uses the first render node, from parentNode upward through getParent3, whose text values
     * give a non-null result from TextValueFormatter.formatValue for ptIndex; if none does,
     * findString searches the definition tree.
     */
    public final String lookupString(int ptIndex, LayoutNode2 parentNode) {
        String value = TextValueFormatter.formatValue(parentNode.getNodeInfo().getSettings().getTextValues(), ptIndex);
        if (value != null) {
            return value;
        }
        for (LayoutNode2 ancestor = parentNode.getParent3(); ancestor != null; ancestor = ancestor
                .getParent3()) {
            value = TextValueFormatter.formatValue(ancestor.getNodeInfo().getSettings().getTextValues(), ptIndex);
            if (value != null) {
                return value;
            }
        }
        return findString(ptIndex);
    }

    /**
     * Pre-order list of ContainerNode descendants, excluding this node; non-container nodes are
     * walked through but not listed.
     */
    public final GenericList<ContainerNode> getDescendants() {
        GenericList<ContainerNode> descendants = new GenericList<ContainerNode>();
        addDescendants(this, descendants);
        return descendants;
    }

    /**
     * Two passes per render node in childLayouts: first a key-based link to one sibling, then
     * links to every matching primary column-processed node in the same render tree.
     */
    @Override
    protected void linkRelated() {
        Iterator iterator = childLayouts.enumerator();
        try {
            while (iterator.hasNext()) {
                LayoutNode2 node = (LayoutNode2) iterator.next();
                if (!StringUtils.isNullOrEmpty(getKey())) {
                    // The search starts at the next sibling and wraps to the parent's first child,
                    // so each sibling is tried once before reaching node again, which ends the
                    // loop. With siblings [a, node, c] the order is c, then a.
                    LayoutNode2 related = node.getNextSibling2();
                    if (related == null && node.getParent3() != null) {
                        related = (LayoutNode2) node.getParent3().getChildren().get_Item(0);
                    }
                    while (related != null && related != node) {
                        if (StringUtils.equalsNullSafe(related.getDocument().getTypeName(), getKey())) {
                            // The node takes a copy of the matched sibling's padding and link is
                            // called on the sibling's metrics with the node's; only the first
                            // match is used.
                            node.setPadding(related.getPadding().copy());
                            related.getMetrics().link(node.getMetrics());
                            break;
                        }
                        related = related.getNextSibling2();
                        if (related == null && node.getParent3() != null) {
                            related = (LayoutNode2) node.getParent3().getChildren().get_Item(0);
                        }
                    }
                }
                // Nodes without elements skip this pass; otherwise only the first element's value
                // is matched.
                if (node.getElements().size() > 0) {
                    GenericList<LayoutNode2> others = new GenericList<LayoutNode2>();
                    collectMatching(node.getRoot(), ((AxisNode) node.getElements().get_Item(0)).getValue(), others);
                    Iterator otherIterator = others.enumerator();
                    try {
                        while (otherIterator.hasNext()) {
                            LayoutNode2 other = (LayoutNode2) otherIterator.next();
                            // Skips the node itself and any node whose metrics are already linked,
                            // checked through both isLinkedTo and getLinked; here padding flows
                            // from node to other, the reverse of the key pass.
                            if (other != node && !node.getMetrics().isLinkedTo(other.getMetrics())
                                    && node.getMetrics().getLinked() != other.getMetrics()) {
                                other.setPadding(node.getPadding().copy());
                                node.getMetrics().link(other.getMetrics());
                            }
                        }
                    } finally {
                        if (TypeHelper.isInstanceOf(otherIterator, IDisposable.class)) {
                            ((IDisposable) otherIterator).dispose();
                        }
                    }
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Index 0 always returns null. Otherwise the definition tree is walked from this node up
     * through its parents; at each ContainerNode only the first TextValueFormatter child is asked,
     * and the first non-null getValueAt result wins.
     */
    private String findString(int ptIndex) {
        if (ptIndex == 0) {
            return null;
        }
        for (LayoutNode node = this; node != null; node = node.getParent()) {
            ContainerNode container = TypeHelper.as(node, ContainerNode.class);
            if (container != null) {
                TextValueFormatter formatter = null;
                Iterator iterator = container.getChildNodes().genericEnumerator();
                try {
                    while (iterator.hasNext()) {
                        formatter = TypeHelper.as((LayoutNode) iterator.next(), TextValueFormatter.class);
                        if (formatter != null) {
                            break;
                        }
                    }
                } finally {
                    if (TypeHelper.isInstanceOf(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
                if (formatter != null) {
                    String value = formatter.getValueAt(ptIndex);
                    if (value != null) {
                        return value;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Pushes the container children of node, then recurses into every child, so each container
     * below node is pushed exactly once, by the visit to its parent.
     */
    private static void pushDescendants(LayoutNode node, Stack<ContainerNode> items) {
        Iterator iterator = node.getChildNodes().genericEnumerator();
        try {
            while (iterator.hasNext()) {
                ContainerNode container = TypeHelper.as((LayoutNode) iterator.next(), ContainerNode.class);
                if (container != null) {
                    items.push(container);
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        Iterator childIterator = node.getChildNodes().genericEnumerator();
        try {
            while (childIterator.hasNext()) {
                pushDescendants((LayoutNode) childIterator.next(), items);
            }
        } finally {
            if (TypeHelper.isInstanceOf(childIterator, IDisposable.class)) {
                ((IDisposable) childIterator).dispose();
            }
        }
    }

    private static void addDescendants(LayoutNode node, GenericList<ContainerNode> descendants) {
        Iterator iterator = node.getChildNodes().genericEnumerator();
        try {
            while (iterator.hasNext()) {
                LayoutNode child = (LayoutNode) iterator.next();
                ContainerNode container = TypeHelper.as(child, ContainerNode.class);
                if (container != null) {
                    descendants.addItem(container);
                }
                addDescendants(child, descendants);
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Pre-order walk of the render tree collecting nodes whose first element value equals axis
     * (null-safe), whose metrics are primary and whose behavior is a ColumnLayoutProcessor.
     */
    private static void collectMatching(LayoutNode2 node, String axis, GenericList<LayoutNode2> result) {
        if (node.getElements().size() > 0
                && StringUtils.equalsNullSafe(((AxisNode) node.getElements().get_Item(0)).getValue(), axis)
                && node.getMetrics().isPrimary()
                && TypeHelper.is(node.getBehavior(), ColumnLayoutProcessor.class)) {
            result.addItem(node);
        }
        Iterator iterator = node.getChildren().enumerator();
        try {
            while (iterator.hasNext()) {
                collectMatching((LayoutNode2) iterator.next(), axis, result);
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }
}
