/*
 * Converts the twelve event trigger names, from onBegin to onMediaBookmark, into byte codes and
 * back using one package-visible table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class EventTriggerType {
    static final StringIndexTable names = new StringIndexTable(new String[]{"onBegin", "onEnd", "begin", "end", "onClick",
            "onDblClick", "onMouseOver", "onMouseOut", "onNext", "onPrev", "onStopAudio", "onMediaBookmark"});

    public static byte parse(String s) {
        return (byte) names.indexOf(s);
    }

    public static String toName(byte value) {

        return names.nameAt(value);
    }
}
