package org.enhydra.xml.xmlc.dom;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the XMLC runtime's factory cache: one shared factory per factory class.
 */
public class XMLCDomFactoryCache {
    private static final Map<Class, XMLCDomFactory> factories = new HashMap<>();

    public static synchronized XMLCDomFactory getFactory(Class factoryClass) {
        XMLCDomFactory factory = factories.get(factoryClass);
        if (factory == null) {
            try {
                factory = (XMLCDomFactory)factoryClass.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot create DOM factory " + factoryClass.getName(), e);
            }
            factories.put(factoryClass, factory);
        }
        return factory;
    }
}
