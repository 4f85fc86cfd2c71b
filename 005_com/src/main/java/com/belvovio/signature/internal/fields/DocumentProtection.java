package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper2;

/// <summary>
/// Encapsulates the document protection.
/// </summary>
public class DocumentProtection
        implements Cloneable {

    private boolean readOnlyRecommended;
    /**
     * Starts empty, so isWriteProtected is false until a password is set or the deriver holds
     * data.
     */
    private String password = "";
    private AgileKeyDeriver protection;

    /// <summary>
    /// Creates new protection object.
    /// </summary>
    DocumentProtection() {
        this.protection = new AgileKeyDeriver();
    }

    /// <summary>
    /// Creates copy of the protection object.
    /// </summary>
    final DocumentProtection copy() {
        DocumentProtection protection = (DocumentProtection) memberwiseClone();
        // memberwiseClone is shallow, so the deriver is copied separately to keep the two objects
        // from sharing it.
        protection.protection = this.protection.copy();

        return protection;
    }

    /// <summary>
    /// Gets or sets a value indicating whether the document that contains the specified field value
    /// should be opened as read/write by default or whether it should be opened as read-only by default.
    /// </summary>
    public boolean getReadOnlyRecommended() {
        return this.readOnlyRecommended;
    }

    public void setReadOnlyRecommended(boolean value) {
        this.readOnlyRecommended = value;
    }

    /// <summary>
    /// Sets write protection.
    /// </summary>
    public void setPassword(String password) {
        // A null password is rejected, but an empty one is accepted and leaves nothing to apply.
        Adapters.requireNotNull((Object) password, "password");
        this.password = password;
        // Drops the key derived earlier so it is not kept alongside the new password.
        this.protection.derivedKey = null;
    }

    /// <summary>
    /// Gets the unencrypted password.
    /// </summary>
    final String getPassword() {
        return this.password;
    }

    /// <summary>
    /// Gets the physical protection.
    /// </summary>
    final AgileKeyDeriver getProtection() {
        return this.protection;
    }

    /// <summary>
    /// Gets a value indicating whether the document is write-protected.
    /// </summary>
    public boolean isWriteProtected() {
        return StringHelper2.isNotEmpty(this.password) || (this.protection.isEmpty() == false);
    }

    /// <summary>
    /// Generates protection according settings.
    /// </summary>
    final void applyPassword() {
        // We have already saved protection
        if (!StringHelper2.isNotEmpty(password) || (this.protection.isEmpty() == false)) {
            return;
        }

        // The deriver is passed as its own target, so it is filled in place. This runs only for a
        // non-empty password with an empty deriver.
        this.protection.deriveFromPassword(password, this.protection);
    }

    protected Object memberwiseClone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
