package com.belvovio.signature.dispatch;

/// <summary>
/// Interface for functions of signature applying.
/// </summary>
public interface Compositor {
    /// <summary>
    /// Applying signature.
    /// </summary>
    /// <param name="handler">Handler for applying signature.</param>
    void apply(SignHandler handler) throws Exception;

}
