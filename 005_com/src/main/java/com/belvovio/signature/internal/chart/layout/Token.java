/*
 * Declares an interface with no members, usable as a type tag.
 */
package com.belvovio.signature.internal.chart.layout;

interface Token {}
