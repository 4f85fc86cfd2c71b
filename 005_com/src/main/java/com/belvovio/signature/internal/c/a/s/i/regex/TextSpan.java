package com.belvovio.signature.internal.c.a.s.i.regex;

import com.belvovio.signature.internal.embedded.lib.runtime.ms.System.StringUtils;

/**
 * Holds a string and a start/length window over it, and getText returns that window's text, or an
 * empty string when the text is null.
 */
public class TextSpan
    {
        private int startIndex;
        private int length;
        private String text;

        public int getStartIndex()
        {
            return this.startIndex;
        }

        public int getLength()
        {
            return this.length;
        }

        public String getText()
        {
            if (text == null)
                return StringUtils.Empty;
            else
                return StringUtils.substring(text, startIndex, length);
        }

        @Override
        public String toString()
        {
            return getText();
        }

        /**
         * This form sets startIndex and length to 0, so getLength reports 0; Group overrides
         * getText and getLength to return its whole value instead.
         */
        TextSpan(String text)
        {
            this(text, 0, 0);
        }

        TextSpan(String text, int startIndex, int length)
        {
            this.text = text;
            this.startIndex = startIndex;
            this.length = length;
        }
    }
