<#include "wspolne.ftl"><?xml version="1.0" encoding="${kodowanie!"UTF-8"}"?>
<PrzekazyPocztowe nadawca="${(ops.nazwa!"")?xml}" rachunek="${cyfry(numerKonta)}" data="${dataRealizacji("yyyy-MM-dd")}" lista="${(lista.nrListy!"")?xml}">
<#list pozycje as p>  <Przekaz lp="${p?counter}" kwota="${kwota(p)}" posteRestante="${posteRestante?c}">
    <Adresat nazwa="${nazwa(p.odbiorcaPrzelewu)?xml}" ulica="${(p.odbiorcaPrzelewu.adresPobytuStalego.ulica!"")?xml}" nrDomu="${(p.odbiorcaPrzelewu.adresPobytuStalego.nrDomu!"")?xml}" nrLokalu="${(p.odbiorcaPrzelewu.adresPobytuStalego.nrLokalu!"")?xml}" kodPocztowy="${(p.odbiorcaPrzelewu.adresPobytuStalego.kodPocztowy!"")?xml}" miejscowosc="${(p.odbiorcaPrzelewu.adresPobytuStalego.miejscowosc!"")?xml}"/>
    <Tytul>${tytul()?xml}</Tytul>
  </Przekaz>
</#list></PrzekazyPocztowe>
