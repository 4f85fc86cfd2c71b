/*
 * Base for calendar save options that fixes a save-format code at construction and maps a format
 * code to a default options object. fromSaveFormat returns the ICS subclass for 0, the MSG
 * subclass for 1, and rejects any other code.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.exceptions.NotSupportedException;

/**
 * 
 * Serves as the base class for all calendar save options.
 * 
 */
public abstract class MapiCalendarSaveOptions {

    private final int saveFormat;

    protected MapiCalendarSaveOptions(int saveFormat) {
        this.saveFormat = saveFormat;
    }

    public final int getSaveFormat() {
        return this.saveFormat;
    }

    /**
     * Builds a new instance on each call, so changes made by one caller do not reach another.
     */
    public static MapiCalendarIcsSaveOptions getDefaultIcs() {
        return new MapiCalendarIcsSaveOptions();
    }

    public static MapiCalendarMsgSaveOptions getDefaultMsg() {
        return new MapiCalendarMsgSaveOptions();
    }

    public static MapiCalendarSaveOptions fromSaveFormat(int saveFormat) {
        switch (saveFormat) {
            case 0:
                return getDefaultIcs();

            case 1:
                return getDefaultMsg();

            // Any other code throws NotSupportedException, whose message uses the code's
            // registered AppointmentSaveFormat name.
            default:
                throw new NotSupportedException(StringHelper
                        .format(TextDecoder.decode(new byte[]{}), new Object[]{EnumExtensions.toString(AppointmentSaveFormat.class, saveFormat)}));
        }
    }
}
