/*
 * Holds one shared lookup from integer codes to oe entries, built once during class initialization
 * and handed to the base class through cdg(). Each entry's key repeats the entry's first
 * constructor argument. The other two arguments pair a group number (20, 21, 25 or 26) with a
 * single-bit value from 1 to 128. A private constructor plus getInstance() means all callers share
 * the same instance and the same map.
 */
package com.aspose.tasks;

class FormatDefinitions extends rP {
	/**
	 * Declared before instance, so the map is already built when the singleton is created during
	 * class initialization.
	 */
	private static com.aspose.tasks.private_.a.a.e<Integer, oe> formatMap = buildFormatMap();

	private static FormatDefinitions instance = new FormatDefinitions();

	private FormatDefinitions() {

	}

	public static FormatDefinitions getInstance() {
		return instance;
	}

	@Override
	protected com.aspose.tasks.private_.a.a.e<Integer, oe> cdg() {
		return formatMap;
	}

	private static com.aspose.tasks.private_.a.a.e<Integer, oe> buildFormatMap() {
		com.aspose.tasks.private_.a.a.e<Integer, oe> patterns = new com.aspose.tasks.private_.a.a.b<>();
		// Each key must equal the oe's first argument so a lookup by code returns the entry
		// carrying that same code.
		patterns.b(Integer.valueOf(205521023), new oe(205521023, 20, 2));
		patterns.b(Integer.valueOf(205521024), new oe(205521024, 20, 4));
		patterns.b(Integer.valueOf(205521025), new oe(205521025, 20, 8));
		patterns.b(Integer.valueOf(205521026), new oe(205521026, 20, 16));
		patterns.b(Integer.valueOf(205521027), new oe(205521027, 20, 32));
		patterns.b(Integer.valueOf(205521028), new oe(205521028, 20, 64));
		patterns.b(Integer.valueOf(205521029), new oe(205521029, 20, 128));
		patterns.b(Integer.valueOf(205521030), new oe(205521030, 21, 1));
		patterns.b(Integer.valueOf(205521031), new oe(205521031, 21, 2));
		patterns.b(Integer.valueOf(205521022), new oe(205521022, 20, 1));
		patterns.b(Integer.valueOf(205521091), new oe(205521091, 25, 8));
		patterns.b(Integer.valueOf(205521092), new oe(205521092, 25, 16));
		patterns.b(Integer.valueOf(205521093), new oe(205521093, 25, 32));
		patterns.b(Integer.valueOf(205521094), new oe(205521094, 25, 64));
		patterns.b(Integer.valueOf(205521095), new oe(205521095, 25, 128));
		patterns.b(Integer.valueOf(205521096), new oe(205521096, 26, 1));
		patterns.b(Integer.valueOf(205521097), new oe(205521097, 26, 2));
		patterns.b(Integer.valueOf(205521098), new oe(205521098, 26, 4));
		patterns.b(Integer.valueOf(205521099), new oe(205521099, 26, 8));
		patterns.b(Integer.valueOf(205521100), new oe(205521100, 26, 16));
		return patterns;
	}
}
