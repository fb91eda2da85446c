<#include "wspolne.ftl"><#list pozycje as p>${p.odbiorcaPrzelewu.id?c};${nazwa(p.odbiorcaPrzelewu)};${adres(p.odbiorcaPrzelewu)};${rachunek(p)}${znakKoncaLinii}</#list>
