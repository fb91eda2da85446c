/*
 * JSF application factory that returns the wrapped factory's Application inside a new
 * TTApplicationWrapper on every getApplication call, so component creation goes through its
 * defaults; setApplication passes straight to the wrapped factory.
 */
package pl.ixranix.alimenty.generic;

import javax.faces.application.Application;
import javax.faces.application.ApplicationFactory;

public class TTApplicationFactory extends ApplicationFactory {

	public TTApplicationFactory(ApplicationFactory wrapped) {
		super(wrapped);
	}
	
	@Override
	public Application getApplication() {
		return new TTApplicationWrapper(getWrapped().getApplication());
	}

	@Override
	public void setApplication(Application application) {
		getWrapped().setApplication(application);
	}
}
