/*
 * Creates one application-scoped BIRT report engine for CDI injection. The BIRT platform is
 * started before the engine is built, and the engine is destroyed and the platform shut down when
 * the container disposes it.
 */
package pl.ixranix.alimenty.utils;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Disposes;
import javax.enterprise.inject.Produces;

import org.eclipse.birt.core.framework.Platform;
import org.eclipse.birt.report.engine.api.EngineConfig;
import org.eclipse.birt.report.engine.api.IReportEngine;
import org.eclipse.birt.report.engine.api.IReportEngineFactory;

public class ReportEngineConfig {

    private Logger logger;

    public ReportEngineConfig() {
        logger = Logger.getLogger(this.getClass().getName());
    }

    @Produces
    @ApplicationScoped
    public IReportEngine reportEngine() throws Exception {

        final EngineConfig config = new EngineConfig();
        config.setLogger(logger);
        logger.setLevel(Level.CONFIG);

        // The platform must be running before createFactoryObject can find the engine factory.
        Platform.startup(config);
        IReportEngineFactory factory = (IReportEngineFactory) Platform.createFactoryObject("org.eclipse.birt.report.engine.ReportEngineFactory");
        IReportEngine engine = factory.createReportEngine(config);
        // This runs after creation, so the engine logs only warnings and above once startup ends.
        engine.changeLogLevel(Level.WARNING);

        return engine;
    }

    public void closeReportEngine(@Disposes IReportEngine engine) {
        // The engine is destroyed before the platform it runs on is shut down.
        engine.destroy();
        Platform.shutdown();
    }

}
