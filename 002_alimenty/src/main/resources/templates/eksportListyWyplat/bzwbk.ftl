<#include "wspolne.ftl"><#list pozycje as p>${rachunek(p)}|${nazwa(p.odbiorcaPrzelewu)}|${adres(p.odbiorcaPrzelewu)}|${kwota(p)}|${tytul()}|${dataRealizacji("dd-MM-yyyy")}${znakKoncaLinii}</#list>
