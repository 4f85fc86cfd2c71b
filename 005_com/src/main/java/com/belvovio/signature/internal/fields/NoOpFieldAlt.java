package com.belvovio.signature.internal.fields;

/**
 * Field type with no behaviour of its own beyond Field2.
 */
public class NoOpFieldAlt extends Field2 {
}
