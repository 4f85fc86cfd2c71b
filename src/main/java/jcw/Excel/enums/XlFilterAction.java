package jcw.Excel.enums;

// used with range.advancedFilter()
public interface XlFilterAction 
{
    // copy filtered data to another location
    int xlFilterCopy = 2;
    
    // filter in place
    int xlFilterInPlace = 1;
}
