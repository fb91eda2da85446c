/*
 * Checks whether the ERIF web service can be reached with the configured credentials. It sets the
 * login and password on the injected client, then sends an empty dictionary-type request. It
 * returns true if the call comes back, or false after logging any exception.
 */
package pl.ixranix.alimenty.big.service.impl.erif;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;
import lombok.extern.log4j.Log4j2;

import pl.erif.system.ws.definitions.ErifWeb;
import pl.erif.system.ws.schemas.GetDictionaryTypeRequest;

@ApplicationScoped
@AllArgsConstructor(onConstructor = @__(@Inject))
@NoArgsConstructor(force = true)
@Log4j2
public class WeryfikatorPolaczeniaERIF {

    private ErifWeb erifService;
    private ErifLoginHasloPomocnik erifLoginHasloPomocnik;

    public boolean czyMoznaPolaczyc() {
        try {
            erifLoginHasloPomocnik.ustawLoginHaslo(erifService);
            GetDictionaryTypeRequest getDictionaryTypeRequest = new GetDictionaryTypeRequest();
            // The reply is discarded, because only whether the call throws decides the result.
            erifService.getDictionaryType(getDictionaryTypeRequest);
            return true;
        } catch (Exception e) {
            log.warn(e.getMessage(),e);
            return false;
        }

    }
}
