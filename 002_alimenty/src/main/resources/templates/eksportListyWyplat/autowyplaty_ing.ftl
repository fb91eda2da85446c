<#include "wspolne.ftl"><#list pozycje as p>${numerKlienta!""};${cyfry(numerKonta)};${p.odbiorcaPrzelewu.dokumentNr!""};${nazwa(p.odbiorcaPrzelewu)};${kwota(p)};${tytul()}${znakKoncaLinii}</#list>
