/*
 * Stand-in for the maker's configuration component: only the members this library calls. A
 * namespace is read from the classpath properties file named after it, <namespace>.properties.
 */
package com.galvonor.util.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Gives the values of the configuration namespaces.
 */
public class ConfigManager {

    /** The only instance. */
    private static final ConfigManager INSTANCE = new ConfigManager();

    /** The namespaces already read, by name. */
    private final Map namespaces = new HashMap();

    /**
     * Creates the manager.
     */
    private ConfigManager() {
    }

    /**
     * Returns the only instance.
     *
     * @return the configuration manager
     */
    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns a value of a namespace.
     *
     * @param namespace the namespace
     * @param name the name of the value
     * @return the value, or null if the namespace has no such name
     * @throws UnknownNamespaceException if the namespace has no properties file
     */
    public synchronized String getString(String namespace, String name)
        throws UnknownNamespaceException {
        Properties properties = (Properties) namespaces.get(namespace);
        if (properties == null) {
            InputStream in = ConfigManager.class.getClassLoader()
                .getResourceAsStream(namespace + ".properties");
            if (in == null) {
                throw new UnknownNamespaceException("Unknown namespace: " + namespace);
            }
            properties = new Properties();
            try {
                try {
                    properties.load(in);
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                throw new UnknownNamespaceException("Namespace " + namespace + " can't be read: " + e);
            }
            namespaces.put(namespace, properties);
        }
        return properties.getProperty(name);
    }
}
