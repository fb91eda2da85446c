<?xml version="1.0" encoding="UTF-8"?>
<!-- Egzemplarz tytułu wykonawczego dla zobowiązanego: wypełnione pola części tytułu jako tekst. Ten sam arkusz służy TW-1 i TW-4. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
    <xsl:output method="html" encoding="UTF-8"/>
    <xsl:template match="/*">
        <div>
            <h2>Tytuł wykonawczy nr <xsl:value-of select="Naglowek/Numer-tytulu-wykonawczego"/> z dnia <xsl:value-of select="Naglowek/Data-wystawienia"/></h2>
            <p><xsl:value-of select="Naglowek/Dane-org-egzek"/></p>
            <xsl:for-each select="Czesc[Pole[not(starts-with(., '@')) and . != '']]">
                <h3>Część <xsl:value-of select="@Nazwa"/></h3>
                <table>
                    <xsl:for-each select="Pole[not(starts-with(., '@')) and . != '']">
                        <tr><td><xsl:value-of select="@Nr"/></td><td><xsl:value-of select="."/></td></tr>
                    </xsl:for-each>
                </table>
            </xsl:for-each>
            <p>Sporządził: <xsl:value-of select="Naglowek/Osoba-sporzadzajaca/Imie-i-nazwisko"/></p>
        </div>
    </xsl:template>
</xsl:stylesheet>
