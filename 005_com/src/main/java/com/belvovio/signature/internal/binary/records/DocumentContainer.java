/*
 * Container record 61738, version 15, whose typed getters look up child records by type and cast
 * them to their record classes.
 */
package com.belvovio.signature.internal.binary.records;

public class DocumentContainer extends EscherContainer
{
	/**
	 * Laid out as pairs of a child record type and a second number, here Integer.MAX_VALUE for
	 * each, handed to EscherContainer through getChildTypes.
	 */
	private static final int[] childTypes = {61747, Integer.MAX_VALUE, 61758, Integer.MAX_VALUE, 61757, Integer.MAX_VALUE
			, 61756, Integer.MAX_VALUE};

	public DocumentContainer()
	{
		super(61738);
		getHeader().setVersion((byte) 15);
	}

	public final TextFlagsAtom getTextFlagsAtom()
	{
		return (TextFlagsAtom) findChildByType(61747);
	}

	public final ProgBinaryTag2 getProgBinaryTag()
	{
		return (ProgBinaryTag2) findChildByType(61758);
	}

	public final ShortIndexList getShapeIndexList()
	{
		return (ShortIndexList) findChildByType(61757);
	}

	public final PropertyHost getEnvironment()
	{
		return (PropertyHost) findChildByType(61756);
	}

	@Override
	protected int[] getChildTypes()
	{
		return childTypes;
	}
}
