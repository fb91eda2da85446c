/*
 * Stripes action bound to /WydrukKartyZadluzenia.actio; all behaviour comes from GenericAction.
 */
package pl.ixranix.alimenty.dluznik;

import net.sourceforge.stripes.action.UrlBinding;

import pl.ixranix.alimenty.generic.GenericAction;

@UrlBinding("/WydrukKartyZadluzenia.actio")
public class WydrukKartyZadluzeniaAction extends GenericAction {
}
