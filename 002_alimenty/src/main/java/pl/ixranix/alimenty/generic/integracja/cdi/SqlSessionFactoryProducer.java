/*
 * Builds the application-wide MyBatis SqlSessionFactory from mybatis-config.xml on the classpath.
 * @SessionFactoryProvider registers it for MyBatis CDI.
 */
package pl.ixranix.alimenty.generic.integracja.cdi;

import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Produces;

import lombok.SneakyThrows;

import org.apache.ibatis.io.Resources;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.mybatis.cdi.SessionFactoryProvider;

@ApplicationScoped
public class SqlSessionFactoryProducer {

    @Produces
    @ApplicationScoped
    @SessionFactoryProvider
    @SneakyThrows
    public SqlSessionFactory getSqlSession(@UstawieniaKonfiguracyjneProducer.UstawieniaKonfiguracyjne Map<String, String> ustawienia) {
        // The settings map is passed as properties, so placeholders in the XML resolve from it.
        // The stream is closed once the factory is built, and @SneakyThrows lets I/O errors escape
        // unchecked.
        try (InputStream resourceAsStream = Resources.getResourceAsStream("mybatis-config.xml")) {
            Properties properties = new Properties();
            properties.putAll(ustawienia);
            return new SqlSessionFactoryBuilder().build(resourceAsStream, properties);
        }
    }

}
