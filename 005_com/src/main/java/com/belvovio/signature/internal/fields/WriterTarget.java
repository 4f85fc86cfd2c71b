package com.belvovio.signature.internal.fields;

/// 
/// Holds the mail merge settings of a document.
/// 
public class WriterTarget implements Cloneable
{
    /**
     * The defaults describe a target with no mail merge. isEmpty treats mainDocumentType 0 or
     * dataType -1 as unset, so a new instance reports empty until both are set.
     */
    private int activeRecord = 1;
    /**
     * String fields start as empty strings rather than null. Each string setter passes its
     * argument through checkNotNull before storing it.
     */
    private String addressFieldName = "";
    private int checkErrors = 2;
    private String connectString = "";
    private String dataSource = "";
    private int dataType = -1;
    private int destination = 0;
    private boolean doNotSupressBlankLines = false;
    private String headerSource = "";
    private boolean linkToQuery = false;
    private boolean mailAsAttachment = false;
    private String mailSubject = "";
    private int mainDocumentType = 0;
    /**
     * fieldFormat is the one field that copy() duplicates separately. The other fields are
     * primitives or strings, and the shallow clone shares those.
     */
    private DataSourceInfo fieldFormat = new DataSourceInfo();
    private String query = "";
    private boolean viewMergedData = false;
    /**
     * These four image settings have package-private final accessors, so only code in this package
     * reads or changes them.
     */
    private int bitDepth = 24;
    private int colorMode = 2;
    private int paletteSize = 6;
    private int ditherMode = 2;

    /// 
    /// Gets the number of the data record in the mail merge data source where you want to begin the merge.
    /// 
    public int getActiveRecord()
    {
        return activeRecord;
    }

    /// 
    /// Sets the number of the data record in the mail merge data source where you want to begin the merge.
    /// 
    public void setActiveRecord(int value)
    {
        // There is no range check here, so zero or negative record numbers are stored as given.
        activeRecord = value;
    }

    /// 
    /// Gets a string that names a field from the mail merge data source file to be used for sorting, 
    /// grouping, or generating prompts. Corresponds to the AddressFieldName="" attribute of the 
    /// mailmerge element in the WordprocessingML. Acceptable values are any field name that appears
    /// in the header row of the data source file.
    /// 
    public String getAddressFieldName()
    {
        return addressFieldName;
    }

    /// 
    /// Sets a string that names a field from the mail merge data source file to be used for sorting, 
    /// grouping, or generating prompts. Corresponds to the AddressFieldName="" attribute of the 
    /// mailmerge element in the WordprocessingML. Acceptable values are any field name that appears
    /// in the header row of the data source file.
    /// 
    public void setAddressFieldName(String value)
    {
        com.belvovio.signature.internal.pdf.Adapters.checkNotNull((Object)value, "value");
        addressFieldName = value;
    }

    /// 
    /// Gets the error handling that users will face when the mail merge task occurs.
    /// 
    /// 
    /// Returns the error handling that will be encountered during the mail merge.
    ///             
    public int getCheckErrors()
    {
        return checkErrors;
    }

    /// 
    /// Sets the error handling that users will face when the mail merge task occurs.
    /// 
    public void setCheckErrors(int value)
    {
        checkErrors = value;
    }

    /// 
    /// Gets the parameters needed to connect to an external data source for mail merging.
    /// 
    /// 
    /// Contains all the connection strings.
    /// 
    public String getConnectString()
    {
        return connectString;
    }

    /// 
    /// Sets the parameters needed to connect to an external data source for mail merging.
    /// 
    /// 
    /// Contains all the connection strings.
    /// 
    public void setConnectString(String value)
    {
        com.belvovio.signature.internal.pdf.Adapters.checkNotNull((Object)value, "value");
        connectString = value;
    }

    /// 
    /// Gets the path that specifies the location of the data source information
    /// that will be merged with the mail merge template.
    /// 
    /// 
    /// Relative or full path to a data source. Returns an empty string
    /// if no data source is specified.
    /// 
    ///<remarks>This may not always be a valid data source file. There may be additional
    /// data source parameters in the connection string if a database is being accessed.</remarks>
    public String getDataSource()
    {
        return dataSource;
    }

    /// 
    /// Sets the path that specifies the location of the data source information
    /// that will be merged with the mail merge template.
    /// 
    ///<remarks>This may not always be a valid data source file. There may be additional
    /// data source parameters in the connection string if a database is being accessed.</remarks>
    public void setDataSource(String value)
    {
        com.belvovio.signature.internal.pdf.Adapters.checkNotNull((Object)value, "value");
        dataSource = value;
    }

    /// 
    /// Gets the type of data source that was used during the mail merge.
    ///
    public int getDataType()
    {
        return dataType;
    }

    /// 
    /// Sets the type of data source that was used during the mail merge.
    ///
    public void setDataType(int value)
    {
        dataType = value;
    }

    /// 
    /// Gets the type of mail merge being performed.
    /// 
    public int getDestination()
    {
        return destination;
    }

    /// 
    /// Sets the type of mail merge being performed.
    /// 
    public void setDestination(int value)
    {
        destination = value;
    }

    /// 
    /// Gets a value indicating whether the mail merge engine can suppress blank lines. Corresponds to the DoNotSuppressBlankLines="" attribute of the mailmerge element in the WordprocessingML. Acceptable values are true and false.
    /// 
    /// 
    /// <b>true</b> if blank lines are not suppressed during the mail merge
    /// 
    public boolean getDoNotSupressBlankLines()
    {
        return doNotSupressBlankLines;
    }

    /// 
    /// Sets a value indicating whether the mail merge engine can suppress blank lines. Corresponds to the DoNotSuppressBlankLines="" attribute of the mailmerge element in the WordprocessingML. Acceptable values are true and false.
    /// 
    /// 
    /// <b>true</b> if blank lines are not suppressed during the mail merge
    /// 
    public void setDoNotSupressBlankLines(boolean value)
    {
        doNotSupressBlankLines = value;
    }

    /// 
    /// Gets the blob identifier for a data source. Corresponds to the HeaderSource="" attribute of the mailmerge element in the WordprocessingML.
    /// 
    public String getHeaderSource()
    {
        return headerSource;
    }

    /// 
    /// Sets the blob identifier for a data source. Corresponds to the HeaderSource="" attribute of the mailmerge element in the WordprocessingML.
    /// 
    public void setHeaderSource(String value)
    {
        com.belvovio.signature.internal.pdf.Adapters.checkNotNull((Object)value, "value");
        headerSource = value;
    }

    /// 
    /// Gets a value indicating whether the merged document contains a link to the data source.
    /// 
    public boolean getLinkToQuery()
    {
        return linkToQuery;
    }

    /// 
    /// Sets a value indicating whether the merged document contains a link to the data source.
    /// 
    public void setLinkToQuery(boolean value)
    {
        linkToQuery = value;
    }

    /// 
    /// Gets a value indicating whether the document in the mail merge output is sent as an attachment
    /// to an e-mail message or set as the body of the message.
    /// 
    /// 
    /// The value <b>true</b> if this document set as attachment to an e-mail message.
    /// 
    public boolean getMailAsAttachment()
    {
        return mailAsAttachment;
    }

    /// 
    /// Sets a value indicating whether the document in the mail merge output is sent as an attachment
    /// to an e-mail message or set as the body of the message.
    /// 
    /// 
    /// The value <b>true</b> if this document set as attachment to an e-mail message.
    /// 
    public void setMailAsAttachment(boolean value)
    {
        mailAsAttachment = value;
    }

    /// 
    /// Gets the subject line to include in the e-mail message.
    /// 
    public String getMailSubject()
    {
        return mailSubject;
    }

    /// 
    /// Sets the subject line to include in the e-mail message.
    /// 
    public void setMailSubject(String value)
    {
        com.belvovio.signature.internal.pdf.Adapters.checkNotNull((Object)value, "value");
        mailSubject = value;
    }

    /// 
    /// Gets the type of main document associated with a data source.
    /// 
    public int getMainDocumentType()
    {
        return mainDocumentType;
    }

    /// 
    /// Sets the type of main document associated with a data source.
    /// 
    public void setMainDocumentType(int value)
    {
        mainDocumentType = value;
    }

    /// 
    /// Gets the format settings for mail merge data.
    /// 
    public DataSourceInfo getFieldFormat()
    {
        // Returns the live instance, not a copy, so changes made through it affect this target.
        return fieldFormat;
    }

    /// 
    /// Sets the format settings for mail merge data.
    /// 
    public void setFieldFormat(DataSourceInfo value)
    {
        // Null is checked here because copy() calls deepCopy on fieldFormat without its own null
        // check.
        com.belvovio.signature.internal.pdf.Adapters.checkNotNull(value, "value");
        fieldFormat = value;
    }

    /// 
    /// Gets the query string.
    /// 
    public String getQuery()
    {
        return query;
    }

    /// 
    /// Sets the query string.
    /// 
    public void setQuery(String value)
    {
        com.belvovio.signature.internal.pdf.Adapters.checkNotNull((Object)value, "value");
        query = value;
    }

    /// 
    /// Gets a value indicating whether MS Word includes mail merge field codes or displays the mail merge data text inline.
    /// 
    public boolean getViewMergedData()
    {
        return viewMergedData;
    }

    /// 
    /// Sets a value indicating whether MS Word includes mail merge field codes or displays the mail merge data text inline.
    /// 
    public void setViewMergedData(boolean value)
    {
        viewMergedData = value;
    }

    final int getBitDepth()
    {
        return bitDepth;
    }

    final void setBitDepth(int value)
    {
        bitDepth = value;
    }

    final int getColorMode()
    {
        return colorMode;
    }

    final void setColorMode(int value)
    {
        colorMode = value;
    }

    final int getPaletteSize()
    {
        return paletteSize;
    }

    final void setPaletteSize(int value)
    {
        paletteSize = value;
    }

    final int getDitherMode()
    {
        return ditherMode;
    }

    final void setDitherMode(int value)
    {
        ditherMode = value;
    }

    /**
     * The target is empty when either setting still has its unset value. Setting only one of them
     * is not enough for isEmpty to return false.
     */
    final boolean isEmpty()
    {
        return ((getMainDocumentType() == 0) || (getDataType() == -1));
    }

    /**
     * This is a shallow clone plus a deep copy of fieldFormat, so the copy and the original never
     * share format settings.
     */
    public WriterTarget copy()
    {
        WriterTarget result = (WriterTarget)memberwiseClone();
        result.fieldFormat = fieldFormat.deepCopy();
        return result;
    }

    /**
     * This wraps Object.clone. The class implements Cloneable, so CloneNotSupportedException is
     * not expected here and is rethrown unchecked.
     */
    protected Object memberwiseClone()
    {
        try
        {
            return clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
