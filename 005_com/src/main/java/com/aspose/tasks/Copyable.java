package com.aspose.tasks;

import java.util.Iterator;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.IntParser;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.calendar.Culture;
import com.aspose.tasks.private_.runtime.ArrayConverter;

/**
 * Represents field in the contexts: task field, resource field, assignment field.
 *
 */
public class Copyable {
    private boolean hidden;
    private boolean calculated;
    private int state;
    private int index;
    private String caption;
    private String label;
    private int kind;
    private String name;
    private int hash;
    private String fieldName;
    private NamedFormat formulaNode;
    private String guid;
    private boolean resolved;
    private String remark;
    private int position = -1;
    private ObjectList<FieldEntry> resolvedRefs;
    private Project owner;
    private String tag;
    private boolean visible;
    private int flags;
    private String format;
    private String key;
    private boolean dirty;
    private ObjectList<CustomFieldItem> entries = new ObjectList<CustomFieldItem>();
    private int sortOrder;
    private String alias;

    /**
     * Deprecated.
     */
    @Deprecated
    public Copyable() {
    }

    /**
     * Gets an alternative name for current field.
     */
    public String getAlias() {
        return alias;
    }

    /**
     * Sets an alternative name for current field.
     */
    public void setAlias(String value) {
        alias = value;
    }

    /**
     * Sets a value indicatng whether current field contains hidden items.
     */
    public void setHidden(boolean value) {
        hidden = value;
    }

    /**
     * Sets a value indicating whether current field contains calculated items.
     */
    public void setCalculated(boolean value) {
        calculated = value;
    }

    /**
     * Sets an user-defined state.
     */
    public void setState(int value) {
        state = value;
    }

    /**
     * Gets an index in the category list.
     */
    public int getIndex() {
        // A stored index of 0 counts as not yet looked up, so a registry result of 0 is looked up
        // again on every call.
        if (index == 0) {
            index = CategoryRegistry.getInstance().getCategory(getOwner(), getHash());
        }

        return index;
    }

    /**
     * Deprecated. Sets index.
     *
     * @param value an index
     */
    @Deprecated
    public void setIndex(int value) {
        index = value;
    }


    /**
     * Sets a user-defined name for current field.
     */
    public void setLabel(String value) {
        label = value;
    }


    /**
     * Sets a user-defined caption for current field.
     */
    public void setCaption(String value) {
        caption = value;
    }

    /**
     * Gets an internal kind of current field.
     *
     * @see TaskField
     * @see ResourceField
     * @see AssignmentField
     */
    public int getKind() {
        // The kind is worked out lazily from the hash bits. The masks are tested in this order and
        // the first match wins. If no mask matches, kind stays 0 and the check runs again on the
        // next call.
        if (kind == 0) {
            if ((hash & 0xf400000) == 0xf400000) {
                kind = 4;
            } else if ((hash & 0xd400000) == 0xd400000) {
                kind = 3;
            } else if ((hash & 0xb400000) == 0xb400000) {
                kind = 1;
            } else if ((hash & 0xc400000) == 0xc400000) {
                kind = 2;
            }
        }

        return kind;
    }

    /**
     * Sets an internal kind of current field.
     */
    public void setKind(int value) {
        kind = value;
    }

    /**
     * Gets an internal field name.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets an internal field name.
     */
    public void setName(String value) {
        // The name must be a decimal integer string. Its parsed value becomes the hash that drives
        // the display name, index, key, kind, equality and hashCode.
        name = value;
        // Null or empty names are rejected.
        if (StringHelper.isNullOrEmpty(name)) {
            throw new ProjectStateException(StringDecoder.decode(new byte[]{-66, -40, 110, -96, -53, -123, 11, -28, -56, -5, 67, -113, -31, 107, -19, 73, -9, -20, 75, 19, -103, -59, 127, -66, -58, -82, 26, -80, -62, -67, 0, -117, -9, 113, -25, 83, -77, -21, 74, 19, -106, -60, 103, -96, -113, -93, 29, -28, -62, -16, 19, -98, -32, 49}));
        }
        hash = IntParser.parse(name);
        fieldName = MessageCatalog.getInstance().getMessage(hash);
        // Falls back to the second catalog only when the first has no entry for this hash.
        if (StringHelper.isNullOrEmpty(fieldName)) {
            fieldName = MessageCatalog2.getInstance().getMessage(hash);
        }
        // Looks up the index with the current owner, so the owner should be set before the name,
        // as create does.
        index = CategoryRegistry.getInstance().getCategory(getOwner(), hash);
        key = CodeTable.getInstance().getName(hash);

    }


    /**
     * Gets a user-friendly field name.
     */
    public String getFieldName() {
        return fieldName;
    }

    /**
     * Sets a user-friendly field name.
     */
    @Deprecated
    public void setFieldName(String value) {
        fieldName = value;
    }


    /**
     * Gets formula description.
     * <p/>
     * e.g. &quot;[THIS].[A1] - 42&quot;
     *
     * @see #setFormula(String)
     */
    public String getFormula() {
        return this.formulaNode != null ? this.formulaNode.toString() : null;
    }

    /**
     * Sets formula description.
     * <p/>
     * e.g. &quot;[THIS].[A1]
     *
     * @param value formula description
     * @see #getFormula()
     */
    public void setFormula(String value) {
        if (value != null) {
            // The formula is bound to the numeric value of the current name, so setName must come
            // first.
            formulaNode = new NamedFormat(this.owner, IntParser.parse(name), value);
            // Separator processing runs only when there is an owner and its document context is
            // enabled.
            if (this.owner != null && this.owner.getDocumentContext().isEnabled()) {
                DefaultSeparatorProvider provider = new DefaultSeparatorProvider();
                provider.process(formulaNode);
                formulaNode.setOperands(provider.getOperands());
            }
            // A new formula clears the remark and sets state 3. Passing null removes the formula
            // but leaves the remark and state unchanged.
            setRemark(null);
            state = 3;
        } else {
            formulaNode = null;
        }
    }

    void setFormulaNode(NamedFormat node) {
        formulaNode = node;
    }

    /**
     * Sets a field guid.
     *
     * @param id a field guid
     */
    public void setGuid(String id) {
        guid = id;
    }

    /**
     * Gets custom text associated with current field.
     */
    public String getRemark() {
        return remark;
    }

    /**
     * Sets custom text associated with current field.
     */
    @Deprecated
    public void setRemark(String value) {
        remark = value;
    }

    /**
     * Set a value indicating an index of the custom field in the collection, the default
     * is &lt;b>&lt;i>-1&lt;/b>&lt;/i>.
     */
    public void setPosition(int value) {
        position = value;
    }

    /**
     * Gets a property owner.
     */
    public Project getOwner() {
        return owner;
    }

    void setOwner(Project value) {
        owner = value;
        // Keeps an existing formula's parent in step with the new owner.
        if (formulaNode != null) {
            formulaNode.setParent(owner);
        }
    }

    /**
     * Sets a user defined tag.
     */
    public void setTag(String value) {
        tag = value;
    }

    /**
     * Sets a value indicating whether field contains invisible items.
     */
    public void setVisible(boolean value) {
        visible = value;
    }

    /**
     * Sets a flags.
     */
    public void setFlags(int value) {
        flags = value;
    }

    /**
     * Sets a field format.
     */
    public void setFormat(String value) {
        format = value;
    }

    /**
     * Gets an unique name for this field.
     */
    public String getKey() {
        return key;
    }

    /**
     * Sets an unique name for this field.
     */
    public void setKey(String value) {
        key = value;
    }

    /**
     * Sets a {@code true} if the field is modified.
     */
    public void setDirty(boolean value) {
        dirty = value;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    int getHash() {
        return hash;
    }

    /**
     * Gets a formula node.
     */
    NamedFormat getFormulaNode() {
        return formulaNode;
    }

    /**
     * Gets an array of referenced fields.
     */
    ObjectList<FieldEntry> getResolvedRefs() {
        // Built once from the entries, skipping items without a custom field, then cached. Only
        // setEntries resets the cache, so changes made through the list returned by getEntries are
        // not reflected.
        if (resolvedRefs == null) {
            resolvedRefs = new ObjectList<FieldEntry>();
            Iterator<CustomFieldItem> it = entries.getEnumerator();
            while (it.hasNext()) {
                CustomFieldItem item = it.next();
                if (item.getCustomField() != null) {
                    resolvedRefs.append(item.getCustomField());
                }
            }
        }

        return resolvedRefs;
    }

    /**
     * Gets a list of entries.
     */
    ObjectList<CustomFieldItem> getEntries() {
        return entries;
    }

    /**
     * Sets a list of entries.
     */
    void setEntries(ObjectList<CustomFieldItem> value) {
        entries = value;
        // Forces getResolvedRefs to rebuild from the new list.
        resolvedRefs = null;
    }

    /**
     * Gets a value indicating whether current field is bound to other fields.
     */
    boolean isResolved() {
        return resolved;
    }

    /**
     * Sets a value indicating whether current field is bound to other fields.
     */
    void setResolved(boolean value) {
        resolved = value;
    }

    /**
     * Gets a value indicating whether current item is in internal range.
     */
    boolean isInternalRange() {
        // Both ranges are inclusive at each end.
        return (this.hash >= 0xb4001a0 && this.hash <= 0xb4001b2) ||
                (this.hash >= 0xc400116 && this.hash <= 0xc400128);
    }


    /**
     * The owner must be non-null, since the new field is registered with its paginator.
     */
    static Copyable create(Project owner, int hash) {
        Copyable result = new Copyable();
        result.setOwner(owner);
        // The hash is formatted with the invariant culture so that setName parses it back to the
        // same value.
        result.setName(IntParser.format(hash, Culture.getInvariantCulture()));
        // Registration happens only after the name, and with it the hash, index and key, has been
        // set.
        owner.getPaginator().add(result);
        return result;
    }


    /**
     * Creates a cell entry bound to this field.
     */
    public CellEntry toSummary() {
        // The cell copies the field's name and keeps a reference back to this field.
        CellEntry cell = new CellEntry();
        cell.setName(getName());
        cell.setRecord(this);
        return cell;
    }


    /**
     * Checks current Copyable instance is equals to another.
     *
     * @param obj another Copyable value to compare
     */
    @Override
    public boolean equals(Object obj) {
        Copyable target = ArrayConverter.tryCast(obj, Copyable.class);
        if (target == null) {
            return false;
        } else {
            // Equality depends only on the hash taken from the name. All other state is ignored,
            // and two instances whose name was never set both have hash 0 and compare equal.
            return IntParser.areEqual(hash, target.hash);
        }
    }


    /**
     * Returns hash code of current Copyable instance.
     */
    @Override
    public int hashCode() {
        // This matches equals, which also compares only the hash.
        return hash;
    }

}
