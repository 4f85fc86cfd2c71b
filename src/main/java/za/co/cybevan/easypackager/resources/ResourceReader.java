/*
 * Static access to values in the properties.EasyPackager resource bundle and to resources on the
 * system class path, which returns null when a name is not found.
 */
package za.co.cybevan.easypackager.resources;

import java.net.URL;
import java.util.ResourceBundle;

public class ResourceReader {
    public static String getPropertyByKey(String key) {
        ResourceBundle resource = ResourceBundle.getBundle("properties.EasyPackager");
        return resource.getString(key);
    }

    public static URL getResourceByName(String name) {
        return ClassLoader.getSystemResource(name);
    }

}
