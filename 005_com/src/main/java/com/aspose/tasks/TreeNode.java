/*
 * Base type for named nodes that hold parent, child and sibling links plus an index, a depth and
 * flags. Identity rests on the name alone: equals, hashCode and compareTo all use it, so two nodes
 * of the same class with equal names act as the same key.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.StringHelper;

abstract class TreeNode {
    private int outlineLevel = -1;
    /**
     * Starts empty rather than null. setName accepts null, after which equals, hashCode and
     * compareTo throw NullPointerException.
     */
    private String name = StringHelper.Empty;
    
    private TreeNode parent;
    private TreeNode owner = null;
    private TreeNode child;
    private TreeNode sibling;
    private int index;
    private int depth;

    private short flags;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TreeNode getParent() {
        return parent;
    }

    public void setParent(TreeNode parent) {
        this.parent = parent;
    }

    public TreeNode getChild() {
        return child;
    }

    public void setChild(TreeNode child) {
        this.child = child;
    }

    public void setSibling(TreeNode voidOrGroup)
    {
        this.sibling = voidOrGroup;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    protected int getDepth() {
        return depth;
    }

    /**
     * Routes through assignDepth, so a subclass that overrides assignDepth sees every public depth
     * change.
     */
    public void setDepth(int depth) {
        assignDepth(depth);
    }

    protected void setFlags(short flags) {
        this.flags = flags;
    }

    /**
     * Orders by name length first and only then by ordinal text, e.g. "b" sorts before "ab"
     * because 1 < 2.
     */
    public int compareTo(TreeNode other) {
        if (this.name.length() > other.name.length()) return 1;
        if (this.name.length() < other.name.length()) return -1;
        return StringHelper.compareOrdinal(this.name, other.name);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        return o.getClass() == this.getClass() && this.name
                .equals(((TreeNode)o).name);
    }

    /**
     * Returns the depth value, so getLevel and getDepth read the same field.
     */
    public int getLevel() {
        return this.getDepth();
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    protected void assignDepth(int newDepth) {
        this.depth = newDepth;
    }
}
