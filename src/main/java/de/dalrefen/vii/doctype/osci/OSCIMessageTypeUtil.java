/*
 * Maps the numeric message type stored on a message entry to the profile's OSCIMessageType
 * constant, recognising eight ids.
 */
package de.dalrefen.vii.doctype.osci;

import bos.vr.profile.v1_3.osci.OSCIMessageType;

public class OSCIMessageTypeUtil {
    
    /**
     * Each case returns immediately, so case order does not matter. Any id not listed, including
     * -1 for an unset type, yields UNKNOWN. For example, 144 gives RESPONSETOPROCESSDELIVERY,
     * while 2 falls to UNKNOWN.
     */
    public static OSCIMessageType getType(OSCIMessageEntry message) {
        // numeric OSCI message type ids
        switch (message.getMessageType()) {
            case 1 : 
                return OSCIMessageType.ACCEPTDELIVERY;
            case 5 : 
                return OSCIMessageType.FORWARDDELIVERY;
            case 128 : 
                return OSCIMessageType.RESPONSETOMEDIATEDELIVERY;
            case 8 : 
                return OSCIMessageType.MEDIATEDELIVERY;
            case 9 : 
                return OSCIMessageType.PROCESSDELIVERY;
            case 144 : 
                return OSCIMessageType.RESPONSETOPROCESSDELIVERY;
            case 48 :
                return OSCIMessageType.RESPONSETOFETCHDELIVERY;
            case 10 :
                return OSCIMessageType.STOREDELIVERY;
            default:
                return OSCIMessageType.UNKNOWN;
        }
    }
}
