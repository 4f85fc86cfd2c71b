/*
 * Builds one white panel per document: a row with an open button and the file name, then the
 * validation status, a failure message when the proof failed, and the SHA-512 hash. Each text is a
 * read-only field, so the user can select and copy it. The open button hands the document to
 * FileOpenActionListener together with the notification dialog passed in here, and that listener
 * writes and opens the file only when clicked.
 */
package de.pelvodor.pronext.secureframework.operations.notification.gui;

import de.pelvodor.pronext.secureframework.operations.common.Messages;
import de.pelvodor.pronext.secureframework.operations.common.model.DocumentData;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicButtonUI;

public class DocumentLink extends JPanel {

    private static final long serialVersionUID = -1968769589292107291L;

    /**
     * Dialog passed on to the open button's listener.
     */
    private final FileNotification localParent;

    public DocumentLink(final DocumentData documentData, final FileNotification localParent) {
        this.localParent = localParent;
        createLayout(documentData);
    }

    private void createLayout(final DocumentData documentData) {
        GridLayout layout = null;
        // Row count matches the components added below: document row, status, optional message and
        // hash. An invalid proof gives 4 rows, a valid one 3.
        if (!documentData.isProofResult()) {
            layout = new GridLayout(4, 1, 0, 0);
        } else {
            layout = new GridLayout(3, 1, 0, 0);
        }
        setLayout(layout);
        setBackground(Color.WHITE);

        createDocumentDataPane(documentData);
        final String proofResultMessage = documentData.isProofResult() ? Messages.VALID.render() : Messages.NOT_VALID.render();
        this.add(new SelectableText(Messages.NOTIFICATION_STATUS.render(proofResultMessage)));
        if (!documentData.isProofResult()) {
            add(new SelectableText(Messages.NOTIFICATION_MESSAGE.render(documentData.getProofResultMessage())));
        }
        add(new SelectableText(Messages.NOTIFICATION_SHA512.render(documentData.getSha512Hex())));
    }

    private void createDocumentDataPane(final DocumentData documentData) {
        final JPanel documentArea = new JPanel();
        documentArea.setBackground(Color.WHITE);

        final FlowLayout layout = new FlowLayout(FlowLayout.LEFT);
        layout.setHgap(0);
        documentArea.setLayout(layout);
        // Declared outside the try because the listener is attached after it; if the icon fails to
        // load, the IOException is rethrown unchecked and the panel is never built.
        JButton button = null;
        try {
            button = new JButton(Messages.OPEN.render(), LayoutManager.GuiImage.OPEN_BUTTON.load(18, 18));
            button.setBackground(LayoutManager.PRONEXT_COLOR);
            button.setForeground(Color.WHITE);
            button.setPreferredSize(new Dimension(80, 24));
            button.setUI(new BasicButtonUI());
            // The compound border puts the 5-pixel side padding outside the 1-pixel line in the
            // button color.
            final Border coloredButtonBorder = BorderFactory.createLineBorder(LayoutManager.PRONEXT_COLOR, 1);
            final Border paddingButtonBorder = BorderFactory.createEmptyBorder(0, 5, 0, 5);
            button.setBorder(BorderFactory.createCompoundBorder(paddingButtonBorder, coloredButtonBorder));
            button.addMouseListener(new ButtonMouseListener());
            button.setHorizontalTextPosition(SwingConstants.RIGHT);
        } catch (final IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
        button.addActionListener(new FileOpenActionListener(documentData.getFilename(), documentData.getContent(), this.localParent));
        documentArea.add(button);

        // Fixed 10-pixel gap between the button and the file name, needed because the flow
        // layout's horizontal gap is set to 0.
        final JPanel space = new JPanel();
        space.setPreferredSize(new Dimension(10, 22));
        space.setBackground(Color.WHITE);
        documentArea.add(space);

        documentArea.add(new SelectableText(documentData.getFilename()));

        add(documentArea);
    }

    /**
     * Text field styled like a label: not editable, no border, white background, so its text can
     * be selected but not changed.
     */
    private class SelectableText extends JTextField {

        private static final long serialVersionUID = 8662676650613616938L;

        public SelectableText(final String text) {
            super(text);
            setEditable(false);
            setBackground(Color.WHITE);
            setForeground(LayoutManager.FONT_COLOR);
            setFont(LayoutManager.DEFAULT_PLAIN_FONT);
            setBorder(BorderFactory.createEmptyBorder());
        }
    }
}
