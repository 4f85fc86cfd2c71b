/*
 * Fills an IntMatrixData with 25 consecutive signed 32-bit reads, 100 bytes in all.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.IntMatrixData;
import com.belvovio.signature.internal.io.file.BinaryReader;

// Read a 5x5 integer matrix
public class GridRecordParser extends RecordParser {

    public GraphicsElement parse(BinaryReader reader) {
        IntMatrixData matrix = new IntMatrixData();

        int[][] arr = new int[5][];
        for (int i = 0; i < arr.length; i++) {
            int[] arrI = new int[5];
            for (int j = 0; j < arrI.length; j++) {
                // The reads go row by row: the first five values form row 0, so the sixth value
                // lands in arr[1][0].
                arrI[j] = reader.readInt32();
            }
            arr[i] = arrI;
        }

        matrix.setMatrix(arr);

        return matrix;
    }
}
