/*
 * Backs the form for one print variable, opened either from the variable list for a template type
 * or from a print block. init prepares the variable and the blocks it belongs to, and zapisz
 * passes both to the service. The redirect then returns to wherever the user came from, chosen by
 * whether a block parameter was present.
 */
package pl.ixranix.alimenty.system;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.BlokiFtlWydrukuDAO;
import pl.ixranix.alimenty.model.BlokiFtlWydruku;
import pl.ixranix.alimenty.model.ZmienneWydruku;
import pl.ixranix.alimenty.model.enums.TypWzorcaZmienne;
import pl.ixranix.alimenty.system.service.ZmienneWydrukuService;

@Named
@ViewScoped
@Log4j2
public class ZmiennaWydrukuController implements Serializable {

  private static final long serialVersionUID = 1L;

  @Inject
  private ZmienneWydrukuService zmienneWydrukuService;

  @Inject
  private BlokiFtlWydrukuDAO blokiFtlWydrukuDAO;

  @Inject
  @Param
  @Getter
  @Setter
  private Integer typWzorca;

  @Inject
  @Param
  @Getter
  @Setter
  private ZmienneWydruku zmiennaWydruku;

  @Inject
  @Param
  @Getter
  @Setter
  private BlokiFtlWydruku blokFtlWydruku;

  @Getter
  @Setter
  private List<Integer> wybraneBlokiFtl;

  @Getter
  private List<BlokiFtlWydruku> blokiFtl;

  @PostConstruct
  public void init() {
    // A new variable takes its type from the typWzorca parameter. If a block parameter is also
    // given, the block's type replaces it, the variable is marked as belonging to a block, and
    // that block is preselected; so a type parameter plus a block of another type ends with the
    // block's type.
    if (zmiennaWydruku == null) {
      zmiennaWydruku = new ZmienneWydruku();
      zmiennaWydruku.setTypWzorca(TypWzorcaZmienne.getEnumByValue(typWzorca));

      if (blokFtlWydruku != null) {
        zmiennaWydruku.setTypWzorca(TypWzorcaZmienne.getEnumByValue(blokFtlWydruku.getTypWzorca().getValue()));
        zmiennaWydruku.setCzyDoBloku(true);
        // Arrays.asList gives a fixed-size list, so adding to wybraneBlokiFtl in place throws; the
        // setter replaces the whole list instead.
        wybraneBlokiFtl = Arrays.asList(blokFtlWydruku.getId());
      }

    } else {
      // For an existing variable, the selection is rebuilt from the blocks already linked to it,
      // dropping any null entries the query returns.
      wybraneBlokiFtl =
          blokiFtlWydrukuDAO.znajdzPoTypieIZmiennej(zmiennaWydruku.typWzorca.getValue(),
              zmiennaWydruku.getId()).stream().filter(Objects::nonNull).map(BlokiFtlWydruku::getId).collect(Collectors.toList());
    }
    // The choices come from the variable's own type, which must be set by this point, either from
    // the parameter, from the block or from the stored variable.
    blokiFtl = blokiFtlWydrukuDAO.znajdzPoTypie(zmiennaWydruku.typWzorca.getValue());
  }

  public String zapisz() {
    try {
      zmienneWydrukuService.zapisz(zmiennaWydruku, wybraneBlokiFtl);
      Messages.addFlashGlobalInfo("Zmienna wydruku została zapisana");
    } catch (Exception e) {
      log.error(e, e);
      Messages.addFlashGlobalError("Wystąpił błąd przy zapisie zmiennej wydruku");
    }
    // Without a block the user goes back to the variable list for this variable's type, otherwise
    // to the block's page. This happens whether the save succeeded or not.
    if (blokFtlWydruku == null) {
      return "/jsf/system/szablonyWydruku/listaZmiennychWydruku.xhtml?faces-redirect=true&amp;typWzorca="
          + zmiennaWydruku.getTypWzorca().getValue();
    }

    return "/jsf/system/szablonyWydruku/blokFtlWydruku.xhtml?faces-redirect=true&amp;blokFtlWydruku="
        + blokFtlWydruku.getId();
  }
}
