/*
 * Lists file format codes as compile-time int constants, which callers inline, so a changed value
 * only reaches them after recompiling. The codes are not unique, since two names share 39.
 */
package jcw.Excel.enums;

public interface XlFileFormat
{
    // const. file formats
    int xlAddIn = 18;
    int xlCSV = 6;
    int xlCSVMac = 22;
    int xlCSVMSDOS = 24;
    int xlCSVWindows = 23;
    
    int xlDBF2 = 7;
    int xlDBF3 = 8;
    int xlDBF4 = 11;
    int xlDIF = 9;
    int xlExcel2 = 16;
    int xlExcel2FarEast = 27;
    int xlExcel3 = 29;
    int xlExcel4 = 33;
    
    int xlExcel5 = 39;
    /**
     * xlExcel7 has the same value as xlExcel5, so a value read back cannot tell them apart, and a
     * switch cannot list both as separate case labels.
     */
    int xlExcel7 = 39;
    int xlExcel9795 = 43;
    
    int xlExcel4Workbook = 35;
    
    
    int xlIntlAddIn = 26;
    int xlIntlMacro = 25;
    
   
    int xlWorkbookNormal = -4143;
    int xlSYLK = 2;
    int xlTemplate = 17;
    
    int xlCurrentPlatformText = -4158;
    int xlTextMac = 19;
    int xlTextMSDOS = 21;
    int xlTextPrinter = 36;
    int xlTextWindows = 20;
    
    
    int xlWJ2WD1 = 14;
    int xlWK1 = 5;
    int xlWK1ALL = 31;
    int xlWK1FMT = 30;
    int xlWK3 = 15;
    int xlWK4 = 38;
    int xlWK3FM3 = 32;
    int xlWKS = 4;
    int xlWorks2FarEast = 28;
    int xlWQ1 = 34;
    int xlWJ3 = 40;
    int xlWJ3FJ3 = 41;
    int xlUnicodeText = 42;
    
    int xlHtml = 44;
    int xlWebArchive = 45;
    int xlXMLSpreadsheet = 46;
}
