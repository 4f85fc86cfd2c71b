package com.belvovio.signature.internal.visio.model;

/**
 * Element reader base class.
 */
abstract class ReaderBase {
}
