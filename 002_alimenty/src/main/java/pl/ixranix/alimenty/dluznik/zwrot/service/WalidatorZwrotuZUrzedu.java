/*
 * Validates a refund from the office and collects all failures into one BladLogikiBiznesowej
 * thrown at the end. It checks three things. The three component amounts must equal principal plus
 * interest, less the bailiff cost when the flag is 1. Interest and principal must not exceed the
 * debt that DlugDluznika computes on the payment date. The three bailiff cost shares must add up
 * to the bailiff cost paid.
 */
package pl.ixranix.alimenty.dluznik.zwrot.service;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;

import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.utils.BladLogikiBiznesowej;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.Komunikat;
import pl.ixranix.alimenty.utils.LokalizowanyKomunikat;
import pl.ixranix.alimenty.utils.NumberUtils;

@ApplicationScoped
public class WalidatorZwrotuZUrzedu {
    
    public void waliduj(DluznikZwrot zwrot) {
        List<Komunikat> komunikaty = new ArrayList<>();

        double suma = NumberUtils.round(zwrot.getKwotaGminaDluznik() + zwrot.getKwotaGminaWierzyciel() + zwrot.getKwotaBudzet());
        double sumaNaleznosciOdsetki = NumberUtils.round(zwrot.getNaleznoscGlowna() + zwrot.getOdsetki());
        
        // With a principal of 400.00, interest of 50.00 and a bailiff cost of 30.00, flag 1 means
        // the components must total 420.00; any other flag value keeps 450.00.
        if (zwrot.getCzyOdejmowacKosztKom() == 1) {
            sumaNaleznosciOdsetki = NumberUtils.round(sumaNaleznosciOdsetki - zwrot.getKosztKomorniczy());
        }
        
        // Both sides are rounded first, so an exact double comparison is meaningful here.
        if (suma != sumaNaleznosciOdsetki) {
            komunikaty.add(new LokalizowanyKomunikat("Suma 20%, 20%, 60%: {0} nie równa się sumie kwoty na należność główną oraz odsetek: {1}", NumberUtils.getProperPolishDouble(suma), NumberUtils.getProperPolishDouble(sumaNaleznosciOdsetki)));
        }
        
        DlugDluznika dlug = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(zwrot.getIdDluznika(), zwrot.getIdWierzyciela(), null, zwrot.getDataWplaty(), zwrot.getOkresSwiadczeniowy(),false);
        
        if (zwrot.getOdsetki() > dlug.getKwotaOdsetek()) {
            komunikaty.add(new LokalizowanyKomunikat("Kwota odsetek jest wyższa niż kwota odsetek na dzień zwrotu: {0})", NumberUtils.getProperPolishDouble(dlug.getKwotaOdsetek())));
        }
        if (zwrot.getNaleznoscGlowna() > dlug.getDlugFA()) {
            komunikaty.add(new LokalizowanyKomunikat("Kwota zwrotu na należność główną jest wyższa niż kwota zadłużenia z FA na dzień zwrotu: {0}", NumberUtils.getProperPolishDouble(dlug.getDlugFA())));
        }
        
        // The bailiff cost shares are summed as BigDecimal amounts, which avoids binary floating
        // error in the total.
        BigDecimal sumaKosztKomorniczy = NumberUtils.kwota(zwrot.getKosztKomBudzet()).add(NumberUtils.kwota(zwrot.getKosztKomGminaDluznik())).add(NumberUtils.kwota(zwrot.getKosztKomGminaWierzyciel()));
        
        // compareTo ignores scale, so 10.0 and 10.00 count as equal, whereas BigDecimal.equals
        // would not.
        if (sumaKosztKomorniczy.compareTo(NumberUtils.kwota(zwrot.getKosztKomWplacony())) != 0) {
            komunikaty.add(new LokalizowanyKomunikat("Suma 20%, 20%, 60% kosztu komorniczego: {0} nie równa się wpłaconemu kosztowi komorniczemu: {1}", NumberUtils.getProperPolishDouble(sumaKosztKomorniczy.doubleValue()), NumberUtils.getProperPolishDouble(zwrot.getKosztKomWplacony().doubleValue())));
        }
        
        if (!komunikaty.isEmpty()) throw new BladLogikiBiznesowej(komunikaty);
    }
}
