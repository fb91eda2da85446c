package pl.ixranix.alimenty.generic;

import javax.servlet.ServletContext;

import net.sourceforge.stripes.action.ActionBean;
import net.sourceforge.stripes.action.ActionBeanContext;

/**
 * Base for Stripes actions.
 */
public abstract class GenericAction implements ActionBean {
	protected AlimentyContext context;

	@Override
	public AlimentyContext getContext() {
		return context;
	}

	@Override
	public void setContext(ActionBeanContext context) {
		// Stripes must be configured to use AlimentyContext, or this cast throws
		// ClassCastException.
		this.context = (AlimentyContext) context;
	}

	public ServletContext getServletContext() {
		return context.getServletContext();
	}

}
