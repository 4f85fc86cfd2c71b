/*
 * Builds a command argument from a list of values, a name, or a name with a qualifier, with no
 * suffix. After the server replies, the mailbox's loaded flag is cleared. Both resolve entry
 * points skip the exchange while the mailbox is not ready: they complete the command at once and
 * return it as its own async result.
 */
package com.aspose.email;

import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.collections.generic.List;

class SimpleHeader extends ImapResponseCommand {
    private volatile Iterable<String> values;
    private volatile String name;
    private volatile String qualifier;

    public SimpleHeader(ImapSession2 session, String name) {
        super(TextDecoder.decode(new byte[]{}), session);
        this.name = name;
    }

    public SimpleHeader(ImapSession2 session, String name, String qualifier) {
        super(TextDecoder.decode(new byte[]{}), session);
        this.name = name;
        this.qualifier = qualifier;
    }

    public SimpleHeader(ImapSession2 session, Iterable<String> values1) {
        super(TextDecoder.decode(new byte[]{}), session);
        // A null list becomes an empty List, so buildValue takes the list branch and returns an
        // empty string.
        if (values1 == null) {
            this.values = new List<>();
        } else {
            this.values = values1;
        }
    }

    @Override
    public String buildValue() {
        if (this.values != null) {
            // Commas go only between entries, so ["a", "b", "c"] builds "a", then "a,b", then
            // "a,b,c".
            String result = "";

            for (String value : this.values) {
                if (result.length() > 0) {
                    result = result + ",";
                }

                result = result + value;
            }

            return result;
        } else if (this.name != null && this.qualifier == null) {
            // Used only when there is a name and no qualifier; any other case, even one with a
            // null name, falls to the formatted pair below.
            return this.name;
        } else {
            return StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{this.name, this.qualifier});
        }
    }

    @Override
    public void processResponses() {
        super.processResponses();
        this.getMailbox().setLoaded(false);
    }

    @Override
    public IAsyncResult beginResolve(AsyncCallback callback) {
        // The callback reaches the base only when the mailbox is ready; otherwise the command is
        // marked completed without being sent.
        if (this.getMailbox().isReady()) {
            return super.beginResolve(callback);
        } else {
            this.markCompleted();
            return this;
        }
    }

    @Override
    public IAsyncResult beginResolveWithState(AsyncCallback callback, Object state) {
        if (this.getMailbox().isReady()) {
            return super.beginResolveWithState(callback, state);
        } else {
            this.markCompleted();
            return this;
        }
    }
}
