/*
 * Loads a licence file and copies the parts the operations side needs into an OperationsLicence.
 * loadLicence resolves the file through FileFactory and parses it with LicenceParser. It then
 * fills in licensee, key and validity end, and extracts the secure-framework operations component.
 * It scans that component's options for mode, client id and management certificate. Licence
 * exceptions are rethrown as unchecked IllegalStateException, so callers get no checked exception.
 */
package de.pelvodor.pronext.secureframework.operations.common;

import de.pelvodor.licence.model.Licence;
import de.pelvodor.licence.model.Licensee;
import de.pelvodor.licence.model.Option;
import de.pelvodor.licence.model.options.BinaryOption;
import de.pelvodor.licence.model.options.StringOption;
import de.pelvodor.licence.model.securitymanager.secureframework.operation.ProNEXTSecureFrameworkOperation;
import de.pelvodor.licence.model.securitymanager.secureframework.operation.options.ModeOption;
import de.pelvodor.pronext.secureframework.common.FileFactory;
import de.pelvodor.pronext.secureframework.common.licence.InvalidLicenceException;
import de.pelvodor.pronext.secureframework.common.licence.LicenceComponentNotFoundException;
import de.pelvodor.pronext.secureframework.common.licence.LicenceParser;
import de.pelvodor.pronext.secureframework.operations.common.configuration.OperationsLicence;

import java.io.File;
import java.util.List;
import java.util.Objects;

public class LicenceProvider {

    private final FileFactory fileFactory;

    private final LicenceParser licenceParser;

    public LicenceProvider(FileFactory fileFactory, LicenceParser licenceParser) {
        this.fileFactory = fileFactory;
        this.licenceParser = licenceParser;
    }

    public OperationsLicence loadLicence(String location, File directory) {
        try {
            // The file is built from the given directory together with the location string.
            File licenceFile = fileFactory.create(directory, location);
            Licence licence = licenceParser.loadLicence(licenceFile);

            OperationsLicence operationsLicence = new OperationsLicence();
            operationsLicence.setLicensee(licenseeAsString(licence.getLicensee()));
            operationsLicence.setLicenceKey(licence.getLicenceKey());
            operationsLicence.setValidUntil(licence.getValidity().getEnd());

            // This extraction and the load above are the calls whose licence exceptions the catch
            // below converts.
            ProNEXTSecureFrameworkOperation frameworkOperationsLicence = licenceParser
                .extractSecureFrameworkOperationsLicence(licence);

            addLicenceLinformation(frameworkOperationsLicence, operationsLicence);
            return operationsLicence;
        } catch (LicenceComponentNotFoundException | InvalidLicenceException e) {
            // Keeps the original message and cause so the reason a licence failed stays visible in
            // the stack trace.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /**
     * Only options whose type and name both match are copied, and any other option is ignored.
     * Each match overwrites the field, so if a name occurs twice the later option wins. Fields
     * with no matching option keep whatever OperationsLicence sets by default.
     */
    private void addLicenceLinformation(ProNEXTSecureFrameworkOperation frameworkOperationsLicence, OperationsLicence operationLicence) {
        List<Option> options = frameworkOperationsLicence.getOptionList();
        for (Option option : options) {
            // The type pattern and the name must both match: a ModeOption named "mode" sets the
            // mode, but a StringOption named "mode" is skipped. Objects.equals keeps a null name
            // from throwing.
            if (option instanceof ModeOption modeOption) {
                if (Objects.equals(modeOption.getName(), "mode")) {
                    operationLicence.setMode(modeOption.getMode());
                }
			} else if (option instanceof StringOption stringOption) {
                if (Objects.equals(stringOption.getName(), "clientId")) {
                    operationLicence.setClientId(stringOption.getStringValue());
                }
			} else if (option instanceof BinaryOption binaryOption) {
				// The binary "identifier" option is stored as the management certificate.
				if (Objects.equals(binaryOption.getName(), "identifier")) {
					operationLicence.setManagementCertificate(binaryOption.getBinaryValue());
				}
			}
        }
    }

    /**
     * Example: name "X" and customer id "42" render as "X (42)". A missing licensee becomes the
     * literal text "null" instead of failing.
     */
    private String licenseeAsString(Licensee licensee) {
        if (licensee == null) {
            return "null";
        }
        return String.format("%s (%s)", licensee.getName(), licensee.getCustomerId());
    }

}
