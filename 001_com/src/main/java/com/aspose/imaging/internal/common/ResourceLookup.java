package com.aspose.imaging.internal.common;

import com.aspose.imaging.internal.resources.ResourceEntry;
import com.aspose.imaging.internal.resources.ResourceFilter;
import com.aspose.imaging.internal.resources.ResourceFinder;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Helper class for finding the value of a property in a resource bundle.
 */
abstract class ResourceLookup {

    public abstract String getBaseName();

    public abstract String getExtension();

    /**
     * Finds the value of a property in a resource bundle.
     *
     * @param key The property to search for.
     * @return The value of the property, or an empty string if it is not found.
     */
    public String findProperty(String key) {
        // The first matching resource that defines the key wins, so finder order decides between
        // duplicate keys.
        for (ResourceEntry item : ResourceFinder.find(ResourceFilter.create(this.getBaseName(), this.getExtension()))) {

            Properties resourseProperties = new Properties();
            try {
                resourseProperties.load(item.getStream().toInputStream());
            } catch (IOException e) {
                // A failed load is only printed; keys read before the failure are still searched.
                e.printStackTrace();
            }

            Enumeration<Object> enuKeys = resourseProperties.keys();
            while (enuKeys.hasMoreElements()) {
                String resourseKey = (String) enuKeys.nextElement();
                if (resourseKey.equals(key)) {
                    return resourseProperties.getProperty(resourseKey);
                }
            }
        }
        // Also returned when nothing matches, so it cannot be told apart from a key whose value is
        // empty.
        return "";
    }
}
