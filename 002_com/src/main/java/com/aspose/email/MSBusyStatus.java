package com.aspose.email;

/**
* The MSFree Busy Status property contains values indicating the availability of the user's calendar.
*/
public final class MSBusyStatus extends com.aspose.email.system.Enum {
        /**
        * The status has not been defined.
        */
        public static final int NotDefined = -1;
        
        /**
        * An constant of type FBFree.
        */
        public static final int Free = 0;
        
        /**
        * An constant of type FBTentative.
        */
        public static final int Tentative = 1;
        
        /**
        * An constant of type FBBusy.
        */
        public static final int Busy = 2;
        
        /**
        * An constant of type FBOutOfOffice.
        */
        public static final int Oof = 3;
        
        /**
        * An constant of type FBWorkingElsewhere.
        */
        public static final int WorkingElsewhere = 4;
        
        static {
                com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MSBusyStatus.class, Integer.class) {
                        {
                                addConstant(StringDecoder.decode(new byte[]{}), -1L);
                                addConstant(StringDecoder.decode(new byte[]{}), 0L);
                                addConstant(StringDecoder.decode(new byte[]{}), 1L);
                                addConstant(StringDecoder.decode(new byte[]{}), 2L);
                                addConstant(StringDecoder.decode(new byte[]{}), 3L);
                                addConstant(StringDecoder.decode(new byte[]{}), 4L);
                        }
                });
        }

        private MSBusyStatus() { }
}
