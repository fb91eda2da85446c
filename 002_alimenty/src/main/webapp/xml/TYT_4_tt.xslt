<?xml version="1.0" encoding="UTF-8"?>
<!-- Tytuł wykonawczy jako formularz: pole o nazwie @Część_Nr z jego wartością (pole niewypełnione zaczyna się od @);
     dane metryczki i nagłówka jako pola ukryte o nazwach wzoru ($...). Ten sam arkusz służy TW-1 i TW-4. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
    <xsl:output method="html" encoding="UTF-8"/>

    <xsl:template name="wartosc">
        <xsl:param name="tekst"/>
        <xsl:if test="not(starts-with($tekst, '@') or starts-with($tekst, '$'))"><xsl:value-of select="$tekst"/></xsl:if>
    </xsl:template>

    <xsl:template name="ukryte">
        <xsl:param name="nazwa"/>
        <xsl:param name="tekst"/>
        <input type="hidden" name="{$nazwa}">
            <xsl:attribute name="value"><xsl:call-template name="wartosc"><xsl:with-param name="tekst" select="$tekst"/></xsl:call-template></xsl:attribute>
        </input>
    </xsl:template>

    <xsl:template match="/*">
        <div>
            <xsl:call-template name="ukryte"><xsl:with-param name="nazwa" select="'$kodLokalizacjiOps'"/><xsl:with-param name="tekst" select="Metryczka/Ops/@Kod-lokalizacji"/></xsl:call-template>
            <xsl:call-template name="ukryte"><xsl:with-param name="nazwa" select="'$nipOps'"/><xsl:with-param name="tekst" select="Metryczka/Ops/@Nip"/></xsl:call-template>
            <xsl:call-template name="ukryte"><xsl:with-param name="nazwa" select="'$dataUtworzenia'"/><xsl:with-param name="tekst" select="Metryczka/Data-utworzenia"/></xsl:call-template>
            <xsl:call-template name="ukryte"><xsl:with-param name="nazwa" select="'$okresSwiadczeniowy'"/><xsl:with-param name="tekst" select="Metryczka/Okres-swiadczeniowy"/></xsl:call-template>
            <xsl:call-template name="ukryte"><xsl:with-param name="nazwa" select="'$typTytuluWyk'"/><xsl:with-param name="tekst" select="Metryczka/Typ-tytulu-wyk"/></xsl:call-template>
            <xsl:call-template name="ukryte"><xsl:with-param name="nazwa" select="'$opis'"/><xsl:with-param name="tekst" select="Metryczka/Opis"/></xsl:call-template>
            <xsl:call-template name="ukryte"><xsl:with-param name="nazwa" select="'$dataWystawienia'"/><xsl:with-param name="tekst" select="Naglowek/Data-wystawienia"/></xsl:call-template>
            <xsl:call-template name="ukryte"><xsl:with-param name="nazwa" select="'$sporzadzajacaImieNazwisko'"/><xsl:with-param name="tekst" select="Naglowek/Osoba-sporzadzajaca/Imie-i-nazwisko"/></xsl:call-template>
            <xsl:call-template name="ukryte"><xsl:with-param name="nazwa" select="'$daneOrgEgzek'"/><xsl:with-param name="tekst" select="Naglowek/Dane-org-egzek"/></xsl:call-template>
            <xsl:call-template name="ukryte"><xsl:with-param name="nazwa" select="'$liczbaWypelnionych'"/><xsl:with-param name="tekst" select="Naglowek/LiczbaWypelnionych"/></xsl:call-template>
            <p>Numer tytułu wykonawczego:
                <input type="text" name="$numerTytuluWykonaw">
                    <xsl:attribute name="value"><xsl:call-template name="wartosc"><xsl:with-param name="tekst" select="Naglowek/Numer-tytulu-wykonawczego"/></xsl:call-template></xsl:attribute>
                </input>
            </p>
            <xsl:for-each select="Czesc">
                <h3>Część <xsl:value-of select="@Nazwa"/></h3>
                <table>
                    <xsl:for-each select="Pole">
                        <tr>
                            <td><xsl:value-of select="@Nr"/></td>
                            <td><input type="text" name="@{../@Nazwa}_{@Nr}">
                                <xsl:attribute name="value"><xsl:call-template name="wartosc"><xsl:with-param name="tekst" select="."/></xsl:call-template></xsl:attribute>
                            </input></td>
                        </tr>
                    </xsl:for-each>
                </table>
            </xsl:for-each>
        </div>
    </xsl:template>
</xsl:stylesheet>
