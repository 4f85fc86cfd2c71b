/*
 * Declares one method that returns a Result parameterized with Document2, linking the sources
 * package to the model and result types.
 */
package com.belvovio.signature.internal.shaded.lib.cad.internal.sources;

import com.belvovio.signature.internal.shaded.lib.cad.internal.model.Document2;
import com.belvovio.signature.internal.shaded.lib.cad.internal.result.Result;

public interface ResultSource
{
    Result<Document2> fetchResults();
}
