package com.teldatec.ui;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.teldatec.TestBooks;
import com.teldatec.activation.ActivationManager;
import com.teldatec.config.AppConfig;
import com.teldatec.service.converter.ConverterFactory;
import com.teldatec.service.parser.ParserFactory;
import com.teldatec.service.queue.ConversionQueueManager;
import com.teldatec.service.recovery.EpubRecoveryService;
import com.teldatec.service.validation.EpubValidationService;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

class MainFrameTest {

    @TempDir
    Path dir;

    @Test
    void windowConvertsAnAddedFile() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (xvfb-run)");
        Path book = TestBooks.write(dir.resolve("book.epub"), true, true);
        ConversionQueueManager queue = new ConversionQueueManager(new ParserFactory(new EpubRecoveryService()),
                new ConverterFactory(), new EpubValidationService(), 1, 1);
        queue.start();
        AtomicReference<MainFrame> frame = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            frame.set(new MainFrame(new AppConfig(), queue,
                    new ActivationManager("http://localhost:9/", dir.resolve("license.key"))));
            frame.get().addFiles(List.of(book));
            find(frame.get(), JTextField.class, null).setText(dir.resolve("out").toString());
            find(frame.get(), JButton.class, "convert").doClick();
        });
        Path output = dir.resolve("out").resolve("book.pdf");
        for (int i = 0; i < 100 && !Files.exists(output); i++) {
            Thread.sleep(100);
        }
        SwingUtilities.invokeAndWait(() -> frame.get().dispose());
        queue.shutdown();
        assertTrue(Files.exists(output));
    }

    private static <T extends Component> T find(Container root, Class<T> type, String name) {
        for (Component child : root.getComponents()) {
            if (type.isInstance(child) && (name == null || name.equals(child.getName()))) {
                return type.cast(child);
            }
            if (child instanceof Container container) {
                T found = find(container, type, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
