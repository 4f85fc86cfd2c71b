package de.drariren.signer.toolbox;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.security.GeneralSecurityException;

/**
 * A signer of documents.
 */
public interface Sign
{

	/**
	 * Signs the data read from the stream with a qualified signature.
	 *
	 * @return the detached CAdES signature (CMS SignedData, DER)
	 */
	InputStream signQualifiedCAdES(InputStream data) throws IOException, GeneralSecurityException, URISyntaxException;

	/**
	 * Ends the signer and releases what it holds.
	 */
	void quit();

	/**
	 * Ends the signing transaction that is under way.
	 */
	void reset();
}
