package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;

public class ExportOptions extends Task {


    private final ObjectList<Entry> entries = new ObjectList<>();
    /**
     * The date format.
     */
    private int dateFormat;
    /**
     * A value indicating whether the hidden fields are included.
     */
    private boolean includeHidden;
    /**
     * A value indicating whether the empty tasks should be hidden.
     */
    private boolean hideEmpty;
    /**
     * A value indicating whether absolute values are used.
     */
    private boolean useAbsolute;

    private boolean exportAll;

    private boolean exportCustom;

    private byte[] data;

    private int precision;

    /**
     * <p>
     * Sets the date format.
     * @param format int
     */
    public void setDateFormat(int format) {
        this.dateFormat = format;
    }

    /**
     * <p>
     * Sets a value indicating whether the hidden fields should be included.
     * @param val boolean
     */
    public void setIncludeHidden(boolean val) {
        this.includeHidden = val;
    }

    /**
     * <p>
     * Sets a value indicating whether empty tasks should be hidden.
     */
    void setHideEmpty(boolean val) {
        this.hideEmpty = val;
    }

    /**
     * <p>
     * Sets a value indicating whether absolute values should be used.
     */
    public void setUseAbsolute(boolean val) {
        this.useAbsolute = val;
    }

    public void setExportAll(boolean val) {
        this.exportAll = val;
    }

    public void setExportCustom(boolean val) {
        this.exportCustom = val;
    }

    /**
     * Gets the data.
     */
    byte[] getData() {
        return this.data;
    }

    void setData(byte[] value) {
        this.data = value;
    }

    ObjectList<Entry> getEntries() {
        return this.entries;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }
    /**
     * Holds an enabled flag and an order.
     */
    static class Entry{

        private boolean enabled;
        private int order;

        public boolean getEnabled() {
            return enabled;
        }

        public void setEnabled(boolean value) {
            this.enabled = value;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int value) {
            this.order = value;
        }
    }
}
