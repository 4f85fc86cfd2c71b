/*
 * Inspects how the JVM loaded a given main class: where its code came from, which libraries its
 * manifest's Class-Path declares, and which URLs the system class loader searches. Declared
 * dependencies are resolved against the directory holding the code source, so both sides can be
 * compared as URI sets. When the system loader is not a URLClassLoader, its class path is read by
 * reflection from a private field named ucp in the loader's superclass.
 */
package de.pelvodor.pronext.secureframework.operations.security;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

public class ClassLoadingInformation {
    private static final String MANIFEST_LOCATION = "/META-INF/MANIFEST.MF";

    private final Class<?> mainClass;

    public ClassLoadingInformation(Class<?> mainClass) {
        this.mainClass = mainClass;
    }

    /**
     * True only when the system loader lists exactly one class path entry; an empty or multi-entry
     * class path gives false.
     */
    public boolean wasLoadedAsJar() {
        return findClasspathLibraries().size() == 1;
    }

    /**
     * The absolute resource path yields the first /META-INF/MANIFEST.MF visible through the main
     * class's loader. Space-separated Class-Path entries become files beside the code source, so
     * entry lib/a.jar with code source /app/main.jar gives /app/lib/a.jar. With no Class-Path
     * attribute the result is empty.
     */
    public Set<URI> findDefinedDependencies() {
        File codeSource = findCodeSource();

        Manifest manifest;
        try (InputStream manifestData = mainClass.getResourceAsStream(MANIFEST_LOCATION)) {
            manifest = new Manifest(manifestData);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        Attributes attributes = manifest.getMainAttributes();

        String classPath = (String) attributes.get(Attributes.Name.CLASS_PATH);

        Set<URI> dependencies = new HashSet<>();

        if (classPath != null) {
            for (String library : classPath.split(" ")) {
                File lib = new File(codeSource.getParentFile(), library);
                dependencies.add(lib.toURI());
            }
        }

        return dependencies;
    }

    /**
     * Going through toURI lets File decode URL escapes such as %20 in the location of the JAR or
     * classes directory.
     */
    public File findCodeSource() {
        try {
            return new File(mainClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }

    public Set<URI> findClasspathLibraries() {
        ClassLoader systemClassLoader = ClassLoader.getSystemClassLoader();

        URL[] loadedLibraryUrls;
        if (systemClassLoader instanceof URLClassLoader) {
            loadedLibraryUrls = ((URLClassLoader) systemClassLoader).getURLs();
        } else {
            // Java 9+
            loadedLibraryUrls = findJava9plusClasspath(systemClassLoader);
        }
        return toSet(loadedLibraryUrls);
    }

    /**
     * Reads the superclass's private ucp field and calls getURLs on the object it holds; any
     * reflective lookup or invocation failure is rethrown as IllegalStateException.
     */
    private URL[] findJava9plusClasspath(ClassLoader systemClassLoader) {
        try {
            Class<?> superclass = systemClassLoader.getClass().getSuperclass();
            Field ucpField = superclass.getDeclaredField("ucp");
            ucpField.setAccessible(true);
            Object ucp = ucpField.get(systemClassLoader);
            Method getUrls = ucp.getClass().getMethod("getURLs");

            return (URL[]) getUrls.invoke(ucp);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Builds a fresh set each call, so callers may change it, and uses URIs so entries compare
     * with the manifest-derived set; one URL that is not a valid URI aborts the whole conversion.
     */
    private Set<URI> toSet(URL[] array) {
        try {
            HashSet<URI> set = new HashSet<>();
            for (URL url : array) {
                set.add(url.toURI());
            }
            return set;
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }
}
