/*
 * Holds six constant key strings, each joined by StringHelper.concat from the prefix "stEvt" and a
 * name that starts with a colon, built once when the class is initialized and read directly by
 * callers.
 */
package com.belvovio.signature.internal.c.a.i.internal.xmpevent;

import com.belvovio.signature.internal.environment.StringHelper;

public class XmpStEvtKeys {

    public static final String action = StringHelper.concat(new String[]{"stEvt", ":action"});
    public static final String changed = StringHelper.concat(new String[]{"stEvt", ":changed"});
    public static final String instanceId = StringHelper.concat(new String[]{"stEvt", ":instanceID"});
    public static final String parameters = StringHelper.concat(new String[]{"stEvt", ":parameters"});
    public static final String softwareAgent = StringHelper.concat(new String[]{"stEvt", ":softwareAgent"});
    public static final String when = StringHelper.concat(new String[]{"stEvt", ":when"});
}
