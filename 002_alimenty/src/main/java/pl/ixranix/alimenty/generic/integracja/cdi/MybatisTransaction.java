/*
 * Wraps the MyBatis CDI session manager for the injected SqlSessionFactory, so callers can open a
 * managed session and then end it with commit or rollback.
 */
package pl.ixranix.alimenty.generic.integracja.cdi;

import java.io.Serializable;

import javax.inject.Inject;

import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionManager;
import org.mybatis.cdi.SqlSessionManagerRegistry;

public class MybatisTransaction implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private SqlSessionManagerRegistry registry;

    @Inject
    private SqlSessionFactory sqlSessionFactory;

    public void start() {
        // Opens a managed session with autocommit off. Call it before commit or rollback.
        getManager().startManagedSession(false);
    }

    public void commit() {
        // try-with-resources closes the managed session right after the commit, so each start
        // pairs with exactly one commit or rollback.
        try (SqlSessionManager manager = getManager()) {
            manager.commit();
        }
    }

    public void rollback() {
        try (SqlSessionManager manager = getManager()) {
            manager.rollback();
        }
    }

    private SqlSessionManager getManager() {
        return registry.getManager(sqlSessionFactory);
    }

}
