/*
 * Reads 25 consecutive ints into a 5x5 int matrix, row by row, and returns the matrix wrapped in a
 * new Transform2.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.Transform2;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class EmfPlusColorMatrixDataReader 
{
    public static Transform2 readColorMatrixData(BinaryReader reader) 
    {
        Transform2 colorMatrixData = new Transform2();
        
        int[][] matrix = new int[5][]; 
        
        for (int i = 0; i < 5; i++) 
        {
            matrix[i] = new int[5];
            
            for (int j = 0; j < 5; j++)
            {
                // The k-th int read, counting from 0, lands at matrix[k/5][k%5]; for example, int
                // 6 goes to [1][1].
                matrix[i][j] = reader.readInt();
            }
        }   
        
        colorMatrixData.setMatrix(matrix);
        
        return colorMatrixData;
    }
}
