/*
 * Backing bean for the list of death queries: when the view is built it loads every query once
 * from ZgonyMapper, and the list stays as loaded for the life of the view.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe.zgon;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;

@ViewScoped
@Named
public class ListaZapytanController implements Serializable {
    
    private static final long serialVersionUID = 1L;
    
    @Getter
    private List<Zapytanie> zapytania;
    
    @Inject
    private ZgonyMapper zgonyMapper;
    
    @PostConstruct
    public void init() {
        zapytania = zgonyMapper.listaZapytan();
    }
    
}
