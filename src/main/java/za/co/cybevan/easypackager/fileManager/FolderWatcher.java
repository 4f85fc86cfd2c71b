/*
 * Polls the configured watched folder in an endless loop, once every ten seconds. Each .txt file
 * found is handed to FlatFileReader.readDataFile and then moved to the processed folder.
 * Exceptions from a file are printed, wrapped and rethrown, which ends the loop and main.
 */
package za.co.cybevan.easypackager.fileManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import za.co.cybevan.easypackager.exception.EasyPackagerException;
import za.co.cybevan.easypackager.resources.ResourceReader;

public class FolderWatcher {

    public FolderWatcher() {
    }

    private void watchDirectoryForChange() throws InterruptedException, IOException, EasyPackagerException {

        while (true) {

            File watchedFolder = new File(ResourceReader.getPropertyByKey("EASYPACKAGER_FOLDER"));
            // The listing is copied into a new list, giving a snapshot of the folder for this
            // pass.
            List<String> fileList = new ArrayList<>(Arrays.asList(watchedFolder.list()));

            // A new reader is created on every polling pass.
            FlatFileReader flatFileReader = new FlatFileReader();

            for (String fileName : fileList) {
                File file = new File(ResourceReader.getPropertyByKey("EASYPACKAGER_FOLDER") + fileName);
                if (file.isFile()) {
                    // The extension is the text after the last dot and is compared without regard
                    // to case, so "DATA.TXT" qualifies; a name without a dot yields the whole
                    // name.
                    String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
                    if (extension.equalsIgnoreCase("txt")) {
                        try {
                            // Only the bare name is passed; readDataFile prefixes the folder
                            // itself.
                            flatFileReader.readDataFile(fileName, ResourceReader.getPropertyByKey("OUTPUT_FILE_LOCATION"), ResourceReader.getPropertyByKey("OUTPUT_LOG_LOCATION"));
                            // The file is moved only after readDataFile returns; the destination
                            // is plain concatenation, so PROCESSED_FILE_LOCATION must end with a
                            // separator.
                            FileManager.moveFile(file.getPath(), ResourceReader.getPropertyByKey("PROCESSED_FILE_LOCATION") + fileName);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            // The new exception carries only the original message, not its cause
                            // or stack trace.
                            throw new FileNotFoundException("File Not found in FolderWatcher, error: " + e.getMessage());
                        } catch (EasyPackagerException e) {
                            e.printStackTrace();
                            throw new EasyPackagerException("EasyPackager error in FolderWatcher, error: " + e.getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                            throw new IOException("IOException in FolderWatcher, error: " + e.getMessage());
                        }
                    }
                }
            }

            // The references are cleared before sleeping, so nothing from this pass is held during
            // the ten-second wait.
            watchedFolder = null;
            fileList = null;
            File file = null;
            flatFileReader = null;

            // poll the watched folder every 10 seconds
            Thread.sleep(10000);

        }

    }

    /**
     * @param args
     * @throws java.lang.InterruptedException
     */
    public static void main(String[] args) throws InterruptedException, IOException, EasyPackagerException {
        // Blocks for the life of the process; it returns only when the loop throws.
        new FolderWatcher().watchDirectoryForChange();
    }

}
