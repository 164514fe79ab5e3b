/*
 * Holds one fixed action path string, saurl, under the index package.
 */
package com.evrovan.bizdev.dubhe.index.constants;

public class IndexConstants
{

    public static final String saurl = "/index/tosaurl.action";
}
