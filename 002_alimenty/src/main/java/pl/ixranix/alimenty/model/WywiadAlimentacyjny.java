/*
 * Serializable data bean whose accessors, equals, hashCode and toString come from Lombok; clone
 * gives a copy with its identifiers cleared and its nested statement duplicated, and
 * getOpisDoSelect builds a short text label from the number and date.
 */
package pl.ixranix.alimenty.model;

import java.io.Serializable;
import java.time.LocalDate;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(exclude = {"oswiadczenieMajatkowe", "dluznik"})
@ToString(exclude = {"oswiadczenieMajatkowe", "dluznik"})
public class WywiadAlimentacyjny implements Cloneable, Serializable {    
   private static final long serialVersionUID = 1L;
   
   private Integer id;
   private Integer idDluznika;
   private String numer;
   private LocalDate dataWywiadu;
   private String dodatkoweKwalifikacje;
   private String zatrudnienieStatus;
   private String zawodWykonywany;
   private String zatrudnieniePodstawa;
   private Boolean czyZatrudniony;
   private String niepelnosprawnoscStopien;
   private LocalDate orzeczenieDataOd;
   private LocalDate orzeczenieDataDo;
   private String inneProblemyZdrowotne;
   private String przyczynaNieplacenia;
   private String uwagi;
   private String poprzednieZatrudnienie;
   private String prowadzonaDzialalnosc;
   private String nrOrzeczenia;  

   private Integer idOswiadczeniaMaj;
   private OswiadczenieMajatkowe oswiadczenieMajatkowe;
   
   private Osoba dluznik;

   @Override
   public WywiadAlimentacyjny clone() throws CloneNotSupportedException {
       // super.clone copies fields shallowly, so dluznik stays shared with the source, while the
       // steps below make the copy carry none of the source's identifiers.
       final WywiadAlimentacyjny w = (WywiadAlimentacyjny) super.clone();
       w.setId(null);
       w.setIdOswiadczeniaMaj(null);
       if (oswiadczenieMajatkowe != null) {
           w.setOswiadczenieMajatkowe(oswiadczenieMajatkowe.clone());
       }
       
       return w;
   }

   public String getOpisDoSelect() {
       String label = numer;

       if (dataWywiadu != null) {
           // LocalDate prints in ISO form, so the label reads as number, space, yyyy-MM-dd.
           label += " " + dataWywiadu;
       } 

       return (label);
   }
   
   
}
