/*
 * Forwards a progress event to every handler in the wrapped list, in iteration order, with the
 * original sender and arguments; DocumentWriter installs it as its listener.
 */
package com.aspose.note.internal.fixed2float;

import com.aspose.note.internal.util.EventList;

import java.util.Iterator;

class EventForwarder extends ProgressListener {

    final EventList<ProgressListener> events;

    EventForwarder(EventList<ProgressListener> events) {this.events = events;}

    @Override
    public void dispatch(Object sender, ProgressEventArgs e) {
        for (Iterator iterator = events.handlers.iterator(); iterator.hasNext(); ) {
            ProgressListener l = (ProgressListener) iterator.next();
            l.dispatch(sender, e);
        }
    }
}
