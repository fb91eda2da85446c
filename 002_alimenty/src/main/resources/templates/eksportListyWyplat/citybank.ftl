<#include "wspolne.ftl"><#list pozycje as p>${p.odbiorcaPrzelewu.kartaPrzedplacona!""};${nazwa(p.odbiorcaPrzelewu)};${kwota(p)};${tytul()}${znakKoncaLinii}</#list>
