/*
 * Node of the tree that TokenParser builds, holding a type code, text, flag and integer value
 * taken from a token, along with a child list and a parent link that addChild sets. Lookups scan
 * children in order, and the descendant searches go depth-first and return the first match.
 * addChild also copies the receiving node's owner and scope onto the new child and its whole
 * subtree.
 */
package com.aspose.tasks;

import static com.aspose.tasks.private_.decimal.StringHelper.empty;
import static com.aspose.tasks.private_.decimal.StringHelper.equalsOrdinal;

import com.aspose.tasks.private_.collections2.ObjectList;

import java.util.Iterator;

class TreeNode2 {
    private ObjectList<TreeNode2> children=new ObjectList<TreeNode2>();
    private boolean flag;
    private String text;
    private int value;
    private TreeNode2 parent;
    private TreeNode2 scope;
    private TokenParser owner;
    private int type;
    
    public TreeNode2() {
        this.type = 0;
        this.text = empty;
    }
    
    public TreeNode2(int type, String text, boolean flag, int value) {
        this.type = type;
        this.text = text;
        this.flag = flag;
        this.value = value;
    }
    
    /**
     * The token's getLength gives the node type that TokenParser switches on, and getPosition
     * gives the value.
     */
    public TreeNode2(TextState state) {
        this.type = state.getLength();
        this.text = state.getText();
        this.flag = state.isActive();
        this.value = state.getPosition();
    }
    
    public ObjectList<TreeNode2> getChildren() {
        return this.children;
    }
    
    public TreeNode2 getFirstChild() {
        if (children.size() > 0) {
            return children.getAt(0);
        }
        return null;
    }
    
    /**
     * Needs a parent, so it must not be called on a root. It returns null for the last child.
     */
    public TreeNode2 getNextSibling() {
        int index = parent.children.indexOf(this);
        if (parent.children.size() > (index + 1)) {
            return parent.children.getAt(index + 1);
        }
        return null;
    }
    
    public String getText() {
        return text;
    }
    
    public int getType() {
        return type;
    }
    
    public void setType(int value) {
        type = value;
    }
    
    public int getValue() {
        return value;
    }
    
    public TreeNode2 getParent() {
        return parent;
    }
    
    public void setOwner(TokenParser owner) {
        this.owner = owner;
    }
    
    /**
     * Null children are ignored. The parent link is set before the child is appended, and this
     * node's owner and scope are pushed down to the child and every node below it.
     */
    public void addChild(TreeNode2 child) {
        if (child == null) {
            return;
        }
        child.parent = this;
        propagateLinks(child);
        children.append(child);
    }
    
    public boolean isFlag() {
        return flag;
    }
    
    public TreeNode2 findChildByText(String text) {
        boolean doing = false;
        TreeNode2 value = null;
        // Stops at the first direct child whose text matches by ordinal comparison, and returns
        // null when none does.
        for (int i = 0; (i < children.size()) && (!doing); i++) {
            TreeNode2 child = children.getAt(i);
            boolean eq = equalsOrdinal(child.text, text);
            if (eq) {
                value = child;
                doing = true;
            }
        }
        return value;
    }
    
    /**
     * Pre-order search, so a child is tested before its own descendants and earlier subtrees win.
     * Example: children [A type 4 holding B type 6, C type 6] returns B.
     */
    public TreeNode2 findDescendantByType(int type) {
        boolean doing = false;
        TreeNode2 value = null;
        for (int i = 0; (i < children.size()) && (!doing); i++) {
            TreeNode2 child = children.getAt(i);
            if (child.type == type) {
                value = child;
                doing = true;
            } else {
                value = child.findDescendantByType(type);
                if (value != null) {
                    doing = true;
                }
            }
        }
        return value;
    }
    
    /**
     * Same pre-order rule as findDescendantByType, but it matches text by ordinal comparison.
     */
    public TreeNode2 findDescendantByText(String text) {
        boolean doing = false;
        TreeNode2 value = null;
        for (int i = 0; (i < children.size()) && (!doing); i++) {
            TreeNode2 child = children.getAt(i);
            boolean eq = equalsOrdinal(child.text, text);
            if (eq) {
                value = child;
                doing = true;
            } else {
                value = child.findDescendantByText(text);
                if (value != null) {
                    doing = true;
                }
            }
        }
        return value;
    }
    
    /**
     * Every node in the child's subtree receives this node's scope and owner.
     */
    private void propagateLinks(TreeNode2 child) {
        child.scope = scope;
        child.owner = owner;
        Iterator iterator = child.children.getEnumerator();
        while (iterator.hasNext()) {
            TreeNode2 grandchild = (TreeNode2) iterator.next();
            propagateLinks(grandchild);
        }
    }
}
