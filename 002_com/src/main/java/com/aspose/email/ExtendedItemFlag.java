package com.aspose.email;

class ExtendedItemFlag extends ItemFlag {

	public static final ExtendedItemFlag highBit = new ExtendedItemFlag(8589934592L, zbnx.a(new byte[]{}));
	public static final ExtendedItemFlag lowBit = new ExtendedItemFlag(4294967296L, zbnx.a(new byte[]{}));

	static {
		ALL_FLAGS.addItem(highBit);
		ALL_FLAGS.addItem(lowBit);
	}

	private ExtendedItemFlag(long value, String name) {

		super(value, name);

	}


	/**
	 * Returns the name of the given flag.
	 * @param flag The flag instance.
	 * @return The name of the flag.
	 */
	public static String getFlagName(ExtendedItemFlag flag) {
		return flag.getName();
	}

}
