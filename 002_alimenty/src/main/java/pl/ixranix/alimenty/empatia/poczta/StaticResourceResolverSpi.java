/*
 * Serves XML signature references from an in-memory map of URI to bytes. Both engine methods build
 * the lookup key through uri, so a reference is claimed only when its resolved URI is a key in the
 * map.
 */
package pl.ixranix.alimenty.empatia.poczta;

import java.net.URI;
import java.util.Map;

import org.apache.xml.security.signature.XMLSignatureInput;
import org.apache.xml.security.utils.resolver.ResourceResolverContext;
import org.apache.xml.security.utils.resolver.ResourceResolverException;
import org.apache.xml.security.utils.resolver.ResourceResolverSpi;

public class StaticResourceResolverSpi extends ResourceResolverSpi {

  private Map<URI, byte[]> resources;

  public StaticResourceResolverSpi(Map<URI, byte[]> resources) {
    this.resources = resources;
  }

  @Override
  public XMLSignatureInput engineResolveURI(ResourceResolverContext context) throws ResourceResolverException {
    URI uri = uri(context);
    byte[] bytes = resources.get(uri);
    return new XMLSignatureInput(bytes);
  }

  @Override
  public boolean engineCanResolveURI(ResourceResolverContext context) {
    URI uri = uri(context);
    return resources.containsKey(uri);
  }

  /**
   * With a baseUri the reference is resolved against it, e.g. base "/docs/a.xml" and "b.xml" give
   * "/docs/b.xml". Without one, the raw reference is the key.
   */
  public URI uri(ResourceResolverContext context) {
    return context.baseUri != null
      ? URI.create(context.baseUri).resolve(context.uriToResolve)
      : URI.create(context.uriToResolve);
  }
}
