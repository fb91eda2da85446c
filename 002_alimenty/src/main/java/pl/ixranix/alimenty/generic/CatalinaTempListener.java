/*
 * At web application start, makes sure the temporary directory resolved by Catalina.temp exists.
 * Files.createDirectory makes only the last path element, so a missing parent gives an
 * IOException, which is rethrown unchecked and aborts context startup.
 */
package pl.ixranix.alimenty.generic;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import pl.ixranix.tt_application.paths.Catalina;

public class CatalinaTempListener implements ServletContextListener {
	@Override
	public void contextInitialized(ServletContextEvent sce) {
		try {
			Path tempPath = Catalina.temp(sce.getServletContext());
			if (!Files.exists(tempPath)) {
				Files.createDirectory(tempPath);
			}
		}
		catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	@Override
	public void contextDestroyed(ServletContextEvent sce) {}
}
