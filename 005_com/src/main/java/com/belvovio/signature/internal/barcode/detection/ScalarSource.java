package com.belvovio.signature.internal.barcode.detection;

/** 
 A channel source.
 
 */
interface ScalarSource extends ChannelSource {
}
