package com.belvovio.signature.internal.vendor.imaging.core.internal.rasterio;

/// <summary>
/// Represents step values.
/// </summary>
public class StepTable
{
   private final int[] values;

   /// <summary>
   /// Initializes a new instance of the <see cref= "StepTable"/> class.
   /// </summary> 
   /// <param name="max">The maximum value.</param>
   /// <param name="count">The count.</param>
   /// <param name="step">The step.</param>
   public StepTable(int max, int count, int step)
   {
      // Builds count + 1 entries: 0, step, 2*step and so on, with the last entry forced to max.
      // For max 10, count 3 and step 4 this gives {0, 4, 8, 10}. With count 0 it gives {max}.
      this.values = new int[count + 1];
      for (int i = 0; i < count; i++)
      {
         this.values[i + 1] = this.values[i] + step;
      }
      this.values[this.values.length - 1] = max;
   }

   /// <summary>
   /// Gets the count.
   /// </summary>      
   public int getCount()
   {
      // This is count + 1, the number of entries, not the count passed in.
      return this.values.length;
   }

   /// <summary>
   /// Gets the value by specified index.
   /// </summary>
   /// <param name="index">The index.</param> 
   /// <returns>The value.</returns>
   public int getValue(int index)
   {
      return this.values[index];
   }

   /// <summary>
   /// Finds the index for the specified value.
   /// </summary>
   /// <param name="value">The value.</param> 
   /// <returns>The index for the specified value.</returns>
   public int findIndex(int value)
   {
      // Binary search for the greatest entry not above the value, assuming the entries ascend.
      // With {0, 4, 8, 10}: 5 gives 1, 10 gives 3, 12 gives 3, and -1 gives 0.
      int pos0 = 0;
      int pos1 = this.values.length;
      while (pos1 - pos0 > 1)
      {
         int pos = (pos1 + pos0) >> 1;
         if (value == this.values[pos])
         {
            pos0 = pos;
            break;
         }

         if (value < this.values[pos])
         {
            pos1 = pos;
         }
         else
         {
            pos0 = pos;
         }
      }

      return pos0;
   }
}
