/*
 * Single-method contract that returns an array of additional key objects.
 */
package com.evrovan.bizdev.polestar.cache;

public interface ExtraKeyProvider {

    Object[] getExtraKey();
}
