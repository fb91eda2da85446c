<#-- Wydruk listy wypłat do PDF (XSL-FO): nagłówek i stopka z szablonu sposobu wypłaty, pozycje wierzycieli, podsumowanie. --><#function kw v=0><#return v?string("0.00")></#function><?xml version="1.0" encoding="UTF-8"?>
<fo:root xmlns:fo="http://www.w3.org/1999/XSL/Format" font-family="DejaVu Sans, sans-serif" font-size="8pt">
  <fo:layout-master-set>
    <fo:simple-page-master master-name="A4" page-width="297mm" page-height="210mm" margin="10mm">
      <fo:region-body margin-top="5mm" margin-bottom="10mm"/>
      <fo:region-after extent="8mm"/>
    </fo:simple-page-master>
  </fo:layout-master-set>
  <fo:page-sequence master-reference="A4">
    <fo:static-content flow-name="xsl-region-after">
      <fo:block text-align="end">Strona <fo:page-number/></fo:block>
    </fo:static-content>
    <fo:flow flow-name="xsl-region-body">
      <#if naglowekStopka.naglowek?has_content><fo:block>${naglowekStopka.naglowek}</fo:block></#if>
      <fo:block font-size="12pt" font-weight="bold" space-after="3mm">Lista wypłat nr ${(lista.nrListy!"")?xml} ${(lista.nazwa!"")?xml}</fo:block>
      <fo:block space-after="3mm">Za ${lista.miesiacListy!""}/${lista.rokListy!""}, sposób wypłaty: ${(sposobyWyplaty[lista.sposobWyplaty]!"")?xml}<#if terminWyplaty??>, termin: ${terminWyplaty?xml}</#if></fo:block>
      <fo:table table-layout="fixed" width="100%" border="0.5pt solid black">
        <fo:table-column column-width="8mm"/>
        <fo:table-column column-width="70mm"/>
        <fo:table-column column-width="50mm"/>
        <fo:table-column column-width="50mm"/>
        <fo:table-column column-width="25mm"/>
        <fo:table-column column-width="25mm"/>
        <fo:table-column column-width="25mm"/>
        <fo:table-header>
          <fo:table-row font-weight="bold">
            <fo:table-cell border="0.5pt solid black"><fo:block>Lp.</fo:block></fo:table-cell>
            <fo:table-cell border="0.5pt solid black"><fo:block>Wierzyciel</fo:block></fo:table-cell>
            <fo:table-cell border="0.5pt solid black"><fo:block>Odbiorca</fo:block></fo:table-cell>
            <fo:table-cell border="0.5pt solid black"><fo:block>Nr konta</fo:block></fo:table-cell>
            <fo:table-cell border="0.5pt solid black"><fo:block>Kwota</fo:block></fo:table-cell>
            <fo:table-cell border="0.5pt solid black"><fo:block>Opłata</fo:block></fo:table-cell>
            <fo:table-cell border="0.5pt solid black"><fo:block>Do wypłaty</fo:block></fo:table-cell>
          </fo:table-row>
        </fo:table-header>
        <fo:table-body>
          <#list pozycje as p>
          <fo:table-row>
            <fo:table-cell border="0.5pt solid black"><fo:block>${p?counter}</fo:block></fo:table-cell>
            <fo:table-cell border="0.5pt solid black"><fo:block>${((p.wierzyciel.nazwisko!"") + " " + (p.wierzyciel.imie!""))?xml}</fo:block></fo:table-cell>
            <fo:table-cell border="0.5pt solid black"><fo:block><#if p.odbiorca??>${((p.odbiorca.nazwisko!"") + " " + (p.odbiorca.imie!""))?xml}</#if></fo:block></fo:table-cell>
            <fo:table-cell border="0.5pt solid black"><fo:block>${(p.nrKonta!"")?xml}</fo:block></fo:table-cell>
            <fo:table-cell border="0.5pt solid black"><fo:block text-align="end">${kw(p.kwota)}</fo:block></fo:table-cell>
            <fo:table-cell border="0.5pt solid black"><fo:block text-align="end">${kw(p.kwotaOplaty)}</fo:block></fo:table-cell>
            <fo:table-cell border="0.5pt solid black"><fo:block text-align="end">${kw(p.kwotaRazem)}</fo:block></fo:table-cell>
          </fo:table-row>
          </#list>
          <fo:table-row font-weight="bold">
            <fo:table-cell number-columns-spanned="4" border="0.5pt solid black"><fo:block>Razem</fo:block></fo:table-cell>
            <fo:table-cell border="0.5pt solid black"><fo:block/></fo:table-cell>
            <fo:table-cell border="0.5pt solid black"><fo:block text-align="end">${kw(sumaOplat)}</fo:block></fo:table-cell>
            <fo:table-cell border="0.5pt solid black"><fo:block text-align="end">${kw(suma)}</fo:block></fo:table-cell>
          </fo:table-row>
        </fo:table-body>
      </fo:table>
      <fo:block space-before="4mm" font-weight="bold">Podsumowanie według rodzaju świadczenia</fo:block>
      <#list swiadczeniaRazem as s>
      <fo:block>${(nazwySwiadczen[s.kodRodzajuSwiad]!s.kodRodzajuSwiad!"")?xml}: ${s.liczba} — ${kw(s.kwota)} zł</fo:block>
      </#list>
      <#if (kwotaUpustu!0) != 0><fo:block>Upust: ${kw(kwotaUpustu)} zł</fo:block></#if>
      <fo:block space-before="6mm">Listę sporządził(a): ${(liste_stworzyl!"")?xml}</fo:block>
      <#if naglowekStopka.stopka?has_content><fo:block>${naglowekStopka.stopka}</fo:block></#if>
    </fo:flow>
  </fo:page-sequence>
</fo:root>
