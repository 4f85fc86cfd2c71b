/*
 * Handles the OK and Cancel buttons of a dialog: it records the choice in a shared DialogResponse
 * and then closes the dialog.
 */
package de.pelvodor.pronext.secureframework.operations.notification.gui;

import de.pelvodor.pronext.secureframework.operations.notification.UserResponse;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

public class ButtonActionListener implements ActionListener {

    private final JDialog dialog;
    private final DialogResponse response;

    /**
     * Action commands the buttons must carry; any other command leaves the response as it was but
     * still closes the dialog.
     */
    public final static String CANCEL = "cancel";
    public final static String OK = "ok";

    public ButtonActionListener(final JDialog dialog, final DialogResponse response) {
        this.dialog = dialog;
        this.response = response;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        final String command = e.getActionCommand();
        if (command.equals(CANCEL)) {
            this.response.setResponse(UserResponse.CANCEL);
        } else if (command.equals(OK)) {
            this.response.setResponse(UserResponse.OK);
        }
        // Dispose runs after the response is set, so code waiting on the modal dialog reads the
        // new value.
        this.dialog.dispose();
    }
}
