package de.pelvodor.licence.validation;

import de.pelvodor.licence.model.Component;
import de.pelvodor.licence.model.Licence;
import de.pelvodor.licence.model.Option;
import de.pelvodor.licence.model.Product;
import de.pelvodor.licence.validation.exceptions.LicenceComponentNotFoundException;

import java.util.Collection;

/**
 * 
 * Utility to extract product or component information from a given licence.
 * 
 * 
 *
 */
public class LicenceParser {

	/**
	 * 
	 * 
	 * @param licence
	 * @param type
	 * @return
	 * @throws LicenceComponentNotFoundException
	 */
	@SuppressWarnings("unchecked")
	public <T extends Product> T extractProduct(Licence licence, Class<T> type) throws LicenceComponentNotFoundException {
		// If several products of this type are listed, the last one wins (see findLicencePart); no
		// match gives null and the exception below.
		T product = (T) findLicencePart(licence.getProductList(), type);
		if (product == null) {
			throw new LicenceComponentNotFoundException(String.format("No license found for product %s.", type.getName()));
		}
		return product;
	}

	/**
	 * 
	 * 
	 * @param product
	 * @param type
	 * @return
	 * @throws LicenceComponentNotFoundException
	 */
	@SuppressWarnings("unchecked")
	public <C extends Component, P extends Product> C extractComponentLicence(P product, Class<C> type) throws LicenceComponentNotFoundException {
		// Same rule for components: the last match wins, and no match raises
		// LicenceComponentNotFoundException instead of returning null.
		C component = (C) findLicencePart(product.getComponentList(), type);
		if (component == null) {
			throw new LicenceComponentNotFoundException(String.format("No licence found for component %s.", type.getName()));
		}
		return component;
	}

	/**
	 * @param licence
	 * @param productType
	 * @param componentType
	 * @return
	 * @throws LicenceComponentNotFoundException
	 */
	public <C extends Component, P extends Product> C extractComponentLicence(Licence licence, Class<P> productType, Class<C> componentType)
	    throws LicenceComponentNotFoundException {
		// A missing product fails here first, so the message names the product rather than the
		// component.
		P product = extractProduct(licence, productType);
		return extractComponentLicence(product, componentType);
	}

	/**
	 * @param component
	 * @param optionType
	 * @return
	 * @throws LicenceComponentNotFoundException
	 */
	@SuppressWarnings("unchecked")
	public <O extends Option, C extends Component> O extractComponentOption(C component, Class<O> optionType, String optionName)
	    throws LicenceComponentNotFoundException {
		// Unlike the product and component lookups, this returns the first option that matches
		// both type and name; an option whose name is null throws NullPointerException.
		for (Option option : component.getOptionList()) {
			if (optionType.isInstance(option) && option.getName().equals(optionName)) {
				return (O) optionType.cast(option);
			}
		}
		throw new LicenceComponentNotFoundException(String.format("No licence option with name %s and type %s found.", optionName, optionType.getName()));
	}

	/**
	 * @param licence
	 * @param productType
	 * @param componentType
	 * @param optionType
	 * @return
	 * @throws LicenceComponentNotFoundException
	 */
	public <O extends Option, C extends Component, P extends Product> O extractComponentOption(Licence licence, Class<P> productType, Class<C> componentType,
	    Class<O> optionType, String optionName) throws LicenceComponentNotFoundException {
		P product = extractProduct(licence, productType);
		C component = extractComponentLicence(product, componentType);
		return extractComponentOption(component, optionType, optionName);
	}

	/**
	 * Returns the last element of the list that is an instance of the given type.
	 * 
	 * @param partList
	 * @param type
	 * @return
	 */
	private <T, T2> T findLicencePart(Collection<T2> partList, Class<T> type) {
		// The loop keeps scanning after a match so the result is the last instance of the type;
		// subclasses match too, and an empty list yields null.
		T licencePart = null;
		for (T2 part : partList) {
			if (type.isInstance(part)) {
				licencePart = type.cast(part);
			}
		}
		return licencePart;
	}

}
