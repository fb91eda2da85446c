/*
 * Starts a Spring XML context from eKancelaria.xml when this CDI bean is created and closes it on
 * shutdown, exposing its ADASWS bean for CDI injection.
 */
package pl.ixranix.alimenty.zeto;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Produces;

import org.springframework.context.support.ClassPathXmlApplicationContext;

import pl.koszalin.zeto.ws.adas.ADASWS;

@ApplicationScoped
public class ProducentUslugi {

	private ClassPathXmlApplicationContext context;

	@PostConstruct
	public void init() {
		this.context = new ClassPathXmlApplicationContext("eKancelaria.xml");
	}

	@PreDestroy
	public void destroy() {
		if (context != null) {
			context.close();
		}
	}

	/**
	 * Depends on init having run, since context is only set there.
	 */
	@Produces
	public ADASWS getADASWS() {
		return context.getBean(ADASWS.class);
	}
}
