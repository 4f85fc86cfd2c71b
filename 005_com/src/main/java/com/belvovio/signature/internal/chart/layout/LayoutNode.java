/*
 * Defines the definition-tree node. createNode maps each parsed layout element to a node subtype
 * by its class, attaches the node to its parent's child list and recursively builds children for
 * the element kinds that have them. Context, parent and source are assigned by createNode after
 * construction, so subclass constructors cannot rely on them. processTree runs linkRelated over
 * the tree in pre-order, while layout and linkRelated are no-op hooks for subclasses, and
 * findChild, findAncestor and findByName walk the tree.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.AlgorithmElement;
import com.belvovio.signature.internal.odf.text.ChooseElement;
import com.belvovio.signature.internal.odf.text.ConstraintElement;
import com.belvovio.signature.internal.odf.text.ConstraintsElement;
import com.belvovio.signature.internal.odf.text.ForEach;
import com.belvovio.signature.internal.chart.smartart.layout.impl.elements.LayoutNodeElement;
import com.belvovio.signature.internal.odf.text.LayoutVariables;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.PresOf;
import com.belvovio.signature.internal.chart.smartart.layout.impl.elements.RuleElement;
import com.belvovio.signature.internal.odf.text.RulesPart;
import com.belvovio.signature.internal.odf.text.ShapeElementBase;
import com.belvovio.signature.internal.odf.text.ShapeElementParser;
import com.belvovio.signature.internal.chart.smartart.layout.impl.runtime.TypeHelper;
import com.belvovio.signature.internal.chart.smartart.layout.ms.System.IDisposable;
import com.belvovio.signature.internal.chart.smartart.layout.ms.System.ObjectHelper;
import com.belvovio.signature.internal.chart.smartart.layout.ms.System.StringUtils;

import java.util.Iterator;

/**
 * Represents a single node in a tree built from the layout definition elements.
 */
abstract class LayoutNode {
    /**
     * Layout being built; createNode passes the same value to every node of one tree.
     */
    private SmartArtLayout context;
    private LayoutNode parent;
    /**
     * Created lazily on the first getChildNodes call, so leaf nodes carry no list.
     */
    private NodeList2 childNodes;
    private ShapeElementBase source;

    /*
     * Node parent
     */
    public final LayoutNode getParent() {
        return parent;
    }

    /*
     * A list of child nodes
     */
    public final NodeList2 getChildNodes() {
        if (childNodes == null) {
            childNodes = new NodeList2();
        }
        return childNodes;
    }

    public final SmartArtLayout getContext() {
        return context;
    }

    public String getTypeName() {
        return StringUtils.Empty;
    }

    /**
     * Builds a fresh subtree from the same source element through createNode rather than copying
     * this node's state; the new node is appended to the given parent's child list.
     */
    public final LayoutNode copyWithParent(LayoutNode parent) {
        LayoutNode node = createNode(getContext(), source, parent);
        node.parent = parent;
        return node;
    }

    /*
     * Creates a LayoutNode instance
     */
    public static LayoutNode createNode(SmartArtLayout context, ShapeElementBase source, LayoutNode parent) {
        // The first matching element type wins; an unrecognised source yields null and nothing is
        // attached to parent.
        LayoutNode node = null;
        if (TypeHelper.is(source, LayoutNodeElement.class)) {
            node = new ContainerNode(context, (LayoutNodeElement) source);
        } else if (TypeHelper.is(source, ForEach.class)) {
            node = new LayoutTreeAxisNode(context, (ForEach) source);
        } else if (TypeHelper.is(source, AlgorithmElement.class)) {
            // The algorithm subtype is chosen by LayoutAlgorithm.create rather than by a
            // constructor here.
            node = LayoutAlgorithm.create((AlgorithmElement) source);
        } else if (TypeHelper.is(source, PresOf.class)) {
            node = new SelfNode((PresOf) source);
        } else if (TypeHelper.is(source, ShapeElementParser.class)) {
            node = new ConnectionNode((ShapeElementParser) source);
        } else if (TypeHelper.is(source, ConstraintsElement.class)) {
            node = new LayoutTreeConstraintsNode((ConstraintsElement) source);
        } else if (TypeHelper.is(source, ChooseElement.class)) {
            node = new SwitchNode(context, (ChooseElement) source);
        } else if (TypeHelper.is(source,
                LayoutVariables.class)) {
            node = new TextValueFormatter((LayoutVariables) source);
        } else if (TypeHelper.is(source,
                RulesPart.class)) {
            node = new NodeCollector((RulesPart) source);
        } else if (TypeHelper.is(source,
                RuleElement.class)) {
            node = new ShapeNode2((RuleElement) source);
        } else if (TypeHelper.is(source,
                ConstraintElement.class)) {
            node = new TypeDescriptor((ConstraintElement) source);
        }
        // Fields are set here instead of in constructors, and the node joins its parent's list
        // before its own children are built, so each node's children follow the order of the
        // element's children.
        if (node != null) {
            node.context = context;
            node.parent = parent;
            node.source = source;
            if (parent != null) {
                parent.getChildNodes().add(node);
            }
            // Only these four element kinds have children to expand; the recursion builds the
            // whole subtree depth-first.
            if (TypeHelper.is(source,
                    LayoutNodeElement.class)) {
                for (NamedChoice c : ((LayoutNodeElement) source)
                        .getChildren()) {
                    createNode(context, c.asElement(), node);
                }
            } else if (TypeHelper.is(source,
                    ForEach.class)) {
                for (NamedChoice c : ((ForEach) source)
                        .getChildren()) {
                    createNode(context, c.asElement(), node);
                }
            } else if (TypeHelper.is(source,
                    RulesPart.class)) {
                for (RuleElement rule : ((RulesPart) source)
                        .getRules()) {
                    createNode(context, rule, node);
                }
            } else if (TypeHelper.is(source,
                    ConstraintsElement.class)) {
                for (ConstraintElement c : ((ConstraintsElement) source)
                        .getConstraints()) {
                    createNode(context, c, node);
                }
            }
        }
        return node;
    }

    /**
     * Default does nothing, so definition nodes that don't override it add no render nodes.
     */
    public void layout(LayoutNode2 parentRenderNode, AxisNode currentNode) {
    }

    protected final ShapeElementBase getSource() {
        return source;
    }

    /*
     * Performs the task and process all child nodes recursively
     */
    public final void processTree() {
        // This node's hook runs before its children's, giving a pre-order pass over the whole
        // tree.
        linkRelated();
        Iterator iterator = getChildNodes().genericEnumerator();
        try {
            while (iterator.hasNext()) {
                ((LayoutNode) iterator.next()).processTree();
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    @Override
    public String toString() {
        // Yields the type name from ObjectHelper.getType followed by getTypeName in parentheses;
        // for a node whose getTypeName is "x" the text ends with " (x)".
        return StringUtils.format("{0} ({1})", ObjectHelper.getType(this).getName(), getTypeName());
    }

    /*
     * Recursively searches for a child node of specified type maintaining the order
     */
    public final <T extends LayoutNode> T findChild(Class<T> type, AxisNode context, LayoutNode2 renderContext) {
        // Scans the nodes from getChildrenFor in order and returns the first of the requested
        // type; only if none matches does it descend, in order, into children whose
        // shouldSearchChildren is true, so a direct child always beats a deeper match.
        NodeList2 nodes = getChildrenFor(context, renderContext);
        Iterator iterator = nodes.genericEnumerator();
        try {
            while (iterator.hasNext()) {
                LayoutNode child = (LayoutNode) iterator.next();
                if (TypeHelper.is(child, type)) {
                    return (T) child;
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        Iterator childIterator = nodes.genericEnumerator();
        try {
            while (childIterator.hasNext()) {
                LayoutNode child = (LayoutNode) childIterator.next();
                if (child.shouldSearchChildren()) {
                    LayoutNode found = child.findChild(type, context, renderContext);
                    if (found != null) {
                        return (T) found;
                    }
                }
            }
            return null;
        } finally {
            if (TypeHelper.isInstanceOf(childIterator, IDisposable.class)) {
                ((IDisposable) childIterator).dispose();
            }
        }
    }

    /*
     * Recursively searches for the nearest ancestor node of the specified type
     */
    public final <T extends LayoutNode> T findAncestor(Class<T> type) {
        // The search starts at the parent, so this node itself is never returned.
        LayoutNode parent = getParent();
        while (parent != null && !TypeHelper.is(parent, type)) {
            parent = parent.getParent();
        }
        if (parent != null && TypeHelper.is(parent, type)) {
            return (T) parent;
        } else {
            return null;
        }
    }

    /**
     * Searches the subtree under the given parent, not under this node: all direct children first,
     * then each child's subtree in order; the first type name equal to name (null-safe) wins.
     */
    public final LayoutNode findByName(LayoutNode parent, String name) {
        Iterator iterator = parent.getChildNodes().genericEnumerator();
        try {
            while (iterator.hasNext()) {
                LayoutNode node = (LayoutNode) iterator.next();
                if (StringUtils.equalsNullSafe(node.getTypeName(), name)) {
                    return node;
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        Iterator childIterator = parent.getChildNodes().genericEnumerator();
        try {
            while (childIterator.hasNext()) {
                LayoutNode node = findByName((LayoutNode) childIterator.next(), name);
                if (node != null) {
                    return node;
                }
            }
            return null;
        } finally {
            if (TypeHelper.isInstanceOf(childIterator, IDisposable.class)) {
                ((IDisposable) childIterator).dispose();
            }
        }
    }

    /**
     * Overridable hook: by default every child is eligible, and findChild searches whatever this
     * returns for the given axis and render node.
     */
    public NodeList2 getChildrenFor(AxisNode currentNode, LayoutNode2 parentNode) {
        return getChildNodes();
    }

    /**
     * Default false confines findChild to direct children unless a child opts in.
     */
    protected boolean shouldSearchChildren() {
        return false;
    }

    /**
     * Default no-op; processTree calls it on every node.
     */
    protected void linkRelated() {
    }

}
