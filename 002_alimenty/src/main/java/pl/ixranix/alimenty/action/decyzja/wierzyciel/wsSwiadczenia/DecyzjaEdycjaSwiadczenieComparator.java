package pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia;

import java.util.Comparator;
import java.util.Date;

import pl.ixranix.alimenty.model.Swiadczenie;

/**
 * Orders by idUprawnionego first, then by dataPoczatku. A set date sorts before a missing one.
 */
public class DecyzjaEdycjaSwiadczenieComparator implements Comparator<Swiadczenie> {

    @Override
    public int compare(Swiadczenie s1, Swiadczenie s2) {
        Integer idUpr1 = s1.getIdUprawnionego();
        Integer idUpr2 = s2.getIdUprawnionego();
        // Compares int values, because != on two Integer objects tests identity. A set id sorts
        // before a missing one; if both ids are null, only the dates decide.
        if(idUpr1!=null && idUpr2!=null && idUpr1.intValue()!=idUpr2.intValue()){
            return idUpr1.compareTo(idUpr2);
        }else if(idUpr1!=null && idUpr2==null){
            return -1;
        }else if(idUpr1==null && idUpr2!=null){
            return 1;
        }

        Date dataPocz1 = s1.getDataPoczatku();
        Date dataPocz2 = s2.getDataPoczatku();
        if(dataPocz1==null && dataPocz2==null){
            return 0;
        }else if(dataPocz1!=null && dataPocz2==null){
            //jezeli jedna data jest pusta to powoduj ze wypadnie daleko od drugiej
            return -1;
        }else if(dataPocz1==null && dataPocz2!=null){
            return 1;
        }else{
            return dataPocz1.compareTo(dataPocz2);
        }
    }
}
