package jcw.Excel.enums;

// cut/copy status
public interface XlCutCopyMode
{
    // copy mode
    int xlCopy = 1;

    // cut mode
    int xlCut = 2;
}
