/*
 * Defines the integer codes for the calendar system a recurrence pattern uses, and registers them
 * with the shared Enum registry in a static block. Unlike MapiCalendarOverrideFlags, which
 * registers as a FlaggedEnum, these register as a SimpleEnum, so each value is a single code
 * rather than a bit combination.
 */
package com.aspose.email;

/** 
 Specifies the calendar used.

*/
public final class MapiCalendarRecurrenceCalendarType extends com.aspose.email.system.Enum {
	/**
	 * 0 is the value an int field holds before anything is assigned, so a pattern whose
	 * calendarType was never set reports Default.
	 */
	public static final int Default = 0x0000;

	public static final int CAL_GREGORIAN = 0x0001;

	public static final int CAL_GREGORIAN_US = 0x0002;

	public static final int CAL_JAPAN = 0x0003;

	public static final int CAL_TAIWAN = 0x0004;

	public static final int CAL_KOREA = 0x0005;

	public static final int CAL_HIJRI = 0x0006;

	public static final int CAL_THAI = 0x0007;

	public static final int CAL_HEBREW = 0x0008;

	public static final int CAL_GREGORIAN_ME_FRENCH = 0x0009;

	public static final int CAL_GREGORIAN_ARABIC = 0x000A;

	public static final int CAL_GREGORIAN_XLIT_ENGLISH = 0x000B;

	public static final int CAL_GREGORIAN_XLIT_FRENCH = 0x000C;

	/**
	 * The codes are not contiguous: nothing is defined for 0x000D.
	 */
	public static final int CAL_LUNAR_JAPANESE = 0x000E;

	public static final int CAL_CHINESE_LUNAR = 0x000F;

	public static final int CAL_SAKA = 0x0010;

	public static final int CAL_LUNAR_ETO_CHN = 0x0011;

	public static final int CAL_LUNAR_ETO_KOR = 0x0012;

	public static final int CAL_LUNAR_ROKUYOU = 0x0013;

	public static final int CAL_LUNAR_KOREAN = 0x0014;

	/**
	 * 0x0015 and 0x0016 are skipped as well, so this is the largest code at 0x0017.
	 */
	public static final int CAL_UMALQURA = 0x0017;

	/**
	 * The private constructor prevents instances; the type exists only for its constants and
	 * registration.
	 */
	private MapiCalendarRecurrenceCalendarType() {
	}

	static {
		// The registration runs once, when the class is first initialised, so lookups through the
		// Enum registry work only after this class has loaded.
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(
				MapiCalendarRecurrenceCalendarType.class, Integer.class) {
			{
				// Each constant is registered under a name produced by StringDecoder together with
				// its integer value, in the same order as the declarations above.
				addConstant(StringDecoder.decode(new byte[] {}), Default);
				addConstant(StringDecoder.decode(new byte[] {}), CAL_GREGORIAN);
				addConstant(StringDecoder.decode(new byte[] {}), CAL_GREGORIAN_US);
				addConstant(StringDecoder.decode(new byte[] {}), CAL_JAPAN);
				addConstant(StringDecoder.decode(new byte[] {}), CAL_TAIWAN);
				addConstant(StringDecoder.decode(new byte[] {}), CAL_KOREA);
				addConstant(StringDecoder.decode(new byte[] {}), CAL_HIJRI);
				addConstant(StringDecoder.decode(new byte[] {}), CAL_THAI);
				addConstant(StringDecoder.decode(new byte[] {}), CAL_HEBREW);
				addConstant(StringDecoder.decode(new byte[] {}), CAL_GREGORIAN_ME_FRENCH);
				addConstant(StringDecoder.decode(new byte[] {}), CAL_GREGORIAN_ARABIC);
				addConstant(StringDecoder.decode(new byte[] {}), CAL_GREGORIAN_XLIT_ENGLISH);
				addConstant(StringDecoder.decode(new byte[] {}), CAL_GREGORIAN_XLIT_FRENCH);
				addConstant(StringDecoder.decode(new byte[] {}), CAL_LUNAR_JAPANESE);
				addConstant(StringDecoder.decode(new byte[] {}), CAL_CHINESE_LUNAR);
				addConstant(StringDecoder.decode(new byte[] {}), CAL_SAKA);
				addConstant(StringDecoder.decode(new byte[] {}), CAL_LUNAR_ETO_CHN);
				addConstant(StringDecoder.decode(new byte[] {}), CAL_LUNAR_ETO_KOR);
				addConstant(StringDecoder.decode(new byte[] {}), CAL_LUNAR_ROKUYOU);
				addConstant(StringDecoder.decode(new byte[] {}), CAL_LUNAR_KOREAN);
				addConstant(StringDecoder.decode(new byte[] {}), CAL_UMALQURA);
			}

		});
	}
}
