/*
 * Validates a refund against the debt from advance maintenance payments, and collects every failed
 * rule before throwing them together in one BladLogikiBiznesowej. The amount must not exceed the
 * advance debt that DlugDluznika computes on the payment date for the refund's benefit period.
 * When the refund is linked to another refund, their amounts together must not exceed the amount
 * entered before the payment was split.
 */
package pl.ixranix.alimenty.dluznik.zwrot.service;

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
public class WalidatorZwrotuNaZaliczke {
    
    public void waliduj(DluznikZwrot zwrot) {
        List<Komunikat> komunikaty = new ArrayList<>();

        DlugDluznika dlugDluznika = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(zwrot.getIdDluznika(), zwrot.getIdWierzyciela(), null, zwrot.getDataWplaty(), zwrot.getOkresSwiadczeniowy(),false);
        
        if (dlugDluznika.getKwotaZaliczek() < zwrot.getKwota()) {
            komunikaty.add(new LokalizowanyKomunikat("Kwota zwrotu przewyższa kwotę zadłużenia z zaliczki alimentacyjnej w wysokości: {0}", NumberUtils.getProperPolishDouble(dlugDluznika.getKwotaZaliczek())));
        }
        DluznikZwrot powiazanyZwrot = zwrot.getPowiazanyZwrot();
        
        // Both sides are rounded before comparing. For example, 300.00 before the split with a
        // linked refund of 200.00 and this refund at 120.00 gives 320.00 > 300.00, which is
        // rejected.
        if (powiazanyZwrot != null && NumberUtils.round(powiazanyZwrot.getKwota() + zwrot.getKwota()) > NumberUtils.round(powiazanyZwrot.getKwotaWplatyPrzedRozbiciem())) {
            komunikaty.add(new LokalizowanyKomunikat("Kwota zwrotu na zaliczkę alimentacyjną {0} jest nieprawidłowa, ponieważ suma {1} i {2} (wpłata na FA) jest większa niż kwota wprowadzona przed podziałem {3}", 
                                                        zwrot.getKwota(), zwrot.getKwota(), powiazanyZwrot.getKwota(), powiazanyZwrot.getKwotaWplatyPrzedRozbiciem()));
            
        }
        
        // Throws only once the checks are done, so the user sees every problem at once.
        if (!komunikaty.isEmpty()) throw new BladLogikiBiznesowej(komunikaty);
    }

   
    
}
