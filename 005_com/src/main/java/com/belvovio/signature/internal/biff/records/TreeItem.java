/*
 * Declares a tree node with a read-only value, a parent link and a child TreeItemList. Its
 * visible, enabled, checked and text values can be both read and set, and it has a level setter.
 */
package com.belvovio.signature.internal.biff.records;

interface TreeItem {

    Object getValue();

    boolean isVisible();

    void setVisible(boolean value);

    String getText();

    void setText(String value);

    boolean isEnabled();

    void setEnabled(boolean value);

    boolean isChecked();

    void setChecked(boolean value);

    TreeItemList getChildren();

    TreeItem getParent();

    void setLevel(int value);
}
