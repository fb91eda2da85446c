<?xml version="1.0" encoding="UTF-8"?>
<#-- Koperta DL z adresem nadawcy (urząd) i adresata (wierzyciel) decyzji, w XSL-FO dla FOP. -->
<fo:root xmlns:fo="http://www.w3.org/1999/XSL/Format">
  <fo:layout-master-set>
    <fo:simple-page-master master-name="koperta" page-width="220mm" page-height="110mm" margin="10mm">
      <fo:region-body/>
    </fo:simple-page-master>
  </fo:layout-master-set>
  <fo:page-sequence master-reference="koperta">
    <fo:flow flow-name="xsl-region-body" font-family="DejaVuSans" font-size="10pt">
      <fo:block>${(ops.nazwa)!?xml}</fo:block>
      <fo:block>${(ops.ulica)!?xml} ${(ops.nrDomu)!?xml}</fo:block>
      <fo:block>${(ops.kodPocztowy)!?xml} ${(ops.miejscowosc)!?xml}</fo:block>
      <#if blad??>
      <fo:block space-before="20mm" color="red">Nie można przygotować koperty: ${(blad.message)!?xml}</fo:block>
      <#else>
      <fo:block space-before="25mm" margin-left="100mm" font-size="12pt">${(wierzyciel.imie)!?xml} ${(wierzyciel.nazwisko)!?xml}</fo:block>
      <#list (wierzyciel.adresDoDruku)![] as linia>
      <fo:block margin-left="100mm" font-size="12pt">${linia!?xml}</fo:block>
      </#list>
      <fo:block space-before="5mm" margin-left="100mm" font-size="8pt">Decyzja nr ${(decyzja.nrDecyzji)!?xml}</fo:block>
      </#if>
    </fo:flow>
  </fo:page-sequence>
</fo:root>
