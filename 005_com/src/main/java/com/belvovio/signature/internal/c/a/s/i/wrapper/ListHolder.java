/*
 * Owns a DateTime created along with the holder and registers it with the given DateTime through
 * addHolder. toString returns that owned value's text.
 */
package com.belvovio.signature.internal.c.a.s.i.wrapper;

import com.belvovio.signature.internal.c.a.s.ms.System.DateTime;

public final class ListHolder {
    private final DateTime list = new DateTime();

    public ListHolder(DateTime attributes) {
        attributes.addHolder(this.list);
    }

    public DateTime getList() {
        return this.list;
    }

    @Override
    public String toString() {
        return this.list.toString();
    }
}
