/*
 * Lombok @Data bean for one reminder line item. It computes statutory interest on kwota from
 * odsetkiOd up to a given day by handing the dates and amount to OkresLiczeniaOdsetek.
 */
package pl.ixranix.alimenty.model.tytulWykonawczy;

import java.math.BigDecimal;
import java.time.LocalDate;

import lombok.Data;
import lombok.NonNull;

import pl.ixranix.alimenty.model.Upomnienie;
import pl.ixranix.alimenty.utils.OkresLiczeniaOdsetek;

@Data
public class UpomnieniePozycja {

    private Integer id;
    private Integer idUpomnienia;
    private BigDecimal kwota;
    private LocalDate data;
    private LocalDate odsetkiOd;

    private Upomnienie upomnienie;

    public BigDecimal getOdsetkiUstawowe(@NonNull LocalDate naDzien) {
        OkresLiczeniaOdsetek okresLiczeniaOdsetek = new OkresLiczeniaOdsetek(odsetkiOd, naDzien, kwota);
        return BigDecimal.valueOf(okresLiczeniaOdsetek.getOdsetkiUstawowe());
    }

}
