/*
 * Empty class with no fields or methods, extended by PlaceholderImpl.
 */
package com.belvovio.signature.internal.visio.model;

class PlaceholderBase{}
