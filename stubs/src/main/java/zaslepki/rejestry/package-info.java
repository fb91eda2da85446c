/** Stand-in servers of the debt registries, e-kancelaria and e-Doręczenia; no beans of the program. */
@Vetoed
package zaslepki.rejestry;

import javax.enterprise.inject.Vetoed;
