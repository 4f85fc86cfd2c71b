package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

/**
 * Describes a single mail merge column for a data source.
 */
public class MergeColumn implements Cloneable
{
    private int column;
    private boolean ignored;
    private int languageId;
    private String mappedName;
    private String name;
    private int type;

    /**
     * Type 1 is the default. MergeColumnCollection.fillColumns skips type 1 columns, so a default
     * column is never placed by its mapped name.
     */
    public MergeColumn()
    {
        this.column = 0;
        this.ignored = false;
        this.languageId = 1033;
        this.mappedName = "";
        this.name = "";
        this.type = 1;
    }

    /**
     * Creates a copy of itself.
     * 
     * @return the copy.
     */
    public MergeColumn copy()
    {
        // Shallow clone. Every field is a primitive or a string, so the copy shares no mutable
        // state.
        return (MergeColumn)memberwiseClone();
    }

    /**
     * Gets the column number in the data source to map to fields.
     */
    public int getColumn()
    {
        return column;
    }

    /**
     * Sets the column number in the data source to map to fields.
     * Negative values are ignored.
     * 
     * @param value The value of int.
     */
    final void setColumn(int value)
    {
        // A negative value is ignored rather than rejected. For example, setColumn(-1) after
        // setColumn(4) keeps 4.
        if (isValidColumn(value))
        {
            column = value;
        }
    }

    /**
     * A column number is valid when it is not negative.
     * 
     * @param value The value of int.
     * @return whether the value is valid.
     */
    private static boolean isValidColumn(int value)
    {
        if (value < 0)
        {
            return false;
        }

        return true;
    }

    /**
     * Gets whether to ignore the column during a mail merge operation.
     */
    final boolean isIgnored()
    {
        return ignored;
    }

    /**
     * Sets whether to ignore the column during a mail merge operation.
     * 
     * @param value The new value.
     */
    final void setIgnored(boolean value)
    {
        ignored = value;
    }

    /**
     * Gets the language ID that applies to this column, for example 1033 for US English.
     */
    final int getLanguageId()
    {
        return languageId;
    }

    /**
     * Sets the language ID that applies to this column, for example 1033 for US English.
     * 
     * @param value The new value.
     */
    final void setLanguageId(int value)
    {
        languageId = value;
    }

    /**
     * Gets the mapped document field name, or an empty value if that column is not mapped to a document field.
     */
    public String getMappedName()
    {
        return mappedName;
    }

    /**
     * Sets the mapped document field name, or an empty value if that column is not mapped to a document field.
     * 
     * @param value The new value.
     */
    public void setMappedName(String value)
    {
        // Null is rejected. An unmapped column uses the empty string instead.
        Adapters.checkNotNull(value, "value");
        mappedName = value;
    }

    /**
     * Gets the name of the column.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Sets the name of the column.
     * 
     * @param value The new value.
     */
    public void setName(String value)
    {
        Adapters.checkNotNull(value, "value");
        name = value;
    }

    /**
     * Gets the type of data in the column.
     */
    public int getType()
    {
        return type;
    }

    /**
     * Sets the type of data in the column.
     * 
     * @param value The new value.
     */
    public void setType(int value)
    {
        type = value;
    }

    /**
     * Cloneable is implemented, so clone does not throw here. The checked exception is only
     * wrapped.
     */
    protected Object memberwiseClone()
    {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
