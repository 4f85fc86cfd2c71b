package jcw.Excel.enums;

// constants used for operations that relate to Excel's calculationState
public interface XlCalculationState
{
   // values available through calculationState
   int xlDone = 0;
   /**
    * These constants are inlined into callers, so changing a value means recompiling every caller.
    */
   int xlCalculating = 1;
   int xlPending = 2;
}
