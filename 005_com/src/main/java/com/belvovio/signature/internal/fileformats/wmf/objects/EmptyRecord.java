package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 * Empty record as placeholder for emf to wmf conversion
 */
public class EmptyRecord extends WmfRecord {

}
