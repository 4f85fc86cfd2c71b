package za.co.cybevan.easypackager.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads a properties file from the classpath.
 */
public class PropertiesReader {
    private final Properties properties = new Properties();

    public PropertiesReader(String propertyFileName) throws IOException {
        try (InputStream is = getClass().getClassLoader().getResourceAsStream(propertyFileName)) {
            if (is == null) {
                throw new IOException(propertyFileName + " not found");
            }
            properties.load(is);
        }
    }

    public String getProperty(String propertyName) {
        return properties.getProperty(propertyName);
    }
}
