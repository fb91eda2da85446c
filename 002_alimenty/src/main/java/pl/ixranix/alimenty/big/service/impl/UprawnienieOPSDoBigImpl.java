/*
 * Reports whether the current installation's licence allows export to the economic information
 * bureau. It reads the manifest map stored in the servlet context under "manifest", combines it
 * with the user data loaded through the mapper to build a Licencja, and returns that licence's
 * bureau flag. Any checked or unchecked failure along the way is wrapped in a RuntimeException.
 */
package pl.ixranix.alimenty.big.service.impl;

import java.util.Map;

import javax.inject.Inject;
import javax.servlet.ServletContext;

import pl.ixranix.alimenty.big.service.UprawnienieOPSDoBIG;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.utils.Licencja;
import pl.ixranix.alimenty.utils.LicencjaUtils;

public class UprawnienieOPSDoBigImpl implements UprawnienieOPSDoBIG {

    private DaneUzytkownikaMapper daneUzytkownikaMapper;
    private ServletContext servletContext;

    @Inject
    public UprawnienieOPSDoBigImpl(DaneUzytkownikaMapper daneUzytkownikaMapper, ServletContext servletContext) {
        this.daneUzytkownikaMapper = daneUzytkownikaMapper;
        this.servletContext = servletContext;
    }

    @Override
    public boolean czyOpsPosiadaUprawnieniedoEksportuBIG() {
        try {
            Map<String, String> manifest = (Map<String, String>) servletContext.getAttribute("manifest");
            Licencja licencja = LicencjaUtils.zbudujLicencje(daneUzytkownikaMapper.pobierzDaneUzytkownika(), manifest);
            return licencja.isBiuroInformacjiGospodarczej();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
