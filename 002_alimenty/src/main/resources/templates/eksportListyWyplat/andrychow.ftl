<#include "wspolne.ftl"><#list pozycje as p>${p?counter};${rachunek(p)};${nazwa(p.odbiorcaPrzelewu)};${adres(p.odbiorcaPrzelewu)};${kwota(p)};${tytul()}${znakKoncaLinii}</#list>
