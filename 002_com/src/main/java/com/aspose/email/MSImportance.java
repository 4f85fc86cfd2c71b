package com.aspose.email;

/**
 * Specifies the importance of an item, such as a task.
 */
public final class MSImportance extends com.aspose.email.system.Enum {
        /**
         * The status has not been defined.
         */
        public static final int NotDefined = -1;
        
        /**
         * An constant of type Low.
         */
        public static final int Low = 0;

        /**
         * An constant of type Normal.
         */
        public static final int Normal = 1;
        
        /**
         * An constant of type High.
         */
        public static final int High = 2;
        
        static {
            com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MSImportance.class, Integer.class) {
                {
                    addConstant(StringDecoder.decode(new byte[]{}), -1L);
                    addConstant(StringDecoder.decode(new byte[]{}), 0L);
                    addConstant(StringDecoder.decode(new byte[]{}), 1L);
                    addConstant(StringDecoder.decode(new byte[]{}), 2L);
                }
            });
        }
        
        private MSImportance() { }
}
