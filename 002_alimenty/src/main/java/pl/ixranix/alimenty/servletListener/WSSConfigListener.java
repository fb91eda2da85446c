/*
 * At application start, initialises the Apache XML Security library and tells WSS4J not to add its
 * own JCE providers; the listener does nothing on shutdown.
 */
package pl.ixranix.alimenty.servletListener;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.apache.wss4j.dom.engine.WSSConfig;
import org.apache.xml.security.Init;

/**
 * Listener wykonywany na starcie aplikacji.
 */
public class WSSConfigListener implements ServletContextListener {

    @Override
    public void contextInitialized(ServletContextEvent sce) {
        Init.init();
        WSSConfig.setAddJceProviders(false);
    }

    @Override
    public void contextDestroyed(ServletContextEvent sce) {

    }
}
