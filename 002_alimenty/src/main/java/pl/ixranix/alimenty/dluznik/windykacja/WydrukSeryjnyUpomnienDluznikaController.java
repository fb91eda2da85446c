/*
 * Prints in one batch every Upomnienie that the DAO finds for the date range dataOd to dataDo.
 * drukuj takes the matching ids, prepares each one as text through UpomnienieUtil, and stores the
 * list in the session attribute "wydruk". It then opens wydrukSeryjnyWynik.jsp in a new window.
 */
package pl.ixranix.alimenty.dluznik.windykacja;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;
import org.primefaces.PrimeFaces;

import pl.ixranix.alimenty.dao.UpomnienieDAO;
import pl.ixranix.alimenty.utils.UpomnienieUtil;

@Named
@ViewScoped
public class WydrukSeryjnyUpomnienDluznikaController implements Serializable {
    
    private static final long serialVersionUID = 1L;
    
    @Inject
    private UpomnienieDAO upomnienieDAO;
    
    @Inject
    private UpomnienieUtil upomnienieUtil;
    
    @Getter
    @Setter
    private LocalDate dataOd;
    
    @Getter
    @Setter
    private LocalDate dataDo;
    
    public void drukuj() {
        try {
            // Null dates are passed into the map unchanged; how the DAO treats them is up to the
            // query.
            List<Integer> idUpomnien = upomnienieDAO.znajdzIdUpomnien(parametry());
            // With no matches the user gets an info message and no window is opened.
            if (idUpomnien.isEmpty()) {
                Messages.addGlobalInfo("Nie znaleziono upomnień do wydruku");
                return;
            }
            List<String> wydruk = new ArrayList<>();
            for (Integer idUpomnienia : idUpomnien) {           
                wydruk.add(upomnienieUtil.przygotujUpomnienieDoWydruku(idUpomnienia));
            }
            // Unlike the single-title print, this attribute holds a List with one prepared text
            // per Upomnienie, in the order the DAO returned the ids.
            Faces.setSessionAttribute("wydruk", wydruk);
            PrimeFaces.current().executeScript("window.open('" + Faces.getRequestContextPath() + "/jsp/upomnienie/wydrukSeryjnyWynik.jsp')");
        } catch (Exception e) {
            Messages.addGlobalError("Wystąpił błąd przy wydruku upomnień: {0}", e.getMessage());
        }
    }
    
    private Map<String, Object> parametry() {
        Map<String, Object> params = new HashMap<>();
        params.put("dataOd", dataOd);
        params.put("dataDo", dataDo);
        
        return params;
    }
}
