/*
 * Looks up localized strings by key, trying a preferred culture when one is set and then en-US.
 * For each culture it reads a string table from an XML file in a local directory when one is
 * configured, or else from an embedded resource under the base name. The table is kept in a static
 * cache keyed only by culture name. Every instance shares that cache, so the first table loaded
 * for a culture serves all later lookups whatever their base name or directory.
 */
package com.belvovio.signature.internal.localization;

import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.core.platform.ms.system.collections.generic.Dictionary2;
import com.belvovio.signature.internal.core.platform.ms.system.globalization.CultureInfo2;
import com.belvovio.signature.internal.core.platform.ms.system.io.Assignment;
import com.belvovio.signature.internal.core.platform.ms.system.io.Cell;
import com.belvovio.signature.internal.core.platform.ms.system.io.DataStream;
import com.belvovio.signature.internal.core.platform.ms.system.io.StringStream;
import com.belvovio.signature.internal.reflection2.MsAssembly;
import com.belvovio.signature.utils.CultureInfo;

/**
 * Provides access to localized strings.
 */
public class LocalizedStrings {
    private String baseName;
    private MsAssembly resourceLoader;
    private String localizationDirectory;
    private CultureInfo preferredCulture;
    /**
     * en-US is obtained through CultureInfo2 and converted to the Java-side type; getString falls
     * back to this culture.
     */
    private CultureInfo defaultCulture = CultureInfo.fromJava(CultureInfo2.toJava(CultureInfo2.getCultureInfo("en-US")));

    /**
     * Volatile so that the double-checked creation in getCache gives other threads a fully built
     * dictionary.
     */
    private static volatile Dictionary2<String, LocalizedStringTable> cache;
    private static final Object cacheInitLock = new Object();
    /**
     * Guards each single read or write on the dictionary; loading a table happens outside this
     * lock.
     */
    private static final Object cacheLock = new Object();

    private static Dictionary2<String, LocalizedStringTable> getCache() {
        if (cache == null) {
            synchronized (cacheInitLock) {
                if (cache == null) {
                    cache = new Dictionary2<String, LocalizedStringTable>();
                }
            }
        }
        return cache;
    }

    public LocalizedStrings(String baseName, final MsAssembly resourceLoader) {
        this.baseName = baseName;
        this.resourceLoader = resourceLoader;
    }


    /**
     * The default culture is tried only when no table exists for the preferred one; a table that
     * lacks the key throws from LocalizedStringTable.getString instead of falling back.
     */
    public String getString(String key) {
        String result = null;
        if (this.preferredCulture != null) {
            result = this.getStringForCulture(key, this.preferredCulture);
        }
        if (result != null) {
            return result;
        }
        return this.getStringForCulture(key, this.defaultCulture);
    }


    public String getStringForCulture(String key, CultureInfo culture) {
        LocalizedStringTable table = this.getBundle(culture);
        if (table == null) {
            return null;
        }
        return table.getString(key);
    }

    private LocalizedStringTable getBundle(final CultureInfo culture) {
        LocalizedStringTable table = null;
        boolean containsKey;
        final String name = culture.getName();

        synchronized (cacheLock) {
            containsKey = getCache().containsKey(name);
        }

        // Entries are only ever added here, never removed, so a key seen by containsKey is still
        // present for the get.
        if (containsKey) {
            synchronized (cacheLock) {
                table = getCache().get_Item(name);
            }
        } else {
            if (this.localizationDirectory != null) {
                table = this.loadFromDirectory(culture);
            }

            // Example: with a directory set but no LocalizedStrings-fr-FR.xml in it,
            // loadFromDirectory returns null and the embedded resource is tried next.
            if (table == null) {
                table = this.loadFromResources(culture);
            }

            // A table that could not be found is not cached, so a later call tries the load again.
            if (table != null) {
                synchronized (cacheLock) {
                    getCache().set_Item(name, table);
                }
            }
        }

        return table;
    }

    String getLocalFilePath(CultureInfo culture) {
        // For culture fr-FR this yields LocalizedStrings-fr-FR.xml joined to the directory.
        String fileName = Strings.format("LocalizedStrings-{0}.xml", culture.getName());
        return Cell.combine(this.localizationDirectory, fileName);
    }

    String getResourcePath(CultureInfo culture) {
        // For base name res and culture fr-FR this gives res/LocalizedStrings-fr-FR.xml.
        return Strings.format("{0}/LocalizedStrings-{1}.xml", this.baseName, culture.getName());
    }

    private LocalizedStringTable loadFromDirectory(CultureInfo culture) {
        String path = getLocalFilePath(culture);
        if (!Assignment.exists(path)) {
            return null;
        }
        StringStream stream = new StringStream(path, 3);
        try {
            // The table reads the whole stream in its constructor, so the stream can be disposed
            // as soon as the constructor returns.
            LocalizedStringTable table = new LocalizedStringTable(stream);
            return table;
        } finally {
            if (stream != null)
                stream.dispose();
        }
    }

    private LocalizedStringTable loadFromResources(final CultureInfo culture) {
        String path = getResourcePath(culture);
        DataStream stream = resourceLoader.getResource(path);
        try {
            if (stream == null) {
                return null;
            }
            return new LocalizedStringTable(stream);
        } finally {
            if (stream != null)
                stream.dispose();
        }
    }
}
