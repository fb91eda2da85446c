<#-- Nadruk przekazów pocztowych na drukarce igłowej: nadawca (ośrodek), adresat, kwota cyfrowo i słownie, opłata, tytuł. -->
<#include "wspolne.ftl"><#list pozycje as p>
NADAWCA: ${ops.nazwaSkrocona!""} ${ops.kodPocztowy!""} ${ops.miejscowosc!""}
ADRESAT: ${nazwa(p.odbiorcaPrzelewu)}
${adres(p.odbiorcaPrzelewu)}
KWOTA: ${kwota(p)} ZŁ
SŁOWNIE: ${kwotaSlownie(kwota(p))}
OPŁATA: ${(p.kwotaOplaty!0)?string("0.00")}
TYTUŁ: ${tytul()}
<#if p?has_next>${"\f"}</#if></#list>
