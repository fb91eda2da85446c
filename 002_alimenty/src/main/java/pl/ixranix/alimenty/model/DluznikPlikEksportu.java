/*
 * Mutable bean for one export file sent to a debtor registry, holding its id, send date, file
 * name, target registry and status. Besides the plain accessors it offers getNazwaPlikuA2Erif,
 * which returns the file name changed for ERIF and unchanged for any other registry.
 */
package pl.ixranix.alimenty.model;

import java.util.Date;

import pl.ixranix.alimenty.model.enums.RejestryDluznikow;
import pl.ixranix.alimenty.model.enums.StatusPlikuEksportu;

public class DluznikPlikEksportu {

    Integer id;
    Date dataWyslania;
    String nazwaPliku;
    RejestryDluznikow rejestrDluznikow;
    StatusPlikuEksportu status;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Date getDataWyslania() {
        return dataWyslania;
    }

    public void setDataWyslania(Date dataWyslania) {
        this.dataWyslania = dataWyslania;
    }

    public String getNazwaPliku() {
        return nazwaPliku;
    }

    public String getNazwaPlikuA2Erif() {
        // Changes the name only for ERIF with a non-null name. replaceFirst turns the first
        // lowercase d into c, so d123.txt becomes c123.txt and abd.txt becomes abc.txt. A name
        // without d, or a null registry, leaves the name as it is.
        if (nazwaPliku != null && RejestryDluznikow.ERIF.equals(rejestrDluznikow)) {
            return nazwaPliku.replaceFirst("d", "c");
        }
        return nazwaPliku;
    }

    public void setNazwaPliku(String nazwaPliku) {
        this.nazwaPliku = nazwaPliku;
    }

    public RejestryDluznikow getRejestrDluznikow() {
        return rejestrDluznikow;
    }

    public void setRejestrDluznikow(RejestryDluznikow rejestrDluznikow) {
        this.rejestrDluznikow = rejestrDluznikow;
    }

    public StatusPlikuEksportu getStatus() {
        return status;
    }

    public void setStatus(StatusPlikuEksportu status) {
        this.status = status;
    }
}
