package com.belvovio.signature.internal.pdf;

/**
 * Represents a cross-reference entry
 */
public final class XrefEntry
{
	/**
	 * Represents a type of entry.
	 */
	private int entryType;

	/**
	 * Represents a number of object or object stream.
	 */
	private int objectNumber;

	/**
	 * Represents a generation of object or an index in object stream.
	 */
	private int generation;

	/**
	 * Type 0 is free. Type 1 keeps the byte offset in number and the generation in gen. Type 2
	 * keeps the object stream number and the index within it.
	 */
	public XrefEntry(int entryType, int number, int gen)
	{
        this.entryType = entryType;
        this.objectNumber = number;

        this.generation = gen;
	}

	/**
	 * Gets a type of entry.
	 * 
	 * @return Type of entry.
	 */
	public final int getEntryType()
	{
		return this.entryType;
	}

	/**
	 * Gets a number of object or object stream.
	 * 
	 * @return Number of object or object stream.
	 */
	public final int getObjectNumber()
	{
		return this.objectNumber;
	}

	/**
	 * Gets a generation of object or an index in object stream.
	 * 
	 * @return Generation of object or an index in object stream.
	 */
	public final int getGeneration()
	{
		return this.generation;
	}
}
