/*
 * Groups string constants into two nested holders, GContact and GD, that other code reads by field
 * name. No method runs here. Each value is computed once, when its nested class is initialized.
 */
package com.aspose.email;

import com.aspose.email.internal.common.StringHelper;

/**
 * Visible only inside the package and holds nothing but the two nested classes, so callers reach
 * the constants through GContact or GD.
 */
class RelatedTypes
{
	
	/**
	 * Every field is produced by StringDecoder.decode from a byte array and is fixed once set,
	 * because the fields are static final.
	 */
	public static class GContact
	{
		/**
		 * The decode calls run in field order while GContact initializes, which finishes before
		 * any of its fields can be read.
		 */
		public static final String WORK = StringDecoder.decode(new byte[]{});
		public static final String HOME = StringDecoder.decode(new byte[]{});
		public static final String OTHER = StringDecoder.decode(new byte[]{});
		public static final String PROFILE = StringDecoder.decode(new byte[]{});
		public static final String HOME_PAGE = StringDecoder.decode(new byte[]{});
		public static final String BLOG = StringDecoder.decode(new byte[]{});
		public static final String FTP = StringDecoder.decode(new byte[]{});
		public static final String ASSISTANT = StringDecoder.decode(new byte[]{});
		public static final String BROTHER = StringDecoder.decode(new byte[]{});
		public static final String CHILD = StringDecoder.decode(new byte[]{});
		public static final String DOMESTIC_PARTNER = StringDecoder.decode(new byte[]{});
		public static final String FATHER = StringDecoder.decode(new byte[]{});
		public static final String FRIEND = StringDecoder.decode(new byte[]{});
		public static final String MANAGER = StringDecoder.decode(new byte[]{});
		public static final String MOTHER = StringDecoder.decode(new byte[]{});
		public static final String PARENT = StringDecoder.decode(new byte[]{});
		public static final String PARTNER = StringDecoder.decode(new byte[]{});
		public static final String REFERRED_BY = StringDecoder.decode(new byte[]{});
		public static final String RELATIVE = StringDecoder.decode(new byte[]{});
		public static final String SISTER = StringDecoder.decode(new byte[]{});
		public static final String SPOUSE = StringDecoder.decode(new byte[]{});
	}
	
	/**
	 * Every field is built by StringHelper.concat over an array of parts and is evaluated once,
	 * when GD initializes.
	 */
	public static class GD
	{
		public static final String MOBILE = StringHelper.concat(new String[]{});
		public static final String WORK = StringHelper.concat(new String[]{});
		public static final String HOME = StringHelper.concat(new String[]{});
		public static final String MAIN = StringHelper.concat(new String[]{});
		public static final String OTHER = StringHelper.concat(new String[]{});
		public static final String PAGER = StringHelper.concat(new String[]{});
		public static final String WORK_FAX = StringHelper.concat(new String[]{});
		public static final String HOME_FAX = StringHelper.concat(new String[]{});
		public static final String OTHER_FAX = StringHelper.concat(new String[]{});
		public static final String ISDN = StringHelper.concat(new String[]{});
		/**
		 * CAR is the one value that mixes sources. It joins FreebusyConstants.VALUE_1 with a
		 * decoded string, so changing that shared constant also changes CAR.
		 */
		public static final String CAR = StringHelper.concat(new String[]{FreebusyConstants.VALUE_1, StringDecoder.decode(new byte[]{})});
		public static final String CALLBACK = StringHelper.concat(new String[]{});
		public static final String ASSISTANT = StringHelper.concat(new String[]{});
		public static final String TTY_TDD = StringHelper.concat(new String[]{});
		public static final String COMPANY_MAIN = StringHelper.concat(new String[]{});
		public static final String TELEX = StringHelper.concat(new String[]{});
	}
}
