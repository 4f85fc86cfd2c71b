/*
 * Declares the single signing call: it takes the document and output path as strings, plus
 * signature config, an options collection, and load and save options, and returns a string.
 */
package com.belvovio.signature.domain.interfaces;

import com.belvovio.signature.config.SignatureConfig;
import com.belvovio.signature.options.SignatureOptionsCollection;
import com.belvovio.signature.options.loadoptions.LoadOptions;
import com.belvovio.signature.options.saveoptions.SaveOptions;

public interface DocumentSigner {
    String signDocument(String document,
                        String outputPath,
                        SignatureConfig config,
                        SignatureOptionsCollection options,
                        LoadOptions loadOptions,
                        SaveOptions saveOptions
    );
}
