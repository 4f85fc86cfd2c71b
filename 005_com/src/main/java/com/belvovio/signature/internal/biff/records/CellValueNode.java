/*
 * Holds one tree node around a cell value: a parent link of the same type, a label, enabled,
 * hidden and locked flags, an integer kind, and a CellState built over the node. The constructor
 * fills every field. After that, each setter changes one field on its own, and getState keeps
 * returning the CellState made at construction.
 */
package com.belvovio.signature.internal.biff.records;

class CellValueNode implements TreeItem {
    private Object value;
    private boolean enabled;
    private String label;
    private CellState state;
    private CellValueNode parent;
    private boolean hidden;
    private boolean locked;
    private int kind;

    @Override
    public Object getValue() {
        return this.value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public LineFormatParent getState() {
        return this.state;
    }

    @Override
    public TreeItem getParent() {
        return this.parent;
    }

    /**
     * A new node starts enabled, unhidden and unlocked, with kind 6 and an empty label; the
     * CellState receives this node before those flags are assigned.
     */
    CellValueNode(CellValueNode parent, Object value) {
        this.kind = 6;
        this.parent = parent;
        this.value = value;
        this.state = new CellState(this);
        this.enabled = true;
        this.label = "";
        this.setHidden(false);
        this.setLocked(false);
    }

    @Override
    public boolean isHidden() {
        return this.hidden;
    }

    @Override
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public boolean isLocked() {
        return this.locked;
    }

    @Override
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public void setKind(int kind) {
        this.kind = kind;
    }
}
