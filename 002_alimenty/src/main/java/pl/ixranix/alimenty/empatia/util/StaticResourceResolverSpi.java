/*
 * Resolves resources referenced during XML signature processing from an in-memory map of bytes
 * keyed by absolute URI, instead of fetching them.
 */
package pl.ixranix.alimenty.empatia.util;

import java.net.URI;
import java.util.Map;

import org.apache.xml.security.signature.XMLSignatureInput;
import org.apache.xml.security.utils.resolver.ResourceResolverContext;
import org.apache.xml.security.utils.resolver.ResourceResolverException;
import org.apache.xml.security.utils.resolver.ResourceResolverSpi;

public class StaticResourceResolverSpi extends ResourceResolverSpi {

    /**
     * The map passed in is kept, not copied, so later changes to it are seen by this resolver.
     */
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

    public URI uri(ResourceResolverContext context) {
        // A relative reference is resolved against the base URI. For example, base
        // file:/dir/doc.xml and reference att.bin give the key file:/dir/att.bin, which must equal
        // a map key exactly.
        return context.baseUri != null
                ? URI.create(context.baseUri).resolve(context.uriToResolve)
                : URI.create(context.uriToResolve);
    }

}
