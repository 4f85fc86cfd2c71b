/*
 * Edition format codes; the four values 1, 2, 4 and 8 are distinct powers of two.
 */
package jcw.Excel.enums;

public interface XlEditionFormat
{
    int xlBIFF = 2;
    
    int xlPICT = 1;
    
    int xlRTF = 4;
    
    // Values
    int xlVALU = 8;
    
}
