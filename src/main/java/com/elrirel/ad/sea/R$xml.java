/*
 * Holds the single integer ID for the XML resource network_security_config.
 */
package com.elrirel.ad.sea;

public final class R$xml {
    public static final int network_security_config = 2131820544;
}
