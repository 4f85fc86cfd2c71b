package jcw.Excel.enums;

// constants used when saving as HTML
public interface XlHtmlType 
{
    // static html format
    int xlHtmlStatic = 0;
    
    // report is saved as calc output 
    int xlHtmlCalc = 1;
    
    // report is saved as list/table
    int xlHtmlList = 2;
    
    // report is saved as a chart
    int xlHtmlChart = 3;
}
