/*
 * Plain mutable record of one cell's measurements: four long values and an int start index and
 * count, all zero until set, plus a boolean flag that starts false. Setters store values as given,
 * with no checks and no links between fields.
 */
package com.belvovio.signature.internal.fields;

final class CellMetrics 
{
   private long offset = 0;
   private long startValue = 0;
   private long endValue = 0;
   private long totalValue = 0;

   /**
    * These two have no initializer, so they start at Java's default of 0, the same as the explicit
    * zeros above.
    */
   private int startIndex;
   private int count;
   private boolean flag;
   
   final long getOffset() 
   {
       return this.offset;
   }
   
   final void setOffset(long offset) 
   {
       this.offset = offset;
   }

   final long getStartValue() 
   {
       return this.startValue;
   }
   
   final void setStartValue(long value) 
   {
       this.startValue = value;
   }

   final long getEndValue() 
   {
       return this.endValue;
   }
   
   final void setEndValue(long value) 
   {
       this.endValue = value;
   }

   final long getTotalValue() 
   {
       return this.totalValue;
   }
   
   final void setTotalValue(long value) 
   {
       this.totalValue = value;
   }

   final int getStartIndex() 
   {
       return this.startIndex;
   }
   
   final void setStartIndex(int value) 
   {
       this.startIndex = value;
   }

   final int getCount() 
   {
       return this.count;
   }
   
   final void setCount(int value) 
   {
       this.count = value;
   }

   final boolean isFlagged() 
   {
       return this.flag;
   }
   
   final void setFlagged(boolean value) 
   {
       this.flag = value;
   }

}
