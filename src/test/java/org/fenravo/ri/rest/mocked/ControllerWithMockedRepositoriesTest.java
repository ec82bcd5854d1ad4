/*
 * Exercises a REST resource under the mocked-repos path through Jersey's in-memory container,
 * backed by a Spring context built from applicationContext.xml. The tests save strings through the
 * context's TestService, then read them back either over HTTP via value or directly from the
 * service. Because configure keeps the context in a field and hands that same instance to the
 * resource config, the values a test saves are the ones the resource reports.
 */
package org.fenravo.ri.rest.mocked;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.Application;

import org.fenravo.ri.repository.TestConstructorAutowiredRepository;
import org.fenravo.ri.repository.TestConstructorAutowiredRepositoryImpl;
import org.fenravo.ri.repository.TestRepository;
import org.fenravo.ri.repository.TestRepositoryImpl;
import org.fenravo.ri.repository.TestSetterAutowiredRepository;
import org.fenravo.ri.repository.TestSetterAutowiredRepositoryImpl;
import org.fenravo.ri.service.TestService;
import org.glassfish.jersey.server.ResourceConfig;
import org.glassfish.jersey.test.JerseyTest;
import org.glassfish.jersey.test.inmemory.InMemoryTestContainerFactory;
import org.glassfish.jersey.test.spi.TestContainerFactory;
import org.junit.jupiter.api.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

class ControllerWithMockedRepositoriesTest extends JerseyTest {
    private ClassPathXmlApplicationContext context;

    @Override
    protected Application configure() {
        // The context is passed under the contextConfig property so that resources in the scanned
        // package can reach the same beans the tests use.
        context = new ClassPathXmlApplicationContext("applicationContext.xml");
        return new ResourceConfig().packages("org.fenravo.ri.rest").property("contextConfig", context);
    }

    @Override
    protected TestContainerFactory getTestContainerFactory() {
        return new InMemoryTestContainerFactory();
    }

    /**
     * Issues a GET for the given fully qualified name and returns the value entry of the response
     * map; the tests expect server-side failures to surface here as ProcessingException.
     */
    private Object value(String repositoryName) {
        return target("mocked-repos/" + repositoryName).request().get(Map.class).get("value");
    }

    @Test
    void answersTheValueSavedInEachRepository() {
        TestService service = context.getBean(TestService.class);
        service.saveString("field", TestRepository.class);
        service.saveString("setter", TestSetterAutowiredRepository.class);
        service.saveString("constructor", TestConstructorAutowiredRepository.class);

        // Each response pairs the implementing class name with the saved string, for example
        // TestRepositoryImpl's name followed by ": field".
        assertEquals(TestRepositoryImpl.class.getName() + ": field", value(TestRepository.class.getName()));
        assertEquals(TestSetterAutowiredRepositoryImpl.class.getName() + ": setter",
                value(TestSetterAutowiredRepository.class.getName()));
        assertEquals(TestConstructorAutowiredRepositoryImpl.class.getName() + ": constructor",
                value(TestConstructorAutowiredRepository.class.getName()));
    }

    @Test
    void failsForNamesThatAreNotRepositoryInterfaces() {
        // An unknown name fails class loading, while an implementation class loads but is rejected
        // because it is not a repository interface.
        assertInstanceOf(ClassNotFoundException.class,
                assertThrows(ProcessingException.class, () -> value("no.such.Name")).getCause());
        assertInstanceOf(IllegalArgumentException.class, assertThrows(ProcessingException.class,
                () -> value(TestRepositoryImpl.class.getName())).getCause());
    }

    @Test
    void keepsEachValueToItsThread() {
        TestService service = context.getBean(TestService.class);
        for (Class<?> repository : List.of(TestRepository.class, TestSetterAutowiredRepository.class,
                TestConstructorAutowiredRepository.class)) {
            service.saveString("here", repository);
            // The value saved on the test thread is not visible to a pool thread, so getString
            // there yields null.
            assertNull(CompletableFuture.supplyAsync(() -> service.getString(repository)).join());
        }
    }

    @Test
    void rejectsSavingToOtherClasses() {
        // saveString accepts only repository interfaces, so passing a concrete class is refused.
        assertThrows(IllegalArgumentException.class,
                () -> context.getBean(TestService.class).saveString("x", TestRepositoryImpl.class));
    }
}
