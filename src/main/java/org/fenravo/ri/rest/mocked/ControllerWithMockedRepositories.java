/*
 * Serves GET /mocked-repos/{name}: the path segment is loaded as a class, passed to the service,
 * and the result is returned as JSON under "value". An unknown name raises ClassNotFoundException;
 * a class the service does not match raises IllegalArgumentException.
 */
package org.fenravo.ri.rest.mocked;

import java.util.HashMap;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.fenravo.ri.service.TestService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Path("/mocked-repos")
public class ControllerWithMockedRepositories {
    @Autowired
    private TestService service;


    @GET
    @Path("/{mockedRepoClassName}")
    @Produces(MediaType.APPLICATION_JSON)
    public Map getDefault(@PathParam("mockedRepoClassName") String mockedRepoClassName)
            throws ClassNotFoundException {
        // Passing false to Class.forName skips static initializers; the anonymous HashMap subclass
        // fills itself from an instance initializer.
        return new HashMap() {
            { put("value", service.getString(Class.forName(mockedRepoClassName, false,
                    ControllerWithMockedRepositories.class.getClassLoader()))); }
        };
    }
}
