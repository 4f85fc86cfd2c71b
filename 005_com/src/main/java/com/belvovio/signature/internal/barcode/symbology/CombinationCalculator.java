package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.core.engine.barcode.impl.bits.IntBits;
import com.belvovio.signature.internal.core.engine.barcode.impl.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.core.engine.barcode.impl.graphics.WeightTable;

/**
 * Combination calculator
 */
class CombinationCalculator
{
  /// <summary>
    /// Computes the check weight for a single symbol.
    /// </summary>
    /// <param name="source">The source data.</param>
    /// <param name="table">The weight table.</param>
    /// <param name="row">The one-based row index.</param>
    /// <returns>The weight sum.</returns>
    public static int symbolWeight(Byte[] source, WeightTable table, int row)
    {
        // rows are one-based
        row--;
        // Rows are one-based: row 1 reads table row 0. Row 0, or a row above getRowCount(),
        // throws.
        if (row < 0 || table.getRowCount() <= row) 
        {
            throw new InvalidOperationException2("CalculateSymbolChecksumWeight incorrect index");
        }

        // validate length
        if (table.getWidth() != source.length) 
        {
            throw new InvalidOperationException2("CalculateSymbolChecksumWeight incorrect data width");
        }

        // visit each field
        int wSum = 0;
        int[] data = table.getData();
        int step = table.getWidth();
        for (int i = 0; i < source.length; i++)
        {
            // calculate element source
            wSum += IntBits.getMsb(source[i], 6) * data[row * step + i];
        }
        
        return wSum;
    }

    /// <summary>
    /// Computes an amount of viable symbol code combinations for the specified element widths.
    /// </summary>
    /// <param name="widths">Element widths.</param>
    /// <param name="maxWidth">Maximum element width.</param>
    /// <param name="order">When false, combinations without a narrow element are excluded.</param>
    /// <returns>Number of combinations.</returns>
    public static int countCombinations(int[] widths, int maxWidth, boolean order)
    {
        int count = 0;
        int narrowMask = 0;
        int m = 0;
        for (int i = 0; i < widths.length; i++)
        {
            // m is the total width of all elements; {2, 3, 1} gives 6.
            m += i < widths.length ? widths[i] : 0; // count total value
        }

        for (int i = 0; i < widths.length - 1; i++)
        {
            int j = 1;
            // Bit i stays set only while element i is taken at width 1. narrowMask is zero only
            // when no element so far sits at width 1.
            narrowMask |= 1 << i;
            while (j < widths[i])
            {
                int n = binomial(m - j - 1, widths.length - i - 2);
                if (!order && narrowMask == 0 && m - j - (widths.length - i - 1) >= widths.length - i - 1)
                {
                    n -= binomial(m - j - (widths.length - i), widths.length - i - 2);
                }
                // When several elements remain, combinations where one of them would exceed
                // maxWidth are subtracted once per position. With a single remaining element its
                // width is m - j, so at most one combination is dropped.
                if (widths.length - i - 1 > 1)
                {
                    int n1 = 0;
                    // subtract combinations with an element wider than allowed
                    for (int x = m - j - (widths.length - i - 2); x > maxWidth; x--)
                    {
                        n1 += binomial(m - j - x - 1, widths.length - i - 3);
                    }
                    n -= n1 * (widths.length - i - 1);
                }
                else if (m - j > maxWidth)
                {
                    n--;
                }
                count += n;
                j++;
                narrowMask &= ~(1 << i);
            }
            // For widths of at least 1, j now equals widths[i], so m becomes the width left for
            // the remaining elements.
            m -= j;
        }

        return count;
    }
    
    /// <summary>
    /// Computes binomial coefficient.
    /// </summary>
    /// <param name="n">N.</param>
    /// <param name="k">K.</param>
    /// <returns>Binomial coefficient.</returns>
    protected static int binomial(int n, int k)
    {
      int minDenom;
      int maxDenom;
      // The smaller of k and n-k is used as the divisor, so only about n-maxDenom factors are
      // multiplied.
      if (n - k > k)
      {
        minDenom = k;
        maxDenom = n - k;
      }
      else
      {
        maxDenom = k;
        minDenom = n - k;
      }
      int m = 1;
      int j = 1;
      for (int i = n; i > maxDenom; i--)
      {
        // Divisions are interleaved with the products to keep the intermediate values small. Each
        // partial product is exactly divisible. binomial(5,2) runs 5/1 = 5, then 5*4/2 = 10.
        m *= i; // numerator
        if (j <= minDenom)
        {
          m /= j; // divisor
          j++;
        }
      }

      // complete the division
      for (; j <= minDenom; j++)
      {
        m /= j;
      }
      return m;
    }    
}
