/*
 * Holds one certificate of ineffective enforcement, with its linked debtor, creditor, bailiff and
 * request objects, as a Lombok-generated bean. Most amount getters turn null into zero, so callers
 * can add them without null checks. getInfoOZasw builds a short display text from the receipt date
 * and the creditor's name.
 */
package pl.ixranix.alimenty.model;

import com.google.common.base.MoreObjects;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import pl.ixranix.alimenty.utils.DateUtils;

@Data
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public class ZaswiadczenieBezskutecznosc {
    @EqualsAndHashCode.Include(rank = 2)
    private Integer id;
    @EqualsAndHashCode.Include
    private java.util.Date dataWyroku;
    private java.util.Date dataWplyniecia;
    private String typDokumentu;
    private String sygnaturaSprawy;
    private Double wyegzekwowane1Mies;
    private Double wyegzekwowane2Mies;
    private Double wyegzekwowaneLacznie;
    private Boolean czyWszczeto;
    private Short czyBezskuteczna;
    private Double kwotaFundusz;
    private Double kwotaZaliczek;
    private Double kwotaNaleznosciWierzyciela;
    private Double kwotaPrzed2004;    
    private String przyczynyBezskutecznosci;
    private String podjeteDzialania;
    private String sygnaturaKMP;
    @EqualsAndHashCode.Include(rank = 1)
    private Integer idDluznika;
    private Integer idUprawnionego;
    private Integer idKomornika;
    private Boolean czyPobytZagranica;
    private String typKonwencjiMiedzynarodowej;
    private String konwencjaDotyczyKraju;
    private Integer idWniosku;
    
    private Komornik komornik;
    private Osoba dluznik;    
    private List<ZaswiadczenieOsoba> osobyZaswiadczenie;
    private Osoba wierzyciel;
    private Double kwotaUmZaliczek;
    private Double kwotaUmPrzed2004;
    private Wniosek wniosek;
    
    /**
     * Returns true only when czyBezskuteczna equals 1; for example, 2 gives false, and null throws
     * a NullPointerException that the catch turns into false.
     */
    public Boolean isCzyEgzekucjaBezskuteczna() {
        try {
            if (czyBezskuteczna.shortValue() == (short) 1) {
                return true;
            } else {
                return false;
            }
        } catch (final Exception e) {
            return false;
        }
    }
    
    public String getInfoOZasw() {
        StringBuilder strBuf = new StringBuilder();   
        
        // Each part is appended only when its source is non-null, so with both missing the result
        // is an empty string.
        if (dataWplyniecia != null) strBuf.append("d. wpł.: " + DateUtils.format(dataWplyniecia));
         
        if (wierzyciel != null) {
            strBuf.append("wierz. :" + wierzyciel.getNazwisko()  
                          + "   " + wierzyciel.getImie());          
        }     

        return strBuf.toString();
    }    
    
    public Double getKwotaFundusz() {
        // Guava's firstNonNull returns 0.0 when the field is null, so a missing amount reads as
        // zero.
        return MoreObjects.firstNonNull(this.kwotaFundusz, 0d);
    }
    
    public Double getKwotaZaliczek() {
        return MoreObjects.firstNonNull(this.kwotaZaliczek, 0d);
    }    

    public Double getKwotaNaleznosciWierzyciela() {
        return MoreObjects.firstNonNull(this.kwotaNaleznosciWierzyciela, 0d);
    }
    
    public Double getKwotaPrzed2004() {
        return MoreObjects.firstNonNull(this.kwotaPrzed2004, 0d);
    }
    
    public Double getWyegzekwowane1Mies() {
        return MoreObjects.firstNonNull(this.wyegzekwowane1Mies, 0d);
    }
    
    public Double getWyegzekwowane2Mies() {
        return MoreObjects.firstNonNull(this.wyegzekwowane2Mies, 0d);
    }
    
    public Double getWyegzekwowaneLacznie() {
        // Both parts are null-safe, so 150.0 and null give 150.0 + 0.0 = 150.0.
        return this.getWyegzekwowane1Mies() + this.getWyegzekwowane2Mies(); 
    }
}
