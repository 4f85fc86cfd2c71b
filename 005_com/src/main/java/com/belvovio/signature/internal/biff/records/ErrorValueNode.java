/*
 * Holds one tree node around an error value, with a parent of the same type, a label, enabled,
 * hidden and locked flags, an integer kind and an ErrorState built over the node. isNotAvailable
 * reads the kind and value through their getters to detect the "#N/A" error.
 */
package com.belvovio.signature.internal.biff.records;

class ErrorValueNode implements TreeItem {
    private Object value;
    private boolean enabled;
    private String label;
    private ErrorState state;
    private ErrorValueNode parent;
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
     * Kind starts at 6, so a fresh node fails isNotAvailable until setKind(2) is called.
     */
    ErrorValueNode(ErrorValueNode parent, Object value) {
        this.kind = 6;
        this.parent = parent;
        this.value = value;
        this.state = new ErrorState(this);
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

    public int getKind() {
        return this.kind;
    }

    @Override
    public void setKind(int kind) {
        this.kind = kind;
    }

    boolean isNotAvailable() {
        // All three tests must hold: kind 2, a non-null value, and formatted text exactly "#N/A".
        // The null check runs first, so format never receives null, and a value that formats to
        // "#N/A" under kind 6 still gives false.
        return this.getKind() == 2 && this.getValue() != null && "#N/A".equals(com.belvovio.signature.internal.biff.records.util.convert.ValueFormatter.format(this.getValue()));
    }
}
