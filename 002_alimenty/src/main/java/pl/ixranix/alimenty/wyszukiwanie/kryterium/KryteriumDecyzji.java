/*
 * Mutable holder of decision search criteria: text fields, paired date bounds, a flag and value
 * lists, with accessors generated by Lombok.
 */
package pl.ixranix.alimenty.wyszukiwanie.kryterium;

import java.time.LocalDate;
import java.util.List;

import lombok.Data;

import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;

@Data
public class KryteriumDecyzji {

  private String nrDecyzji;
  private String nazwiskoOsobyUprawnionej;
  private String imieoOsobyUprawnionej;
  /**
   * The Od and Do fields pair up as lower and upper bounds.
   */
  private LocalDate dataDecyzjiOd;
  private LocalDate dataDecyzjiDo;
  private LocalDate dataDoreczeniaDecyzjiOd;
  private LocalDate dataDoreczeniaDecyzjiDo;
  /**
   * Boxed Boolean, so it can be null as well as true or false.
   */
  private Boolean czyTylkoPodjetePrzezMarszalka;
  private List<String> rodzajeDecyzji;
  private List<StatusDecyzji> statusyDecyzji;
  private List<String> szblonyWydrukuDecyzji;
  private List<OkresSwiadczeniowy> okresySwiadczeniowe;
  private List<Pracownik> pracownicy;
  
}
