package de.pelvodor.pronext.secureframework.operations.trustedchecker.tiff;

import org.apache.sanselan.formats.tiff.constants.TiffTagConstants;

/**
 * The TIFF tags the trusted checker accepts: those of the TIFF specification (ALL_TIFF_TAGS).
 */
public interface ExtendedTiffTagConstants extends TiffTagConstants {
}
