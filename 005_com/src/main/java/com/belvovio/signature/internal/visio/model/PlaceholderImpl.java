/*
 * Empty subclass of PlaceholderBase that adds no fields or methods.
 */
package com.belvovio.signature.internal.visio.model;

class PlaceholderImpl extends PlaceholderBase{}
