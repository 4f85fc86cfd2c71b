package com.belvovio.signature.options.verification;

import com.belvovio.signature.options.VerifyOptions;

/**
 * Abstract base for the Options that the Signature instance uses to verify documents.
 */
public abstract class VerifyOptionsBase extends VerifyOptions {

}
