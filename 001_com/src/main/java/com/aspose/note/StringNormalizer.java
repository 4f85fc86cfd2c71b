package com.aspose.note;

class StringNormalizer
{
        /**
         Matcher
         */
        private static final com.aspose.note.internal.util.StringSwitchMap matcher = new com.aspose.note.internal.util.StringSwitchMap(ResourceStrings.decode(new byte[] {  }));

        /**
         Returns a fixed replacement when the text matches, otherwise the text itself
         @param text Input text
         @return Normalized text
         */
        public static String normalize(String text)
        {
            switch (matcher.getIndex(text))
            {
                case 0:
                    return ResourceStrings.decode(new byte[] {  });

                default:
                    return text;
            }
        }

}
