/*
 * Holds the module version as a string and as an int parsed from that string when the class loads.
 */
package com.evrovan.bizdev.polestar.cache;

public final class Version {
    public static final String VERSION = "3500";

    public static final int VERSION_INT = Integer.parseInt(VERSION);

}
