package jcw.Excel.enums;

// used for setting Worksheet.EnableSelection
public interface XlEnableSelection
{
    // 'allow selection of = All Cells
    int xlNoRestrictions = 0;
    
    // 'allow selection of = Unlocked Cells
    int xlUnlockedCells = 1;
    
    // 'allow selection of = Nothing (disable selection)
    int xlNoSelection = -4142;
}
