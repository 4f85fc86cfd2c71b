/*
 * Lays out the body of the notification dialog from top to bottom: each given line as a bold
 * label, a 15-pixel spacer, then a bordered 555 by 150 scroll pane holding one DocumentLink per
 * document. The dialog reference is only passed through to each DocumentLink.
 */
package de.pelvodor.pronext.secureframework.operations.notification.gui;

import de.pelvodor.pronext.secureframework.operations.common.model.DocumentData;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class DocumentLinkContainer extends JPanel {

    private static final long serialVersionUID = -3669376567750204637L;

    private final FileNotification localParent;

    /**
     * lines may be empty; documents must not be null, since it is iterated and its size is read.
     */
    public DocumentLinkContainer(final Collection<DocumentData> documents, final FileNotification localParent, final String... lines) {
        this.localParent = localParent;
        createLayout(documents, lines);
    }

    private void createLayout(final Collection<DocumentData> documents, final String... lines) {
        final Border scrollColorBorder = BorderFactory.createLineBorder(LayoutManager.BORDER_COLOR);
        final Border componentPaddingBorder = BorderFactory.createEmptyBorder(10, 10, 10, 10);

        setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
        setBackground(Color.WHITE);
        setBorder(componentPaddingBorder);

        // Labels appear in argument order; LEFT_ALIGNMENT matches the scroll pane's X alignment,
        // so BoxLayout lines them up on the same edge.
        for (final String line : lines) {

            final JLabel lineLabel = new JLabel(line);
            lineLabel.setAlignmentX(LEFT_ALIGNMENT);
            lineLabel.setBackground(Color.WHITE);
            lineLabel.setForeground(LayoutManager.FONT_COLOR);
            lineLabel.setFont(LayoutManager.DEFAULT_BOLD_FONT);
            add(lineLabel);
        }

        final JPanel space = new JPanel();
        space.setLayout(new BoxLayout(space, BoxLayout.PAGE_AXIS));
        space.setPreferredSize(new Dimension(555, 15));
        space.setBackground(Color.WHITE);
        add(space);

        final JPanel documentPanel = new JPanel();
        documentPanel.setLayout(new BoxLayout(documentPanel, BoxLayout.PAGE_AXIS));

        for (final DocumentData document : documents) {
            final DocumentLink documentLink = new DocumentLink(document, this.localParent);
            documentPanel.add(documentLink);
            // Separators appear only when there are at least two documents, and then after every
            // entry including the last; a single document gets none, and an empty collection
            // leaves the scroll pane empty.
            if (documents.size() > 1) {
                documentPanel.add(new JSeparator(SwingConstants.HORIZONTAL));
            }
        }
        documentPanel.setBackground(Color.WHITE);
        documentPanel.setBorder(BorderFactory.createEmptyBorder(3, 8, 0, 8));
        final JScrollPane documentScrollPane = new JScrollPane(documentPanel);
        documentScrollPane.setPreferredSize(new Dimension(555, 150));
        documentScrollPane.setAlignmentX(LEFT_ALIGNMENT);
        documentScrollPane.setBorder(scrollColorBorder);
        documentScrollPane.setBackground(Color.WHITE);
        // Both scroll bars use ExtendedScrollBarUI instead of the look-and-feel default.
        documentScrollPane.getVerticalScrollBar().setUI(new ExtendedScrollBarUI());
        documentScrollPane.getHorizontalScrollBar().setUI(new ExtendedScrollBarUI());
        add(documentScrollPane);
    }
}
