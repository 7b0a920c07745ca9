package org.enhydra.xml.xmlc;

/**
 * Stand-in for the XMLC runtime's page factory: a new instance of the generated class of a page
 * interface, named as the interface with "Impl".
 */
public class XMLCFactory {
    public XMLObject create(Class pageInterface) {
        try {
            return (XMLObject)Class.forName(pageInterface.getName() + "Impl").getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No generated class for " + pageInterface.getName(), e);
        }
    }
}
