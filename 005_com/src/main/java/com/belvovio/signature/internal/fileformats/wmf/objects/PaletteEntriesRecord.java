package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 * This  record defines a Windows logical palette.
 */
public class PaletteEntriesRecord extends WmfRecord
{
    /**
     * Unsigned integer that defines the number of entries in the color
palette array that follows this field.
     */
    private int numberOfEntries;


    /**
	 Gets the number of entries.
	 *Unsigned integer that defines the number of entries in the color
    palette array that follows this field.
	 
	*/
    public int getNumberOfEntries()
    {
        return this.numberOfEntries;
    }

    /**
	 Sets the number of entries.
	 *Unsigned integer that defines the number of entries in the color
    palette array that follows this field.
	 
	*/
    public void setNumberOfEntries(int value)
    {
        // Any int is stored as given, including negative values. This class holds no palette
        // array, so nothing ties this count to actual entries.
        this.numberOfEntries = value;
    }
}
