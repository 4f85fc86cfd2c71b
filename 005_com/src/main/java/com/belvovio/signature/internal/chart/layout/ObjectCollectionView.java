/*
 * Marker interface that adds nothing to ObjectCollection.
 */
package com.belvovio.signature.internal.chart.layout;

interface ObjectCollectionView extends ObjectCollection {
}
