/*
 * Keeps a presentation's built-in document properties in three fixed arrays indexed by position,
 * together with a revision number, an editing time and a name-keyed map of custom properties.
 * Strings sit in 16 slots (e.g. 0 title, 9 application name, 15 application version), dates in 3
 * slots (0 created, 1 last saved, 2 printed) and booleans in 3 slots (0 shared, 1 hyperlinks
 * changed, 2 links up to date). Both constructors call initialize, which allocates the arrays and
 * resets them through clearBuiltInProperties, and every accessor relies on that having run.
 * deepCopy yields a copy that shares no arrays with the source and has no parent.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.DateTime;
import com.belvovio.signature.internal.chart.layout.ms.System.TimeSpan;

import java.util.Date;
import java.util.Iterator;

public class DocumentProperties implements DocumentProperties2, Copyable, Cloneable {
    /**
     * Custom properties keyed by name using an ordinal comparer; getCustomPropertyName reads keys
     * by position, so the key order defines the property indexes.
     */
    private com.belvovio.signature.internal.chart.layout.collections.Generic.OrderedDictionary<String, Object> customProperties
            = new com.belvovio.signature.internal.chart.layout.collections.Generic.OrderedDictionary<>(
                    com.belvovio.signature.internal.chart.layout.ms.System.StringComparer.getOrdinal());
    private int revisionNumber;
    private com.belvovio.signature.internal.chart.layout.ms.System.TimeSpan editingTime
            = new com.belvovio.signature.internal.chart.layout.ms.System.TimeSpan();
    /**
     * Sixteen slots that clearBuiltInProperties resets to empty strings; each built-in string's
     * index is fixed by its getter and setter pair.
     */
    private String[] builtInStrings;
    /**
     * Three slots; the setters copy into the existing element with cloneTo, so an element is never
     * replaced and must exist before any setter runs.
     */
    private DateTime[] dateTimes;
    private boolean[] flags;
    /**
     * Null for instances made with the public constructor and for copies made by deepCopy.
     */
    private Presentation2 parent;

    public final String getAppVersion() {
        return builtInStrings[15];
    }

    final void setAppVersion(String value) {
        builtInStrings[15] = value;
    }

    @Override
    public final String getNameOfApplication() {
        return builtInStrings[9];
    }

    @Override
    public final void setNameOfApplication(String value) {
        builtInStrings[9] = value;
    }

    @Override
    public final String getCompany() {
        return builtInStrings[10];
    }

    public final void setCompany(String value) {
        builtInStrings[10] = value;
    }

    @Override
    public final String getManager() {
        return builtInStrings[11];
    }

    public final void setManager(String value) {
        builtInStrings[11] = value;
    }

    @Override
    public final String getPresentationFormat() {
        return builtInStrings[12];
    }

    @Override
    public final void setPresentationFormat(String value) {
        builtInStrings[12] = value;
    }

    public final boolean getSharedDoc() {
        return flags[0];
    }

    @Override
    public final void setSharedDoc(boolean value) {
        flags[0] = value;
    }

    @Override
    public final String getApplicationTemplate() {
        return builtInStrings[13];
    }

    public final void setApplicationTemplate(String value) {
        builtInStrings[13] = value;
    }

    TimeSpan getEditingTime() {
        return editingTime;
    }

    void setEditingTime(TimeSpan value) {
        // Copies into the held TimeSpan instead of keeping the caller's object, so later changes
        // to the argument do not leak in.
        value.cloneTo(editingTime);
    }

    @Override
    public final String getTitle() {
        return builtInStrings[0];
    }

    @Override
    public final void setTitle(String value) {
        builtInStrings[0] = value;
    }

    @Override
    public final String getSubject() {
        return builtInStrings[1];
    }

    @Override
    public final void setSubject(String value) {
        builtInStrings[1] = value;
    }

    @Override
    public final String getAuthor() {
        return builtInStrings[2];
    }

    @Override
    public final void setAuthor(String value) {
        builtInStrings[2] = value;
    }

    @Override
    public final String getKeywords() {
        return builtInStrings[3];
    }

    @Override
    public final void setKeywords(String value) {
        builtInStrings[3] = value;
    }

    @Override
    public final String getComments() {
        return builtInStrings[4];
    }

    @Override
    public final void setComments(String value) {
        builtInStrings[4] = value;
    }

    @Override
    public final String getCategory() {
        return builtInStrings[5];
    }

    @Override
    public final void setCategory(String value) {
        builtInStrings[5] = value;
    }

    @Override
    public final Date getCreatedTime() {
        return com.belvovio.signature.internal.chart.layout.ms.System.DateTime.toJavaDate(getCreatedTimeValue());
    }

    DateTime getCreatedTimeValue() {
        return dateTimes[0];
    }

    void setCreatedTimeValue(DateTime value) {
        value.cloneTo(dateTimes[0]);
    }

    @Override
    public final Date getLastSavedTime() {
        return com.belvovio.signature.internal.chart.layout.ms.System.DateTime.toJavaDate(getLastSavedTimeValue());
    }

    DateTime getLastSavedTimeValue() {
        return dateTimes[1];
    }

    DateTime getPrintedTimeValue() {
        return dateTimes[2];
    }

    void setPrintedTimeValue(DateTime value) {
        value.cloneTo(dateTimes[2]);
    }

    @Override
    public final String getLastSavedBy() {
        return builtInStrings[8];
    }

    @Override
    public final void setLastSavedBy(String value) {
        builtInStrings[8] = value;
    }

    @Override
    public final int getRevisionNumber() {
        return revisionNumber;
    }

    @Override
    public final void setRevisionNumber(int value) {
        revisionNumber = value;
    }

    @Override
    public final String getContentStatus() {
        return builtInStrings[6];
    }

    @Override
    public final void setContentStatus(String value) {
        builtInStrings[6] = value;
    }

    @Override
    public final String getContentType() {
        return builtInStrings[7];
    }

    @Override
    public final void setContentType(String value) {
        builtInStrings[7] = value;
    }

    @Override
    public final String getHyperlinkBase() {
        return builtInStrings[14];
    }

    public final void setHyperlinkBase(String value) {
        builtInStrings[14] = value;
    }

    @Override
    public final int getCountOfCustomProperties() {
        return customProperties.size();
    }

    @Override
    public final String getCustomPropertyName(int index) {
        // Valid indexes run from 0 to count minus one; e.g. with two custom properties, index 2
        // throws.
        if (index < 0 || index >= getCountOfCustomProperties()) {
            throw new com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2(
                    "index", index, "Property index is out of range.");
        }

        return (String) customProperties.getKeys().get_Item(index);
    }

    final Object getCustomPropertyValue(String propertyName) {
        Object[] propertyValue = {null};
        // A missing name leaves the array element null, so an absent property and one stored as
        // null both read as null.
        customProperties.tryGetValue(propertyName, propertyValue);
        return propertyValue[0];
    }

    final void storeCustomProperty(String propertyName, Object value) {
        // Only booleans, ints, DateTime values, strings, floats and doubles are stored, and a
        // non-null value of another type raises PortionInUseException. Storing under an existing
        // name goes through set_Item on the same key.
        if (value != null && com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper.isInstanceOf(value, Boolean.class)
                || com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper.isInstanceOf(value, Integer.class)
                || com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper.isInstanceOf(value, DateTime.class)
                || com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper.isInstanceOf(value, String.class)
                || com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper.isInstanceOf(value, Float.class)
                || com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper.isInstanceOf(value, Double.class)) {
            customProperties.set_Item(propertyName, value);
            return;
        }

        throw new PortionInUseException("Wrong value type of the custom property. "
                + "The type can be bool, int, float, double, string and DateTime.");
    }

    public final void setCustomPropertyValue(String propertyName, boolean value) {
        storeCustomProperty(propertyName, value);
    }

    public final void setCustomPropertyValue(String propertyName, int value) {
        storeCustomProperty(propertyName, value);
    }

    void setCustomDateTimePropertyValue(String propertyName, DateTime value) {
        // A clone is stored, so later changes to the caller's DateTime do not alter the stored
        // property.
        storeCustomProperty(propertyName, value.cloneValue());
    }

    public final void setCustomPropertyValue(String propertyName, String value) {
        storeCustomProperty(propertyName, value);
    }

    public final void setCustomPropertyValue(String propertyName, float value) {
        storeCustomProperty(propertyName, value);
    }

    public final void setCustomPropertyValue(String propertyName, double value) {
        storeCustomProperty(propertyName, value);
    }

    public final void clearBuiltInProperties() {
        // Resets every built-in value: strings to empty, dates to the minimum DateTime, flags to
        // false, editing time to zero and the revision number to 1.
        for (int i = 0; i < 16; i++) {
            builtInStrings[i] = com.belvovio.signature.internal.chart.layout.ms.System.StringUtils.Empty;
        }

        for (int i = 0; i < 3; i++) {
            // Copies the minimum value into each existing element rather than replacing it,
            // matching how the date setters write.
            DateTime.getMinValue().cloneTo(dateTimes[i]);
        }

        for (int i = 0; i < 3; i++) {
            flags[i] = false;
        }

        TimeSpan.ZERO.cloneTo(editingTime);
        revisionNumber = 1;

        // The string splits into two tokens, so minor stays 0 and the version below is built from
        // 18, 2 and 0.
        String[] tokens = com.belvovio.signature.internal.chart.layout.ms.System.StringUtils.split("18.2", '.');
        int minor = 0;
        if (tokens.length > 2) {
            minor = com.belvovio.signature.internal.chart.layout.ms.System.Int32Helper.parseInt(tokens[2]);
        }

        setAppVersion(com.belvovio.signature.internal.chart.layout.ms.System.StringUtils.format(
                "{0:00}.{1:00}{2:00}",
                18,
                2,
                minor));
    }

    final boolean isHyperlinksChanged() {
        return flags[1];
    }

    final void setHyperlinksChanged(boolean value) {
        flags[1] = value;
    }

    final boolean isLinksUpToDate() {
        return flags[2];

    }

    final void setLinksUpToDate(boolean value) {
        flags[2] = value;
    }

    public DocumentProperties() {
        parent = null;
        initialize();
    }

    DocumentProperties(
            Presentation2 parent) {
        // Only this package constructor demands a parent; the public one leaves it null.
        if (parent == null) {
            throw new com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2("parent");
        }

        this.parent = parent;
        initialize();
    }

    /**
     * True when the application name starts with any of the fixed prefixes listed below, checked
     * in list order with the first match returning.
     */
    final boolean isPowerPointDocument() {
        com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList<String> names = new com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList<String>();
        names.addItem("Microsoft Office PowerPoint");
        names.addItem("Microsoft PowerPoint");
        names.addItem("Aspose.Slides for");
        names.addItem("Microsoft Macintosh PowerPoint");
        Iterator namesIterator = names.itemIterator();
        try {
            while (namesIterator.hasNext()) {
                String name = (String) namesIterator.next();
                if (com.belvovio.signature.internal.chart.layout.ms.System.StringUtils.startsWith(getNameOfApplication(), name)) {
                    return true;
                }
            }

            return false;
        } finally {
            // The iterator is disposed only if it implements Disposable, and this block runs after
            // both the early true return and the false return.
            if (com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper.implementsInterface(namesIterator,
                    com.belvovio.signature.internal.chart.layout.ms.System.Disposable.class)) {
                ((com.belvovio.signature.internal.chart.layout.ms.System.Disposable) namesIterator).dispose();
            }
        }
    }


    final void setLastSavedTimeValue(DateTime value) {
        value.cloneTo(dateTimes[1]);
    }

    private void initialize() {
        // The arrays must exist before clearBuiltInProperties runs, because that call writes into
        // every slot and copies into every date element with cloneTo.
        builtInStrings = new String[16];
        this.dateTimes = (DateTime[]) com.belvovio.signature.internal.chart.layout.ms.System.SystemArray.unbox(
                com.belvovio.signature.internal.chart.layout.ms.System.SystemArray.createInstance(
                        com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper.typeOf(DateTime.class),
                        3));
        this.flags = new boolean[3];
        clearBuiltInProperties();
    }

    public final DocumentProperties2 deepCopy() {
        // Starts from a shallow field copy, so each mutable field still shared with this instance
        // is replaced below.
        DocumentProperties copy = (DocumentProperties) this.memberwiseClone();
        // Entries are re-added one by one; the keys and values themselves are reused, not copied.
        copy.customProperties = new com.belvovio.signature.internal.chart.layout.collections.Generic.OrderedDictionary<String, Object>();
        Iterator mainIterator = this.customProperties.entryIterator();
        try {
            while (mainIterator.hasNext()) {
                com.belvovio.signature.internal.chart.layout.collections.Generic.DictionaryEntry pair = (com.belvovio.signature.internal.chart.layout.collections.Generic.DictionaryEntry) mainIterator.next();
                ((com.belvovio.signature.internal.chart.layout.collections.Generic.OrderedDictionary) copy.customProperties).addItem(pair.getKey(), pair.getValue());
            }
        } finally {
            if (com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper.implementsInterface(mainIterator,
                    com.belvovio.signature.internal.chart.layout.ms.System.Disposable.class)) {
                ((com.belvovio.signature.internal.chart.layout.ms.System.Disposable) mainIterator).dispose();
            }
        }

        copy.builtInStrings = this.builtInStrings.clone();
        copy.flags = this.flags.clone();
        // Cloning the array alone would still share its DateTime elements, so each one is replaced
        // by its own clone.
        copy.dateTimes = this.dateTimes.clone();
        for (int i = 0; i < copy.dateTimes.length; i++) {
            copy.dateTimes[i] = this.dateTimes[i].cloneValue();
        }

        copy.editingTime = new com.belvovio.signature.internal.chart.layout.ms.System.TimeSpan();
        this.editingTime.cloneTo(copy.editingTime);
        // The copy belongs to no presentation.
        copy.parent = null;
        return copy;
    }

    /**
     * Object.clone does not throw CloneNotSupportedException for a class implementing Cloneable,
     * so the wrapping exception is not expected here.
     */
    protected Object memberwiseClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException e1) {
            throw new IllegalStateException(e1);
        }
    }

    @Override
    public Object cloneT() {
        return deepCopy();
    }
}
