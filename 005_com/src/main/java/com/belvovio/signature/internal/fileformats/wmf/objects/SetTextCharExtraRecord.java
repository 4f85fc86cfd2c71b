package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 *    This record defines a function that sets the spacing between characters in
 *    text.
 */
public class SetTextCharExtraRecord extends WmfRecord
{
    /**
     Unsigned integer that defines the amount of extra space that will be added
    to the interval between an ideal character and its horizontal logical
    line of characters.
     */
    private int charExtra;


    public int getCharExtra()
    {
        return this.charExtra;
    }
    public void setCharExtra(int value)
    {
        // Any int is kept, including negative values. Nothing here limits the extra spacing.
        this.charExtra = value;
    }
}
