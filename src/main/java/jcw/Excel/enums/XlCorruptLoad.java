package jcw.Excel.enums;

// how a corrupt file is opened
public interface XlCorruptLoad
{
    // normal loading
    int xlNormalLoad = 0;
    
    // open repair mode
    int xlRepairFile = 1;
    
    // recover data mode
    int xlExtractData = 2;
}
