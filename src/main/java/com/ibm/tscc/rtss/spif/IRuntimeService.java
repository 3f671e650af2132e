package com.ibm.tscc.rtss.spif;

/**
 * The runtime part of a security service.
 */
public interface IRuntimeService {
}
