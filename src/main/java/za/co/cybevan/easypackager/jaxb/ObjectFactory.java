package za.co.cybevan.easypackager.jaxb;

import jakarta.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the za.co.cybevan.easypackager.jaxb package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding of schema type definitions,
 * element declarations and model groups.  Factory methods for each of these are
 * provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema
     * derived classes for package: za.co.cybevan.easypackager.jaxb
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Content }
     *
     *@return Content
     */
    public Content createContent() {
        // JAXB finds this class through XmlRegistry when a context is built from the package name.
        // Each factory method returns a fresh object with every field null and every list not yet
        // created.
        return new Content();
    }

    /**
     * Create an instance of {@link Content.Metadata.ApplicationMetadata.Data }
     *
     *@return Content.Metadata.ApplicationMetadata.Data
     */
    public Content.Metadata.ApplicationMetadata.Data createContentMetadataApplicationMetadataData() {
        // Nested types are created through their enclosing class names. The order of these methods
        // has no effect on binding.
        return new Content.Metadata.ApplicationMetadata.Data();
    }

    /**
     * Create an instance of {@link Content.Metadata }
     *
     *@return Content.Metadata
     */
    public Content.Metadata createContentMetadata() {
        return new Content.Metadata();
    }

    /**
     * Create an instance of {@link Content.EntityIdentifier }
     *
     *@return Content.EntityIdentifier
     */
    public Content.EntityIdentifier createContentEntityIdentifier() {
        return new Content.EntityIdentifier();
    }

    /**
     * Create an instance of {@link Content.Metadata.ApplicationMetadata }
     *
     *@return Content.Metadata.ApplicationMetadata
     */
    public Content.Metadata.ApplicationMetadata createContentMetadataApplicationMetadata() {
        return new Content.Metadata.ApplicationMetadata();
    }

    /**
     * Create an instance of {@link Content.DocumentIdentifier }
     *
     *@return Content.DocumentIdentifier
     */
    public Content.DocumentIdentifier createContentDocumentIdentifier() {
        return new Content.DocumentIdentifier();
    }
}
