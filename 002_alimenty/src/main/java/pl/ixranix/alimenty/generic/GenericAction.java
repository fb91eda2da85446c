/*
 * Base class of the Stripes action beans, holding the request context as an AlimentyContext.
 */
package pl.ixranix.alimenty.generic;

import javax.servlet.ServletContext;

import net.sourceforge.stripes.action.ActionBean;
import net.sourceforge.stripes.action.ActionBeanContext;

import org.apache.log4j.Logger;

public abstract class GenericAction implements ActionBean {
	protected AlimentyContext context;

	@Override
	public AlimentyContext getContext() {
		return context;
	}

	@Override
	public void setContext(ActionBeanContext context) {
		// Throws ClassCastException unless Stripes is configured to create AlimentyContext
		// instances.
		this.context = (AlimentyContext) context;
	}

	/**
	 * The "historiaLog" logger, which records who changed what.
	 */
	public Logger getHistoriaLog() {
		return Logger.getLogger("historiaLog");
	}

	public ServletContext getServletContext() {
		// Works only after Stripes has called setContext; before that, context is null.
		return context.getServletContext();
	}

}
