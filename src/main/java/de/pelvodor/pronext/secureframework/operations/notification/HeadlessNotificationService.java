/*
 * Logs notifications for a setup with no screen, without showing anything. display joins the lines
 * and writes one info entry. notify first logs the caption and lines through display, then writes
 * one entry per document, and always answers OK. start and stop do nothing and no state is kept,
 * so calls may come in any order.
 */
package de.pelvodor.pronext.secureframework.operations.notification;

import de.pelvodor.pronext.secureframework.operations.common.OperationsLogger;
import de.pelvodor.pronext.secureframework.operations.common.RandomAccessProvider;
import de.pelvodor.pronext.secureframework.operations.common.model.DocumentData;

import java.io.IOException;
import java.util.Collection;
import java.util.logging.Level;

public class HeadlessNotificationService implements NotificationService
{
    private static final OperationsLogger log = OperationsLogger.create(HeadlessNotificationService.class);

    @Override
    public void start()
    {
        // nothing to do
    }

    @Override
    public void stop()
    {
        // nothing to do
    }

    @Override
    public void display(final TrayNotificationService.Type type, final String caption, final String... lines)
    {
        final StringBuilder text = concat(lines);
        // The format ends in %n and the text already ends in a line separator, so every entry ends
        // with a line break.
        log.info(String.format("caption: %s | text: %s | type: %s%n", caption, text, type));
    }

    /**
     * A separator follows every line, the last one included: lines "a","b" give "a", separator,
     * "b", separator. An empty array gives an empty builder.
     */
    private StringBuilder concat(final String... lines)
    {
        final StringBuilder text = new StringBuilder();
        for (final String line : lines)
        {
            text.append(line);
            text.append(System.lineSeparator());
        }
        return text;
    }

    /*
     * @see de.pelvodor.pronext.secureframework.operations.notification.NotificationService#notify(java.lang.String,
     * java.util.Collection, java.lang.String[])
     */
    @Override
    public UserResponse notify(final String caption, final Collection<DocumentData> documentData, final String... lines)
    {
        display(TrayNotificationService.Type.INFO, caption, lines);
        // Each document gets its own log entry, written after the caption entry from display.
        for (final DocumentData data : documentData)
        {
            final StringBuilder bob = new StringBuilder();
            bob.append("\nfilename: ");
            bob.append(data.getFilename());
            bob.append("\nfilesize: ");
            bob.append(length(data.getContent()));
            bob.append("\ntrusted-checker-status: ");
            bob.append((data.isProofResult() ? "valid" : "not valid"));
            // The checker message is added only for a failed proof, so passing documents show just
            // the status.
            if (!data.isProofResult())
            {
                bob.append("\ntrusted-checker-message: ");
                bob.append(data.getProofResultMessage());
            }
            bob.append("\nSHA512-Hash: ");
            bob.append(data.getSha512Hex());
            log.info(bob.toString());
        }
        // No user input is read, so the answer is fixed.
        return UserResponse.OK;
    }

    /**
     * The reader is opened in try-with-resources so it is closed after the length is read. On
     * IOException the entry still gets written, with an error text where the size would be, and
     * the exception is logged at FINE.
     */
    private static String length(final RandomAccessProvider dataProvider)
    {
        try (var data = dataProvider.randomAccessRead())
        {
            return String.valueOf(data.length());
        }
        catch (IOException e)
        {
            log.log(Level.FINE, e.getMessage(), e);
            return "failed to calculate content length: " + e.getMessage();
        }
    }

}
