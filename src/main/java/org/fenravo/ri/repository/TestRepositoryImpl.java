/*
 * Keeps one string per thread in a static ThreadLocal; each save prefixes the runtime class name,
 * and unsaved reads return null.
 */
package org.fenravo.ri.repository;

import org.springframework.stereotype.Repository;

@Repository
public class TestRepositoryImpl implements TestRepository {
    private static final ThreadLocal<String> VALUE = new ThreadLocal<>();

    @Override
    public String getString() {
        return VALUE.get();
    }

    @Override
    public void saveString(String s) {
        VALUE.set(getClass().getName() + ": " + s);
    }
}
