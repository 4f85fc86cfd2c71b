/*
 * Fills the code tables inherited from ExportContext when the object is built: addCode pairs each
 * code with a number, and addPatterns pairs a code with a list of BytePattern entries. Each code
 * from 55 to 101 is passed to addCode exactly once, as are 112 and 113. Some numbers are shared,
 * so the lookup from number to code is not one-to-one. The fields hold three mask and offset pairs
 * as defaults, and subclasses can replace them through the protected setters.
 */
package com.aspose.tasks;

class BiffRecordTable extends ExportContext
{
	/**
	 * Default mask for the first pair, used with firstOffset below. No setter exists for
	 * firstOffset, so that offset stays at 8.
	 */
	private byte[] firstMask = new byte[] { -109, 1 };
	private int firstOffset = 8;
	private byte[] secondMask = new byte[] { -128 };
	private int secondOffset = 34;
	private byte[] thirdMask = new byte[] { 1 };
	private int thirdOffset = 41;

	public BiffRecordTable()
	{
		addCode(55, 0);
		addCode(56, 4);
		addCode(57, 8);
		addCode(58, 12);
		addCode(59, 16);
		addCode(60, 20);
		addCode(61, 24);
		addCode(62, 28);
		addCode(63, 30);
		addCode(64, 34);
		addCode(67, 36);
		addCode(112, 44);
		addCode(68, 46);
		addCode(69, 54);
		// Codes 69 and 113 both map to 54, just as 59 and 73 both give 16, and 63 and 82 both give
		// 30.
		addCode(113, 54);
		addCode(70, 62);
		addCode(71, 70);
		addCode(72, 78);
		addCode(74, 86);
		addCode(75, 94);
		addCode(76, 102);
		addCode(79, 9);
		addCode(80, 13);
		addCode(81, 14);
		addCode(73, 16);
		addCode(77, 32);
		addCode(65, 146);
		addCode(66, 147);
		addCode(82, 30);
		addCode(83, 31);
		addCode(84, 71);
		addCode(85, 49);
		addCode(86, 50);
		addCode(87, 51);
		addCode(88, 52);
		addCode(89, 53);
		addCode(78, 267);
		addCode(90, 295);
		addCode(91, 296);
		addCode(92, 289);
		addCode(93, 290);
		addCode(94, 291);
		addCode(95, 292);
		addCode(96, 297);
		addCode(97, 630);
		addCode(98, 631);
		addCode(99, 634);
		addCode(100, 669);
		addCode(101, 670);

		// Codes given patterns here (102, 104, 106, 110, 111, 115, 116, 117) do not overlap the
		// addCode codes above.
		addPatterns(110, (new BytePattern[] { new BytePattern(35, 4) }));
		addPatterns(111, (new BytePattern[] { new BytePattern(35, 8) }));
		addPatterns(106, (new BytePattern[] { new BytePattern(8, 32), new BytePattern(14, 4) }));
		addPatterns(104, (new BytePattern[] { new BytePattern(9, 128), new BytePattern(13, 128) }));
		addPatterns(115, (new BytePattern[] { new BytePattern(2, 6) }));
		addPatterns(102, (new BytePattern[] { new BytePattern(14, 32), new BytePattern(2, 3) }));
		addPatterns(116, (new BytePattern[] { new BytePattern(20, 32), new BytePattern(31, 224) }));
		addPatterns(117, (new BytePattern[] { new BytePattern(20, 64) }));
	}

	protected void setFirstMask(byte[] value)
	{
		// Stores the caller's array reference, so later changes the caller makes to that array are
		// seen here.
		this.firstMask = value;
	}

	protected void setSecondMask(byte[] value)
	{
		this.secondMask = value;
	}

	protected void setSecondOffset(int value)
	{
		this.secondOffset = value;
	}

	protected void setThirdMask(byte[] value)
	{
		this.thirdMask = value;
	}

	protected void setThirdOffset(int value)
	{
		this.thirdOffset = value;
	}
}
