/*
 * Contract for a store that saves one string and reads it back.
 */
package org.fenravo.ri.repository;

public interface TestSetterAutowiredRepository {
    String getString();
    void saveString(String s);
}
