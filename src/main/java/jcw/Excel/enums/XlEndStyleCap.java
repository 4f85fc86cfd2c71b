package jcw.Excel.enums;

// end styles
public interface XlEndStyleCap
{
    // Cap style applied at endpoint of each line
    int xlCap = 1;
    
    // No Cap
    int xlNoCap = 2;
}
