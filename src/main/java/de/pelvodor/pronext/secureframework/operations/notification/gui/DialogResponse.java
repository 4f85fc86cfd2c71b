/*
 * Holds the user's choice from a dialog, shared between its button listeners and the code reading
 * the result.
 */
package de.pelvodor.pronext.secureframework.operations.notification.gui;

import de.pelvodor.pronext.secureframework.operations.notification.UserResponse;

public class DialogResponse {

    /**
     * Stays CANCEL until a listener sets it.
     */
    private UserResponse response = UserResponse.CANCEL;

    public UserResponse getResponse() {
        return this.response;
    }

    public void setResponse(final UserResponse response) {
        this.response = response;
    }

}
