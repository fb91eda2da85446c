/*
 * Copies the stored ERIF login and password into the request context of the web service proxy,
 * under the keys "user" and "password", so that later calls on that proxy send them. The
 * credentials are read from the database through BIGMapper every time the method is called. The
 * no-argument constructor generated by Lombok lets the container create a proxy for this
 * application-scoped bean.
 */
package pl.ixranix.alimenty.big.service.impl.erif;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.xml.ws.BindingProvider;

import lombok.NoArgsConstructor;

import pl.erif.system.ws.definitions.ErifWeb;
import pl.ixranix.alimenty.big.mapper.BIGMapper;
import pl.ixranix.alimenty.big.model.BIG;
import pl.ixranix.alimenty.big.model.BIGDaneDoUwierzytelnienia;

@ApplicationScoped
@NoArgsConstructor(force = true)
public class ErifLoginHasloPomocnik {

    private BIGMapper bigMapper;

    @Inject
    public ErifLoginHasloPomocnik(BIGMapper bigMapper) {
        this.bigMapper = bigMapper;
    }

    public void ustawLoginHaslo(ErifWeb erifService) {
        // The cast works only when erifService is a JAX-WS proxy, which implements
        // BindingProvider.
        BindingProvider bindingProvider = (BindingProvider) erifService;
        BIGDaneDoUwierzytelnienia daneDoUwierzytelnienia = bigMapper.pobierzDaneDoUwierzytelnienia(BIG.ERIF);
        bindingProvider.getRequestContext().put("user", daneDoUwierzytelnienia.getLogin());
        bindingProvider.getRequestContext().put("password", daneDoUwierzytelnienia.getHaslo());
    }
}
