/*
 * Dispatches each call to one of three repositories by comparing the given Class with their
 * interfaces. Each repository arrives by a different injection style: field, setter, or the
 * autowired constructor. A class matching none of them raises IllegalArgumentException, so
 * implementation classes such as TestRepositoryImpl are rejected too.
 */
package org.fenravo.ri.service;

import org.fenravo.ri.repository.TestConstructorAutowiredRepository;
import org.fenravo.ri.repository.TestRepository;
import org.fenravo.ri.repository.TestSetterAutowiredRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TestServiceImpl implements TestService {
    @Autowired
    private TestRepository repository;

    private TestSetterAutowiredRepository setterAutowiredRepository;

    private TestConstructorAutowiredRepository constructorAutowiredRepository;

    public TestServiceImpl() {
    }

    @Autowired
    public TestServiceImpl(TestConstructorAutowiredRepository constructorAutowiredRepository) {
        this.constructorAutowiredRepository = constructorAutowiredRepository;
    }

    @Override
    public String getString(Class<?> repositoryToCall) {
        // Identity comparison: only the exact interface Class object matches, and any other class,
        // including an implementation, falls through to the exception.
        if (repositoryToCall == TestRepository.class) {
            return repository.getString();
        } else if (repositoryToCall == TestSetterAutowiredRepository.class) {
            return setterAutowiredRepository.getString();
        } else if (repositoryToCall == TestConstructorAutowiredRepository.class) {
            return constructorAutowiredRepository.getString();
        }
        throw new IllegalArgumentException("Unrecognised repository class: " + repositoryToCall);
    }

    @Override
    public void saveString(String s, Class<?> repositoryToCall) {
        if (repositoryToCall == TestRepository.class) {
            repository.saveString(s);
        } else if (repositoryToCall == TestSetterAutowiredRepository.class) {
            setterAutowiredRepository.saveString(s);
        } else if (repositoryToCall == TestConstructorAutowiredRepository.class) {
            constructorAutowiredRepository.saveString(s);
        } else {
            throw new IllegalArgumentException("Unrecognised repository class: " + repositoryToCall);
        }
    }

    public void setRepository(TestRepository repository) {
        this.repository = repository;
    }

    /**
     * Spring calls this after construction to fill the second repository.
     */
    @Autowired
    public void setSetterAutowiredRepository(TestSetterAutowiredRepository setterAutowiredRepository) {
        this.setterAutowiredRepository = setterAutowiredRepository;
    }
}
