/*
 * Holds two IntPair values, primary and secondary, each created empty by the constructor. They are
 * read and written as one unit, primary first and then secondary.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class RecordPair
{
	private IntPair primaryDf;
	private IntPair secondaryDf;

	public RecordPair()
	{
		primaryDf = new IntPair();
		secondaryDf = new IntPair();
	}

	/**
	 * @return the primaryDf
	 */
	public IntPair getPrimaryDf()
	{
		return primaryDf;
	}

	/**
	 * @param primaryDf the primaryDf to set
	 */
	public void setPrimaryDf(IntPair primaryDf)
	{
		this.primaryDf = primaryDf;
	}

	/**
	 * @return the secondaryDf
	 */
	public IntPair getSecondaryDf()
	{
		return secondaryDf;
	}

	/**
	 * @param secondaryDf the secondaryDf to set
	 */
	public void setSecondaryDf(IntPair secondaryDf)
	{
		this.secondaryDf = secondaryDf;
	}

	/**
	 * Reads in the same order writeFields writes, so a read followed by a write keeps the bytes in
	 * place.
	 */
	void readFields(BinaryReader reader)
	{
		primaryDf.read(reader);
		secondaryDf.read(reader);
	}

	void writeFields(BinaryWriter writer)
	{
		primaryDf.write(writer);
		secondaryDf.write(writer);
	}
}
