/*
 * Groups fifteen package-visible DataRange fields, tallyRunA to tallyRunO, each set to a new
 * DataRange on construction; the class has no methods, so callers reach the fields directly.
 */
package com.belvovio.signature.internal.fields;

// 
//  A group of data ranges.
// 
final class RevisionTallyPrimary
{
    DataRange tallyRunA = new DataRange();
    DataRange tallyRunB = new DataRange();
    DataRange tallyRunC = new DataRange();
    DataRange tallyRunD = new DataRange();
    DataRange tallyRunE = new DataRange();
    DataRange tallyRunF = new DataRange();
    DataRange tallyRunG = new DataRange();
    DataRange tallyRunH = new DataRange();
    DataRange tallyRunI = new DataRange();
    DataRange tallyRunJ = new DataRange();
    DataRange tallyRunK = new DataRange();
    DataRange tallyRunL = new DataRange();
    DataRange tallyRunM = new DataRange();
    DataRange tallyRunN = new DataRange();
    DataRange tallyRunO = new DataRange();
}
