/*
 * Opens a document shown in the notification dialog. On click it copies the document content into
 * a file in NotificationFactory.TMP_DIR and asks the desktop to open it. If that fails, it starts
 * an OS-dependent command on the file and waits for it to end, taking the dialog out of
 * always-on-top mode in the meantime.
 */
package de.pelvodor.pronext.secureframework.operations.notification.gui;

import de.pelvodor.pronext.secureframework.common.FileFactory;
import de.pelvodor.pronext.secureframework.operations.common.OperationsLogger;
import de.pelvodor.pronext.secureframework.operations.common.RandomAccessProvider;
import de.pelvodor.pronext.secureframework.operations.notification.NotificationFactory;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;

public class FileOpenActionListener implements ActionListener {

    private static final OperationsLogger log = OperationsLogger.create(FileOpenActionListener.class);

    /**
     * Resolved when the class loads; where the desktop API is unsupported, Desktop.getDesktop
     * throws and class initialization fails.
     */
    private static final Desktop DESKTOP = Desktop.getDesktop();
    private static final FileFactory FILE_FACTORY = FileFactory.INSTANCE;

    private final String filename;
    private final RandomAccessProvider fileContent;
    private final FileNotification parent;

    public FileOpenActionListener(final String filename, final RandomAccessProvider fileContent, final FileNotification parent) {
        this.filename = filename;
        this.fileContent = fileContent;
        this.parent = parent;
    }

    @Override
    public void actionPerformed(final ActionEvent event) {
        // Keeps only the part after the last slash or backslash, then replaces control characters
        // and & | < > ^ % ! " ( ) with underscores; for example dir\a&b.pdf becomes a&b.pdf and
        // then a_b.pdf.
        final String baseName = this.filename.replaceAll("^.*[\\\\/]", "").replaceAll("[\\p{Cntrl}&|<>^%!\"()]", "_");
        final File file = FILE_FACTORY.create(NotificationFactory.TMP_DIR, baseName);
        // Registered before writing, so the copy is removed when the JVM exits even if the write
        // fails.
        file.deleteOnExit();
        // Both streams are closed by try-with-resources; a read or write error is logged and
        // rethrown unchecked, and nothing is opened.
        try (OutputStream out = new FileOutputStream(file); InputStream content = this.fileContent.ioStream()) {
            content.transferTo(out);
        } catch (final IOException e) {
            log.log(Level.SEVERE, e.getMessage(), e);
            throw new IllegalStateException(e.getMessage(), e);
        }
        try {
            DESKTOP.open(file);
        } catch (final IOException e) {
            // A failed open is logged only at FINER because the command fallback follows.
            log.log(Level.FINER, e.getMessage(), e);
            showProgramChoiceBox(file);
        }
    }

    private void showProgramChoiceBox(final File file) {
        final String os = System.getProperty("os.name").toLowerCase();

        try {
            final List<String> commands = new ArrayList<>();

            // Matched on the lowercased os.name: a name containing win runs cmd /c with the path,
            // mac runs open, and anything else runs edit.
            if (os.indexOf("win") >= 0) {
                commands.addAll(Arrays.asList("cmd", "/c"));

            } else if (os.indexOf("mac") >= 0) {
                commands.add("open");
            } else {
                commands.add("edit");
            }
            commands.add(file.getAbsolutePath());

            this.parent.setAlwaysOnTop(false);
            final ProcessBuilder processBuilder = new ProcessBuilder(commands);
            final Process process = processBuilder.start();
            // Blocks until the command exits before turning always-on-top back on; if anything
            // throws, the flag stays off and the error is rethrown unchecked.
            process.waitFor();
            this.parent.setAlwaysOnTop(true);
        } catch (final Exception e) {
            log.log(Level.SEVERE, e.getMessage(), e);
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
