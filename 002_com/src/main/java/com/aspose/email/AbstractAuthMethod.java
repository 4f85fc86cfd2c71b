/*
 * Supplies defaults for an ImapAuthenticator whose subclasses only define getSettings, which
 * toString also prints. A mechanism name given to setMechanism is kept and later turned into a
 * text encoding by toSecureString.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.system.NetworkCredential;

abstract class AbstractAuthMethod extends Object implements ImapAuthenticator {
    private String value;

    @Override
    public abstract ItemFlag getSettings();

    @Override
    public boolean authenticate(NetworkCredential credential) {
        // Any non-null credential passes; nothing inside the credential is checked here.
        return credential != null;
    }

    @Override
    public void setContext(Object value) {
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void setMechanism(String value) {
        this.value = value;
    }

    // falls back to the default encoding when no name is set
    public TextEncoding toSecureString() {
        if (this.value != null)
            return TextEncoding.getEncoding(this.value);
        return TextEncoding.getDefault();
    }

    @Override
    public String toString() {
        return this.getSettings().toString();
    }
}
