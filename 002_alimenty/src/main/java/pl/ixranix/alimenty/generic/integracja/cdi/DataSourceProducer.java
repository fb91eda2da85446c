package pl.ixranix.alimenty.generic.integracja.cdi;

import java.sql.Connection;
import java.sql.SQLException;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Produces;
import javax.sql.DataSource;

import org.apache.ibatis.session.SqlSessionFactory;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;

public class DataSourceProducer {

    /**
     * Exposes the DataSource from the MyBatis environment, so plain JDBC users reach the same
     * database as MyBatis.
     */
    @Produces
    @ApplicationScoped
    public DataSource getDataSource(SqlSessionFactory sqlSession) {
        return sqlSession.getConfiguration().getEnvironment().getDataSource();
    }

    /**
     * No scope is declared, so each injection opens a new Connection and the receiver must close
     * it.
     */
    @Produces
    public Connection getConnection(DataSource dataSource) throws SQLException {
        return dataSource.getConnection();
    }

    /**
     * The transaction manager the Stripes actions take, over the same DataSource. Dependent: its
     * final methods allow no client proxy of a normal scope.
     */
    @Produces
    public DataSourceTransactionManager getTransactionManager(DataSource dataSource) {
        return new DataSourceTransactionManager(dataSource);
    }
}
