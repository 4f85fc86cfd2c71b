/*
 * Maps an array kind number to its RDF container element name: 0 gives rdf:Bag, 1 gives rdf:Seq, 2
 * gives rdf:Alt, and any other value throws InvalidXmpException.
 */
package com.belvovio.signature.internal.xmp;

import com.belvovio.signature.internal.c.a.i.coreexceptions.InvalidXmpException;

public class RdfCodes {

    public static String getRdfCode(int arrayType) {
        switch (arrayType) {
            case 0:
                return "rdf:Bag";
            case 1:
                return "rdf:Seq";
            case 2:
                return "rdf:Alt";
        }
        throw new InvalidXmpException("Invalid enums argument exception");
    }
}
