/*
 * Loads licence objects through the configuration provider and extracts the secure framework
 * operation or management component. Both extract methods follow the same path. First the
 * licence's validity period is checked against today, then the first product that is a
 * ProNEXTSecurityManager is taken, and finally its component list is scanned for the first
 * component of the requested type. Missing pieces and licences that are expired or not yet started
 * are reported as distinct checked exceptions.
 */
package de.pelvodor.pronext.secureframework.common.licence;

import de.pelvodor.licence.model.Component;
import de.pelvodor.licence.model.Licence;
import de.pelvodor.licence.model.Product;
import de.pelvodor.licence.model.Validity;
import de.pelvodor.licence.model.securitymanager.ProNEXTSecurityManager;
import de.pelvodor.licence.model.securitymanager.secureframework.management.ProNEXTSecureFrameworkManagement;
import de.pelvodor.licence.model.securitymanager.secureframework.operation.ProNEXTSecureFrameworkOperation;
import de.pelvodor.pronext.secureframework.common.configuration.ConfigurationProvider;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Component to load and parse a licence objects.
 */
public class LicenceParser
{
    private final ConfigurationProvider configurationProvider;

    /**
     * Creates an instance of the licence parser.
     * 
     * @param configurationProvider confiugration provider dependency for loading the licence object.
     */
    public LicenceParser(ConfigurationProvider configurationProvider)
    {
        this.configurationProvider = configurationProvider;
    }

    /**
     * Loads a Licence from a File.
     * 
     * @param licenceFile licence file object.
     * @return un-interpreted licence object.
     */
    public Licence loadLicence(File licenceFile)
    {
        // No checks happen here. The returned object is validated only when it is passed to one of
        // the extract methods.
        return configurationProvider.loadFile(licenceFile, Licence.class);
    }

    /**
     * Extracts the component for the secure framework operation licence, and checks the validity of licence.
     * 
     * @param licence licence to interpret and validate.
     * @return proNEXT secure framework operation object.
     * @throws LicenceComponentNotFoundException generaly an invalid licence with no suitable component or product.
     * @throws InvalidLicenceException exception to indicate that the licence has no validity period or is outside of it.
     */
    public ProNEXTSecureFrameworkOperation extractSecureFrameworkOperationsLicence(Licence licence)
            throws LicenceComponentNotFoundException, InvalidLicenceException
    {
        ProNEXTSecurityManager securityManagerLicence = findProNEXTSecurityManagerLicence(licence);
        // Only the components of the first security manager product are searched. If that product
        // lacks the requested component, the method throws, even when a later product in the list
        // would contain one.
        for (Component component : securityManagerLicence.getComponentList())
        {
            if (component instanceof ProNEXTSecureFrameworkOperation)
            {
                return (ProNEXTSecureFrameworkOperation) component;
            }
        }
        throw new LicenceComponentNotFoundException("No licence component found for proNEXTSecureFrameworkOperation");
    }

    /**
     * Extracts the component for the secure framework management licence, and checks the validity of licence.
     * 
     * @param licence licence to interpret and validate.
     * @return proNEXT secure framework management object.
     * @throws LicenceComponentNotFoundException generaly an invalid licence with no suitable component or product.
     * @throws InvalidLicenceException exception to indicate that the licence has no validity period or is outside of it.
     */
    public ProNEXTSecureFrameworkManagement extractSecureFrameworkManagementLicence(Licence licence)
            throws LicenceComponentNotFoundException, InvalidLicenceException
    {
        ProNEXTSecurityManager securityManagerLicence = findProNEXTSecurityManagerLicence(licence);
        for (Component component : securityManagerLicence.getComponentList())
        {
            if (component instanceof ProNEXTSecureFrameworkManagement)
            {
                return (ProNEXTSecureFrameworkManagement) component;
            }
        }
        throw new LicenceComponentNotFoundException("No licence component found for proNEXTSecureFrameworkManagement");
    }

    private ProNEXTSecurityManager findProNEXTSecurityManagerLicence(Licence licence)
            throws LicenceComponentNotFoundException, InvalidLicenceException
    {
        // Validity is checked before any product lookup, so an expired licence reports
        // InvalidLicenceException even when it also lacks the product.
        checkLicenceValidity(licence.getValidity());
        return findLicence(licence);
    }

    private void checkLicenceValidity(Validity validity) throws InvalidLicenceException
    {
        if (validity == null)
        {
            throw new InvalidLicenceException("No time validity information available in licence file.");
        }

        Date start = validity.getStart();
        Date end = validity.getEnd();
        // Today is taken in the JVM's default time zone. The comparison below uses only year and
        // day of year, so the start and end days themselves both count as valid, whatever time is
        // stored in the dates.
        Calendar now = new GregorianCalendar();
        int year = now.get(Calendar.YEAR);
        int dayOfYear = now.get(Calendar.DAY_OF_YEAR);

        // A null start or end leaves that side of the period open. For example, a start at day 300
        // of the previous year passes on day 10 because its year is lower, while a start at day 11
        // of the current year fails as not yet valid.
        if (start != null)
        {
            Calendar startC = new GregorianCalendar();
            startC.setTime(start);
            boolean outOfRangeBefore = startC.get(Calendar.YEAR) > year
                    || startC.get(Calendar.YEAR) == year && startC.get(Calendar.DAY_OF_YEAR) > dayOfYear;
            if (outOfRangeBefore)
            {
                throw new InvalidLicenceException("The licence is not valid yet");
            }
        }

        if (end != null)
        {
            Calendar endC = new GregorianCalendar();
            endC.setTime(end);
            // Mirrors the start check: an end at day 10 of the current year still passes on day 10
            // and fails from day 11 on.
            boolean outOfRangeAfter = endC.get(Calendar.YEAR) < year
                    || endC.get(Calendar.YEAR) == year && endC.get(Calendar.DAY_OF_YEAR) < dayOfYear;
            if (outOfRangeAfter)
            {
                throw new InvalidLicenceException("The licence is not valid any more");
            }
        }
    }

    private ProNEXTSecurityManager findLicence(Licence licence) throws LicenceComponentNotFoundException
    {
        // Products are examined in list order and the first ProNEXTSecurityManager wins. An empty
        // list ends in LicenceComponentNotFoundException.
        List<Product> products = licence.getProductList();
        for (Product product : products)
        {
            if (product instanceof ProNEXTSecurityManager)
            {
                return (ProNEXTSecurityManager) product;
            }
        }
        throw new LicenceComponentNotFoundException("No proNEXT SecurityManager licence found");
    }
}
