/*
 * Stripes action, bound to /RaportWyplaconychSwiadczen.action, for a report of paid benefits over
 * a required date range, split in one of two ways chosen by TypPodzialu. The heavy work is done by
 * RaportWyplaconychSwiadczenService, behind a wait page. The result, the highlight flag and the
 * report version go to the session as "wynik", "podswietlic" and "wersja". The form is then shown
 * again with otworzWynik=true.
 */
package pl.ixranix.alimenty.action.raporty;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.validation.Validate;

import org.stripesstuff.plugin.waitpage.WaitPage;

import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericRaportAction;
import pl.ixranix.alimenty.generic.RaportException;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.service.raporty.RaportWyplaconychSwiadczenService;

@UrlBinding("/RaportWyplaconychSwiadczen.action")
public class RaportWyplaconychSwiadczenAction extends GenericRaportAction {

    @Inject
    private DaneUzytkownikaMapper daneUzytkownikaMapper;
    @Inject
    private RaportWyplaconychSwiadczenService raportWyplaconychSwiadczenService;
    @Validate(required = true)
    private Date dataOd;
    @Validate(required = true)
    private Date dataDo;
    /**
     * Required, so validation keeps it non-null before the switch in wykonajRaport; a switch on a
     * null enum would throw NullPointerException.
     */
    @Validate(required = true)
    private TypPodzialu typPodzialu;
    private boolean podswietlic = false;
    /**
     * Both ints default to 1 and are passed unchanged to the service. wersjaRaportu is also
     * exposed to the page as the "wersja" session attribute.
     */
    private int czyUwzglednicPotracenia = 1;
    private int wersjaRaportu = 1;

    @DontValidate
    public Resolution przygotujFormatke() {
        return new ForwardResolution("/jsp/raporty/rapWyplSwiaDluz.jsp");
    }

    /**
     * With the stripes-stuff wait page, the event runs in the background. /jsp/waitpage.jsp
     * appears after a 10000 ms delay and refreshes every 3000 ms until the event finishes.
     */
    @Override
    @WaitPage(path = "/jsp/waitpage.jsp", refresh = 3000, delay = 10000)
    public Resolution wykonajRaport() throws RaportException, DAOException {
        List<Map<String, Object>> wynikNaFormatke = null;
        // The cases cover both TypPodzialu constants, so wynikNaFormatke is always assigned by one
        // of the two service methods.
        switch (typPodzialu) {
            case PODZIAL_20_20_60:
                wynikNaFormatke = raportWyplaconychSwiadczenService.generujRaportWPodziale202060(dataOd, dataDo, czyUwzglednicPotracenia, wersjaRaportu);
                break;
            case PODZIAL_40_60:
                wynikNaFormatke = raportWyplaconychSwiadczenService.generujRaportWPodziale4060(dataOd, dataDo, czyUwzglednicPotracenia, wersjaRaportu);
                break;
        }
        context.setSessionAttribute("wynik", wynikNaFormatke);
        // The highlight flag and version are copied into the session with the result, so the page
        // reads them alongside "wynik" rather than from request parameters.
        context.setSessionAttribute("podswietlic", podswietlic);
        context.setSessionAttribute("wersja", wersjaRaportu);
        return new ForwardResolution("/jsp/raporty/rapWyplSwiaDluz.jsp").addParameter("otworzWynik", true);
    }

    public Date getDataOd() {
        return dataOd;
    }

    public void setDataOd(Date dataOd) {
        this.dataOd = dataOd;
    }

    public Date getDataDo() {
        return dataDo;
    }

    public void setDataDo(Date dataDo) {
        this.dataDo = dataDo;
    }

    public boolean isPodswietlic() {
        return podswietlic;
    }

    public void setPodswietlic(boolean podswietlic) {
        this.podswietlic = podswietlic;
    }

    public int getWersjaRaportu() {
        return wersjaRaportu;
    }

    public void setWersjaRaportu(int wersjaRaportu) {
        this.wersjaRaportu = wersjaRaportu;
    }

    public int getCzyUwzglednicPotracenia() {
        return czyUwzglednicPotracenia;
    }

    public void setCzyUwzglednicPotracenia(int czyUwzglednicPotracenia) {
        this.czyUwzglednicPotracenia = czyUwzglednicPotracenia;
    }

    public void setTypPodzialu(TypPodzialu typPodzialu) {
        this.typPodzialu = typPodzialu;
    }

    public TypPodzialu getTypPodzialu() {
        return typPodzialu;
    }

    /**
     * Split choices offered on the form, each with the percentage label returned by getEtykieta.
     */
    public static enum TypPodzialu {

        PODZIAL_20_20_60("20% 20% 60%"), PODZIAL_40_60("40% 60%");
        private String etykieta;

        private TypPodzialu(String etykieta) {
            this.etykieta = etykieta;
        }

        public String getEtykieta() {
            return etykieta;
        }
    }
}
