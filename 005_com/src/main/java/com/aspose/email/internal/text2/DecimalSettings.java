/*
 * Static defaults for decimal handling: format text and flag are copied from Constants at class
 * load, alongside counter, cache and pool fields.
 */
package com.aspose.email.internal.text2;

import com.aspose.email.internal.config.Constants;
import com.aspose.email.system.collections.ObjectTable;

public class DecimalSettings
{
    private static int counter = 0;
    private static ObjectTable cache = null;
    private static ObjectTable pool = new ObjectTable();
    public static String defaultFormat = Constants.textSetting;
    public static boolean defaultFlag = Constants.flagSetting;
}
