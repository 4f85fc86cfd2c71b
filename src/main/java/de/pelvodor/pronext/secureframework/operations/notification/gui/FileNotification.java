/*
 * Shows a modal, undecorated, fixed-size dialog that lists documents with their validation results
 * and asks the user to confirm with OK or Cancel. The constructor sizes and centers the window,
 * then builds the header, the DocumentLinkContainer body and the button row. Each button's
 * ButtonActionListener writes into the shared DialogResponse and disposes the dialog. Callers show
 * the dialog, which blocks because it is modal, and afterwards read getUserResponse, which is
 * CANCEL unless OK was pressed.
 */
package de.pelvodor.pronext.secureframework.operations.notification.gui;

import de.pelvodor.pronext.secureframework.operations.common.Messages;
import de.pelvodor.pronext.secureframework.operations.common.VersionManager;
import de.pelvodor.pronext.secureframework.operations.common.model.DocumentData;
import de.pelvodor.pronext.secureframework.operations.notification.UserResponse;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.IOException;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.plaf.basic.BasicButtonUI;

public class FileNotification extends JDialog {

    private static final long serialVersionUID = -1691821681536090527L;
    private final DialogResponse responseState = new DialogResponse();

    public FileNotification(final Collection<DocumentData> documentData, final String... lines) {
        setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
        setSize(600, 330);
        final Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers the 600 by 330 window: on a 1920 by 1080 screen, x = (1920 - 600) / 2 = 660 and
        // y = (1080 - 330) / 2 = 375.
        final int x = (int) ((dimension.getWidth() - this.getWidth()) / 2);
        final int y = (int) ((dimension.getHeight() - this.getHeight()) / 2);
        setLocation(x, y);
        setResizable(false);
        // Swing allows setUndecorated only before the dialog becomes displayable, which holds here
        // because the dialog is still being built.
        setUndecorated(true);
        // Modal, so setVisible(true) blocks the caller until a button disposes the dialog.
        setModal(true);
        createLayout(documentData, lines);
    }

    /**
     * Only meaningful after the dialog has closed; before that it returns the default CANCEL.
     */
    public UserResponse getUserResponse() {
        return this.responseState.getResponse();
    }

    private void createLayout(final Collection<DocumentData> documentData, final String... lines) {
        final JPanel rootPanel = new JPanel();
        rootPanel.setBackground(Color.WHITE);
        rootPanel.setBorder(BorderFactory.createLineBorder(LayoutManager.BORDER_COLOR));
        // Replacing the content pane first means the following add calls place the header, the
        // line image, the body and the buttons inside this bordered panel, in that order.
        setContentPane(rootPanel);
        try {
            initHeader();
        } catch (final Exception e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
        final DocumentLinkContainer content = new DocumentLinkContainer(documentData, this, lines);
        add(content);
        initButtons();
    }

    private void initHeader() throws IOException {
        final JPanel header = new JPanel();
        header.setLayout(new BoxLayout(header, BoxLayout.X_AXIS));
        header.setBackground(Color.WHITE);

        header.add(Box.createHorizontalStrut(20));
        final JLabel icon = new JLabel(LayoutManager.GuiImage.LOGO.load(64, 25));
        header.add(icon);
        // Glue pushes the version label to the right edge, with 20-pixel struts on both outer
        // sides.
        header.add(Box.createHorizontalGlue());
        final JLabel version = new JLabel(VersionManager.OPERATIONS_VERSION);
        version.setForeground(LayoutManager.FONT_COLOR);
        final JLabel line = new JLabel(LayoutManager.GuiImage.LINE.load(595, 1));
        header.add(version);
        header.add(Box.createHorizontalStrut(20));
        header.setPreferredSize(new Dimension(595, 35));
        // The same motion listener instance is handed to the mouse listener, so both act on one
        // object tied to this dialog.
        final WindowMouseMotionListener windowMouseMotionListener = new WindowMouseMotionListener(this);
        header.addMouseListener(new WindowMouseListener(windowMouseMotionListener));
        header.addMouseMotionListener(windowMouseMotionListener);
        add(header);
        add(line);
    }

    private void initButtons() {
        final JPanel buttonPanel = new JPanel();
        buttonPanel.setBackground(Color.WHITE);
        buttonPanel.setPreferredSize(new Dimension(445, 30));
        final JButton okButton = createButton(Messages.OK.render(), ButtonActionListener.OK);
        buttonPanel.add(okButton);

        final JButton cancelButton = createButton(Messages.CANCEL.render(), ButtonActionListener.CANCEL);
        buttonPanel.add(cancelButton);
        add(buttonPanel);
    }

    private JButton createButton(final String message, final String action) {
        final JButton okButton = new JButton();
        styleButton(message, okButton);
        okButton.addMouseListener(new ButtonMouseListener());
        okButton.setPreferredSize(new Dimension(120, 22));
        // Each button gets its own listener, but all of them write into the single responseState;
        // the action command set below decides between OK and CANCEL.
        okButton.addActionListener(new ButtonActionListener(this, this.responseState));
        okButton.setActionCommand(action);
        okButton.setBorder(BorderFactory.createEmptyBorder());
        return okButton;
    }

    private void styleButton(final String content, final JButton button) {
        button.setBackground(LayoutManager.PRONEXT_COLOR);
        button.setForeground(Color.WHITE);
        button.setUI(new BasicButtonUI());
        button.setText(content);
    }
}
