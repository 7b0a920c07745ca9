package com.lutris.util;

import java.util.Properties;

/**
 * Stand-in for the application server's configuration: the settings the start hands to startup.
 */
public class Config extends Properties {
    public Config(Properties settings) {
        super(settings);
    }
}
