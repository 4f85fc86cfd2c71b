/*
 * Fills the inherited layout, as soon as it is built, with fixed code-to-number pairs through
 * addMapping, while codes 0x6e and 0x6f each get a one-entry BytePattern list through addPatterns;
 * codes 0x4f and 0x76 both map to 9.
 */
package com.aspose.tasks;

/**
 * Registers the code mappings of this layout.
 */
class CodeMapping extends TypeLayout
{
	public CodeMapping()
	{
		addMapping(0x6d, 10);
		addMapping(0x4f, 9);
		addMapping(0x50, 13);
		addMapping(0x51, 14);
		addMapping(0x52, 30);
		addMapping(0x53, 31);
		addMapping(0x54, 71);
		addMapping(0x55, 49);
		addMapping(0x56, 50);
		addMapping(0x57, 51);
		addMapping(0x58, 52);
		addMapping(0x59, 53);
		addMapping(0x5a, 295);
		addMapping(0x5b, 296);
		addMapping(0x5c, 289);
		addMapping(0x5d, 290);
		addMapping(0x5e, 291);
		addMapping(0x5f, 292);
		addMapping(0x60, 297);
		addMapping(0x61, 630);
		addMapping(0x62, 631);
		addMapping(0x63, 634);
		addMapping(0x64, 669);
		addMapping(0x65, 670);
		addPatterns(0x6e, new BytePattern[] { new BytePattern(0x23, 0x01) });
		addPatterns(0x6f, new BytePattern[] { new BytePattern(0x23, 0x02) });
		addMapping(0x76, 9);
		addMapping(0x72, 2);
	}
}
