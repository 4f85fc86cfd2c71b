/*
 * Small helpers: the lower-cased OS name used for platform checks, reading a stream fully into
 * bytes, and the release version from a properties resource.
 */
package za.co.cybevan.easypackager.util;

import java.io.IOException;
import java.io.InputStream;

public class EasyPackagerUtil {

    public EasyPackagerUtil() {

    }

    /**
     * Gets the operating system
     *
     * @return
     */
    public String getOS() {
        // The name is lower-cased so callers can test it with contains("win") or contains("mac").
        return System.getProperty("os.name").toLowerCase();
    }

    /**
     * Converts java.io.InputStream object to a byte array
     *
     * @param inputStream
     * @return byte[]
     * @throws IOException
     */
    public byte[] convertInputStream(InputStream inputStream) throws IOException {
        byte[] content = null;
        if (inputStream != null) {
            // try-with-resources closes the caller's stream once it has been fully read. A null
            // stream yields null, not an empty array.
            try (InputStream stream = inputStream) {
                content = inputStream.readAllBytes();
            }
        }

        return content;
    }

    /**
     * Gets version from properties-from-pom.properties
     *
     * @return version
     */
    public final String getVersion() {
        // This default is returned only when reading the properties file throws IOException.
        String version = "1.0.1";
        try {
            PropertiesReader reader = new PropertiesReader("properties-from-pom.properties");
            version = reader.getProperty("project.version");
            if (version.contains("-SNAPSHOT")) {
                // A snapshot build reports its release number, for example 2.3.0-SNAPSHOT becomes
                // 2.3.0.
                version = version.replaceAll("-SNAPSHOT", "");
            }
        } catch (IOException e) {
            System.out.println("\u00cbrror accessing properties-from-pom.properties");
        }
        return version;
    }
}
