/*
 * Routes string reads and saves to a repository picked by its interface class.
 */
package org.fenravo.ri.service;

public interface TestService {
    String getString(Class<?> repositoryToCall);
    void saveString(String s, Class<?> repositoryToCall);
}
