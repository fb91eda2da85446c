/*
 * Backs a PrimeFaces lazy table of KRUS messages in a view-scoped JSF bean. init creates empty
 * search parameters, computes a total count once and builds a LazyDataModel. That model's count
 * and load both delegate to ListaKomunikatowKrus using the bean's parametryWyszukiwania field.
 * zresetujFiltr swaps in a new parameter object, which the model reads on its next call.
 */
package pl.ixranix.alimenty.empatia.action.krus;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.ViewScoped;
import org.primefaces.model.FilterMeta;
import org.primefaces.model.LazyDataModel;
import org.primefaces.model.SortMeta;

import pl.ixranix.alimenty.empatia.model.Wiadomosc;
import pl.ixranix.alimenty.empatia.service.ListaKomunikatowKrus;
import pl.ixranix.alimenty.empatia.service.ListaKomunikatowKrus.ParametryWyszukiwaniaKomunikatowKrus;

@Named
@ViewScoped
public class EmpatiaKrusListaKomunikatowController implements Serializable {

    @Inject
    private ListaKomunikatowKrus listaKomunikatowKrus;

    @Getter
    @Setter
    private LazyDataModel<Wiadomosc> komunikaty;

    @Getter
    @Setter
    private ParametryWyszukiwaniaKomunikatowKrus parametryWyszukiwania;

    /**
     * Computed only in init with empty parameters; neither load nor zresetujFiltr updates it.
     */
    @Getter
    private int liczbaWszystkichKomunikatow;

    @PostConstruct
    public void init() {
        parametryWyszukiwania = new ParametryWyszukiwaniaKomunikatowKrus();
        liczbaWszystkichKomunikatow = listaKomunikatowKrus.liczbaKomunikatowSpelniajacychKryteriaWyszukiwania(parametryWyszukiwania);

        komunikaty = new LazyDataModel<Wiadomosc>() {

            private static final long serialVersionUID = 1L;

            @Override
            public int count(Map<String, FilterMeta> map) {
                // PrimeFaces' filter map is not used; filtering comes only from
                // parametryWyszukiwania.
                return listaKomunikatowKrus.liczbaKomunikatowSpelniajacychKryteriaWyszukiwania(parametryWyszukiwania);
            }

            @Override
            public List<Wiadomosc> load(int first, int pageSize, Map<String, SortMeta> sortMeta, Map<String, FilterMeta> filters) {
                // Paging is written into the shared parameter object before each query. For
                // example, the third page of 20 rows arrives as first=40 and pageSize=20, so 40
                // rows are skipped and 20 are shown.
                parametryWyszukiwania.setIleRekordowPominac(first);
                parametryWyszukiwania.setIleRekordowPokazac(pageSize);
                return listaKomunikatowKrus.znajdzWiadomosciKrusDoWczytaniaOdpowiedzi(parametryWyszukiwania);
            }
        };
    }

    public void zresetujFiltr() {
        parametryWyszukiwania = new ParametryWyszukiwaniaKomunikatowKrus();
    }
}
