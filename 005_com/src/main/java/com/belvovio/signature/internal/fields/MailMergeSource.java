package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

/**
 * Mail merge settings and data for the mail merge operation.
 */
public class MailMergeSource implements Cloneable
{
    private char columnDelimiter;
    private boolean firstRowContainsColumnNames;
    private String dataSource;
    private String tableName;
    private int dataSourceType;
    private String udlConnectString;

    /**
     * deepCopy replaces both collections with new ones, because the shallow clone alone would
     * share them with the source.
     */
    private MergeColumnCollection columns;
    private MergeRelationCollection relations;

    /**
     * Creates a new mail merge settings object with default values.
     */
    public MailMergeSource()
    {
        // The delimiter stays the zero char. The string fields start empty rather than null, and
        // their setters reject null, so the getters never return null.
        this.firstRowContainsColumnNames = false;
        this.dataSource = "";
        this.tableName = "";
        this.dataSourceType = 7;
        this.udlConnectString = "";
        this.columns = new MergeColumnCollection();
        this.relations = new MergeRelationCollection();
    }

    /**
     * Creates a copy of this mail merge settings.
     * 
     * @return the copy.
     */
    public MailMergeSource deepCopy()
    {
        // The shallow clone already copies the primitives and the immutable strings. Only the two
        // collections need rebuilding.
        MailMergeSource ms = (MailMergeSource)memberwiseClone();
        ms.columns = new MergeColumnCollection();

        // Each column and relation is copied one by one, so edits to the copy's items do not reach
        // this instance.
        for (MergeColumn mc : columns)
        {
            ms.columns.add(mc.copy());
        }

        ms.relations = new MergeRelationCollection();

        for (MergeRelation rel : relations)
        {
            ms.relations.add(rel.copy());
        }

        return ms;
    }

    /**
     * Gets the column delimiter for flat file data source.
     */
    public char getColumnDelimiter()
    {
        return columnDelimiter;
    }

    /**
     * Sets the column delimiter for flat file data source.
     * 
     * @param value The new value.
     */
    public void setColumnDelimiter(char value)
    {
        columnDelimiter = value;
    }

    /**
     * Gets whether the first row in the data source contains the column names.
     */
    public boolean getFirstRowContainsColumnNames()
    {
        return firstRowContainsColumnNames;
    }

    /**
     * Sets whether the first row in the data source contains the column names.
     * 
     * @param value The new value.
     */
    public void setFirstRowContainsColumnNames(boolean value)
    {
        firstRowContainsColumnNames = value;
    }

    /**
     * Gets the data source object identifier.
     * The default value is an empty string.
     */
    public String getDataSource()
    {
        return dataSource;
    }

    /**
     * Sets the data source object identifier.
     * The default value is an empty string.
     * 
     * @param value The new value.
     */
    public void setDataSource(String value)
    {
        // Rejects null so that the empty string stays the "not set" value.
        Adapters.checkNotNull(value, "value");
        dataSource = value;
    }

    /**
     * Gets the name of the table used for mail merge.
     * The default value is an empty string.
     */
    public String getTableName()
    {
        return tableName;
    }

    /**
     * Sets the name of the table used for mail merge.
     * The default value is an empty string.
     * 
     * @param value The new value.
     */
    public void setTableName(String value)
    {
        Adapters.checkNotNull(value, "value");
        tableName = value;
    }

    /**
     * Gets the type of data source for merge. The default value is 7.
     */
    public int getDataSourceType()
    {
        return dataSourceType;
    }

    /**
     * Sets the type of data source for merge. The default value is 7.
     * 
     * @param value The new value.
     */
    public void setDataSourceType(int value)
    {
        dataSourceType = value;
    }

    /**
     * Gets the universal data link (UDL) connection string for the data source.
     */
    public String getUdlConnectString()
    {
        return udlConnectString;
    }

    /**
     * Sets the universal data link (UDL) connection string for the data source.
     * 
     * @param value The new value.
     */
    public void setUdlConnectString(String value)
    {
        Adapters.checkNotNull(value, "value");
        udlConnectString = value;
    }

    /**
     * Gets the collection of column names to fields mappings.
     */
    public MergeColumnCollection getColumns()
    {
        return columns;
    }

    /**
     * Gets the collection of table relations.
     */
    public MergeRelationCollection getRelations()
    {
        return relations;
    }

    /**
     * The class implements Cloneable, so Object.clone does not throw here. The catch only turns
     * the checked exception into an unchecked one.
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
