/*
 * Presents a CsvList as a header field value. setValue parses text into a new list, and getValue
 * serializes the current list through CsvList.toString.
 */
package com.aspose.email;

class CsvListValue extends HeaderField2
{
    private CsvList list;
    
    public CsvListValue() {
        super(CommaSeparatedList);
        list = new CsvList();
    }
    
    public CsvListValue(String value) {
        super(CommaSeparatedList);
        setValue(value);
    }
    
    public CsvListValue(ContentParameters parameters, String text) {
        super(CommaSeparatedList, parameters);
        setValue(text);
    }
    
    /**
     * Keeps the caller's list instance itself, so later changes to that list show up in getValue.
     */
    public CsvListValue(CsvList list) {
        super(CommaSeparatedList);
        this.list = list;
    }
    
    @Override
    protected void setValue(String value) {
        list = new CsvList(value);
    }
    
    public final CsvList getList() {
        return list;
    }
    
    @Override
    protected String getValue() {
        return getList().toString();
    }
}
