package com.belvovio.signature.dispatch;

import com.belvovio.signature.options.SignOptions;

/// <summary>
/// Interface for functions of signature applying.
/// </summary>
public interface Signer {
    /// <summary>
    /// Signing job.
    /// </summary>
    /// <param name="handler">Handler for applying signature.</param>
    /// <param name="options">Options for signing.</param>
    void sign(SignHandler handler, SignOptions options) throws Exception;

}
