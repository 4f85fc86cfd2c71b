package de.pelvodor.algorithm_catalog;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the de.pelvodor.algorithm_catalog package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: de.pelvodor.algorithm_catalog
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link AlgorithmCatalog }
	 * 
	 */
	public AlgorithmCatalog createAlgorithmCatalog() {
		// A JAXBContext built from this package finds its classes through this registry.
		// Constraint and KeySizeConstraint are abstract and have no create method; JAXB reaches
		// them through XmlSeeAlso. Each method returns a new object whose fields are null, 0, or
		// empty lists on first get.
		return new AlgorithmCatalog();
	}

	/**
	 * Create an instance of {@link Algorithm }
	 * 
	 */
	public Algorithm createAlgorithm() {
		return new Algorithm();
	}

	/**
	 * Create an instance of {@link UsageConstraint }
	 * 
	 */
	public UsageConstraint createUsageConstraint() {
		return new UsageConstraint();
	}

	/**
	 * Create an instance of {@link RsaKeySizeConstraint }
	 * 
	 */
	public RsaKeySizeConstraint createRsaKeySizeConstraint() {
		return new RsaKeySizeConstraint();
	}

	/**
	 * Create an instance of {@link RestrictedValidity }
	 * 
	 */
	public RestrictedValidity createRestrictedValidity() {
		return new RestrictedValidity();
	}

	/**
	 * Create an instance of {@link Constraints }
	 * 
	 */
	public Constraints createConstraints() {
		return new Constraints();
	}

	/**
	 * Create an instance of {@link EcdsaKeySizeConstraint }
	 * 
	 */
	public EcdsaKeySizeConstraint createEcdsaKeySizeConstraint() {
		return new EcdsaKeySizeConstraint();
	}

	/**
	 * Create an instance of {@link DsaKeySizeConstraint }
	 * 
	 */
	public DsaKeySizeConstraint createDsaKeySizeConstraint() {
		return new DsaKeySizeConstraint();
	}

}
