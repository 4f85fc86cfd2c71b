package com.aspose.note;

import com.aspose.note.internal.drawing.Color;
import com.aspose.note.internal.drawing.ColorHelper;

class TitleStyles {

    public static final String DEFAULT_FONT_NAME = ResourceStrings.decode(new byte[] {});

    static TextStyle createTitleStyle() {
        TextStyle style = new TextStyle();
        style.setFontColorInternal(Color.getDefault().toInternalColor());
        style.setFontName(DEFAULT_FONT_NAME);
        style.setFontSize(20);
        return style;
    }

    static TextStyle createSubtitleStyle() {
        TextStyle style = new TextStyle();
        style.setFontColorInternal(ColorHelper.fromArgb(255, 128, 128, 128));
        style.setFontName(DEFAULT_FONT_NAME);
        style.setFontSize(10);
        return style;
    }
}
