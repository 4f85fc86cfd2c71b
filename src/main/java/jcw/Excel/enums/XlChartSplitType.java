package jcw.Excel.enums;

public interface XlChartSplitType
{
    // const. int for how a chart is split into the second plot
    int xlSplitByPosition = 1;
    
    /**
     * Values run 1 to 4 in declaration order with no gaps.
     */
    int xlSplitByValue = 2;
    int xlSplitByPercentValue = 3;
    
    int xlSplitByCustomSplit = 4;
    
    
}
