<#include "wspolne.ftl"><#list pozycje as p>${p.odbiorcaPrzelewu.id?c};${cyfry(numerKonta)};${rachunek(p)};${kwota(p)};${dataRealizacji("yyyy-MM-dd")};${tytul()}${znakKoncaLinii}</#list>
