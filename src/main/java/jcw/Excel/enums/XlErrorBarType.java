package jcw.Excel.enums;

// error bar types
public interface XlErrorBarType
{
    // custom values
    int xlErrorBarTypeCustom = -4114;
    
    // fixed value
    int xlErrorBarTypeFixedValue = 1;
    
    // percentage
    int xlErrorBarTypePercent = 2;
    
    // standard deviation
    int xlErrorBarTypeStDev = -4155;

    // standard error
    int xlErrorBarTypeStError = 4;
}
