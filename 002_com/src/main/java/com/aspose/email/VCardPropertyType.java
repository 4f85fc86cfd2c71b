/*
 * Wraps one vCard type string and offers fourteen shared constants, each built once at class
 * initialization from its own decoded byte array. The constructor unquotes the value once and the
 * getValue override returns it. The HeaderField base receives defaultToken, so the value lives
 * only in this class's field.
 */
package com.aspose.email;

/**
 * Provides list of known vCard types.
 * 
*/
class VCardPropertyType extends HeaderField {
	private final String value;

	/**
	 * Initializes a new instance of the
	 * {@link com.aspose.email.VCardPropertyType} class.
	 * 
	 * @param value
	 *            The value.
	 */
	public VCardPropertyType(String value) {
		super(defaultToken);
		// getValue returns the text as CsvUtils.unquote left it, not the raw argument.
		this.value = CsvUtils.unquote(value);
	}

	/**
	 * Each constant is a separate instance, created in declaration order when the class is
	 * initialized.
	 */
	public static final VCardPropertyType FIRST_TYPE = new VCardPropertyType(
			TextDecoder.decode(new byte[] {}));

	public static final VCardPropertyType SECOND_TYPE = new VCardPropertyType(
			TextDecoder.decode(new byte[] {}));

	public static final VCardPropertyType THIRD_TYPE = new VCardPropertyType(
			TextDecoder.decode(new byte[] {}));

	public static final VCardPropertyType FOURTH_TYPE = new VCardPropertyType(
			TextDecoder.decode(new byte[] {}));

	public static final VCardPropertyType FIFTH_TYPE = new VCardPropertyType(
			TextDecoder.decode(new byte[] {}));

	public static final VCardPropertyType SIXTH_TYPE = new VCardPropertyType(
			TextDecoder.decode(new byte[] {}));

	public static final VCardPropertyType SEVENTH_TYPE = new VCardPropertyType(
			TextDecoder.decode(new byte[] {}));

	public static final VCardPropertyType EIGHTH_TYPE = new VCardPropertyType(
			TextDecoder.decode(new byte[] {}));

	public static final VCardPropertyType NINTH_TYPE = new VCardPropertyType(
			TextDecoder.decode(new byte[] {}));

	public static final VCardPropertyType TENTH_TYPE = new VCardPropertyType(
			TextDecoder.decode(new byte[] {}));

	public static final VCardPropertyType ELEVENTH_TYPE = new VCardPropertyType(
			TextDecoder.decode(new byte[] {}));

	public static final VCardPropertyType TWELFTH_TYPE = new VCardPropertyType(
			TextDecoder.decode(new byte[] {}));

	public static final VCardPropertyType THIRTEENTH_TYPE = new VCardPropertyType(
			TextDecoder.decode(new byte[] {}));

	public static final VCardPropertyType FOURTEENTH_TYPE = new VCardPropertyType(
			TextDecoder.decode(new byte[] {}));

    /**
     * Gets the value of this type.
     */
    @Override
    protected String getValue() {
        // Returns the string stored at construction; it never changes because the field is final.
        return value;
    }
}
