/*
 * Builds one Properties object by merging two maps stored as servlet context attributes, then
 * caches it in a static volatile field so later calls skip the lookup. The Lombok setter lets code
 * replace the cached set directly.
 */
package pl.ixranix.alimenty.empatia.conf;

import static org.omnifaces.util.Beans.getReference;

import java.util.Map;
import java.util.Properties;

import javax.servlet.ServletContext;

import lombok.Setter;

public class UslugiProperties {
	public final static String KLUCZ_PROPERTIES = "properties";
	private final static String KLUCZ_MANIFEST = "manifest";

	@Setter
	private static volatile Properties properties;

	public static Properties getProperties() {
		if (properties == null) {
			ServletContext servletContext = getReference(ServletContext.class);
			Properties wczytane = new Properties();
			wczytane.putAll((Map<?, ?>) servletContext.getAttribute(KLUCZ_PROPERTIES));
			// Manifest entries go in second, so a key present in both maps takes the manifest
			// value. Both attributes must hold maps, because putAll rejects null.
			wczytane.putAll((Map<?, ?>) servletContext.getAttribute(KLUCZ_MANIFEST));
			properties = wczytane;
			return wczytane;
		}
		return properties;
	}
}
