/*
 * Passes 6010, the RT_PresentationAdvisorFlags9Atom value, to BinaryRecord and adds nothing else.
 */
package com.belvovio.signature.internal.binary.records;

public class PresentationAdvisorFlags9Atom extends BinaryRecord
{
    PresentationAdvisorFlags9Atom()
    {
        super(6010);
    }
}
