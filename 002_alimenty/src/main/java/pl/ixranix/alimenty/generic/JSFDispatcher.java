/*
 * Forwards the current JSF request to a URL and marks the response complete so JSF renders no view
 * of its own.
 */
package pl.ixranix.alimenty.generic;

import javax.faces.context.FacesContext;

import lombok.SneakyThrows;

public class JSFDispatcher {

	@SneakyThrows
	public static void dispatch(String url) {
		FacesContext context = FacesContext.getCurrentInstance();
		context.getExternalContext().dispatch(url);
		context.responseComplete();
	}
}
