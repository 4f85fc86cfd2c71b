/*
 * Converts SystemFont values to and from the six system font keywords, "caption" through
 * "status-bar". format switches on the enum's getIndex(); parse looks up the normalized token in
 * the keyword table and stores the matching value in value[0]. Both directions throw
 * InvalidValueException on input they do not know.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.common.rendering.html.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.common.rendering.html.internal.styles.SystemFont;
import com.belvovio.signature.internal.common.rendering.html.internal.utils.KeywordIndex;

class SystemFontConverter extends EnumConverter2<SystemFont> {
    /**
     * Same order as format's cases, so a keyword's position equals the getIndex() that format
     * writes as that keyword; hyphenated keywords map to underscored constants.
     */
    private static final KeywordIndex keywords =
            new KeywordIndex("caption", "icon", "menu", "message-box", "small-caption", "status-bar");

    @Override
    public String format(SystemFont value) {
        final String result;
        switch (value.getIndex()) {
            case 0: {
                result = "caption";
                break;
            }
            case 1: {
                result = "icon";
                break;
            }
            case 2: {
                result = "menu";
                break;
            }
            case 3: {
                result = "message-box";
                break;
            }
            case 4: {
                result = "small-caption";
                break;
            }
            case 5: {
                result = "status-bar";
                break;
            }
            default: {
                throw new InvalidValueException("value");
            }
        }
        return result;
    }

    @Override
    public boolean parse(String token, SystemFont[] value) {
        boolean result = true;
        switch (keywords.indexOf(StringHelper.normalize(token))) {
            case 0: {
                value[0] = SystemFont.CAPTION;
                break;
            }
            case 1: {
                value[0] = SystemFont.ICON;
                break;
            }
            case 2: {
                value[0] = SystemFont.MENU;
                break;
            }
            case 3: {
                value[0] = SystemFont.MESSAGE_BOX;
                break;
            }
            case 4: {
                value[0] = SystemFont.SMALL_CAPTION;
                break;
            }
            case 5: {
                value[0] = SystemFont.STATUS_BAR;
                break;
            }
            default: {
                throw new InvalidValueException("token");
            }
        }
        return result;
    }
}
