/*
 * Collects fixed layout constants as static fields and offers a default text format; the class
 * keeps no state of its own.
 */
package com.aspose.note;

import com.aspose.note.internal.drawing.TextFormat;

class PageLayoutDefaults
{



 	public static final int DEFAULT_MARGIN = 20;
 	public static final int DEFAULT_PADDING = 20;
 	public static final float DEFAULT_LINE_SPACING = 37.11F;
 	public static final float DEFAULT_FONT_SIZE = 27F;
 	public static final float DEFAULT_SCALE = 33.029972F;
 	public static final int DEFAULT_TAB_WIDTH = 24;
 	public static final int DEFAULT_ICON_SIZE = 15;
 	public static final int DEFAULT_MIN_WIDTH = 10;
 	public static final int DEFAULT_MIN_HEIGHT = 5;


        /**
         * Delegates to TextFormat.createDefault on each call instead of storing a format in a
         * field.
         */
        public static TextFormat getDefaultFormat()
        {
            return TextFormat.createDefault();
        }

	public static final int DEFAULT_INDENT = 10;
	public static final int DEFAULT_SPACING = 20;


}
