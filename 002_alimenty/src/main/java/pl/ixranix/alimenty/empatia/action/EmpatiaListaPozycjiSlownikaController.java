/*
 * View-scoped bean that lists the elements of one Empatia dictionary named by view parameters:
 * idSlownika, an optional parent element idElementu and an optional dictionary date. With no
 * parent it loads the whole dictionary; otherwise it loads only the elements under that parent. It
 * also fetches the id of the next TERYT dictionary and flags whether idSlownika lies in the TERYT
 * range from województwa to miejscowości. Failures are logged and shown as a page error instead of
 * being thrown.
 */
package pl.ixranix.alimenty.empatia.action;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.gov.mpips.xsd.csizs.pi.slowniki.v2.ElementSlownikaTyp;
import pl.ixranix.alimenty.empatia.service.SlownikiEmpatiiService;
import pl.ixranix.alimenty.empatia.util.SlownikiEmpatii;
import pl.ixranix.alimenty.utils.time.JodaLocalDateTime;

@Named
@ViewScoped
@Log4j2
public class EmpatiaListaPozycjiSlownikaController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private SlownikiEmpatiiService slownikiEmpatiiService;

    @Inject
    @Getter
    @Setter
    @Param
    private Long idSlownika;
    @Inject
    @Getter
    @Setter
    @Param
    private Long idElementu;
    @Inject
    @Getter
    @Setter
    @Param
    private LocalDateTime dataSlownika;
    @Getter
    private Long idNastepnegoSlownika;
    @Getter
    private boolean czySaSlowaPowiazane;

    @Getter
    private List<ElementSlownikaTyp> slowa;


    @PostConstruct
    public void init() {
        try {
            // The date is converted with fromNullable, so an absent dataSlownika parameter does
            // not stop the lookup.
            slowa = idElementu == null
                    ? slownikiEmpatiiService.elementySlownika(JodaLocalDateTime.fromNullable(dataSlownika), idSlownika)
                    : slownikiEmpatiiService.elementySlownikaDlaPozycjiNadrzednej(JodaLocalDateTime.fromNullable(dataSlownika), idSlownika, idElementu);

            idNastepnegoSlownika = slownikiEmpatiiService.idNastepnegoSlownikaDlaSlownikaTeryt(idSlownika);
            // Treats the TERYT dictionaries as the ids from TERYT_WOJEWODZTWA to
            // TERYT_MIEJSCOWOSCI inclusive. A null idSlownika throws on unboxing here, and the
            // catch turns that into the page error.
            czySaSlowaPowiazane = idSlownika >= SlownikiEmpatii.TERYT_WOJEWODZTWA && idSlownika <= SlownikiEmpatii.TERYT_MIEJSCOWOSCI;
        } catch (Exception e) {
            log.error(e, e);
            Messages.addGlobalError("Nie udało się uzyskać listy słów słownika: {0}", e.getMessage());
        }
    }
}
