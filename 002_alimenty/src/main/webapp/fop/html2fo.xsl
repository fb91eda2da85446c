<?xml version="1.0" encoding="UTF-8"?>
<!-- XHTML of a print text (after lib/tinymce2html.ftl) into one XSL-FO block that a page template
     (e.g. the header and footer of a payment list PDF) places in its flow: paragraphs, headings, line
     breaks, bold/italic/underline, tables, lists and page breaks. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:fo="http://www.w3.org/1999/XSL/Format">
  <xsl:output method="xml" encoding="UTF-8" indent="no" omit-xml-declaration="yes"/>

  <xsl:template match="/">
    <fo:block>
      <xsl:apply-templates select="//*[local-name()='body']/node()"/>
    </fo:block>
  </xsl:template>

  <xsl:template match="*[local-name()='p' or local-name()='div']">
    <fo:block space-after="2mm">
      <xsl:if test="contains(@style, 'page-break-before')"><xsl:attribute name="break-before">page</xsl:attribute></xsl:if>
      <xsl:if test="@align"><xsl:attribute name="text-align"><xsl:value-of select="@align"/></xsl:attribute></xsl:if>
      <xsl:if test="contains(@style, 'text-align: center')"><xsl:attribute name="text-align">center</xsl:attribute></xsl:if>
      <xsl:if test="contains(@style, 'text-align: right')"><xsl:attribute name="text-align">end</xsl:attribute></xsl:if>
      <xsl:apply-templates/>
    </fo:block>
  </xsl:template>

  <xsl:template match="*[local-name()='h1' or local-name()='h2' or local-name()='h3' or local-name()='h4']">
    <fo:block font-weight="bold" font-size="12pt" space-before="3mm" space-after="2mm"><xsl:apply-templates/></fo:block>
  </xsl:template>

  <xsl:template match="*[local-name()='br']"><fo:block/></xsl:template>

  <xsl:template match="*[local-name()='b' or local-name()='strong']">
    <fo:inline font-weight="bold"><xsl:apply-templates/></fo:inline>
  </xsl:template>
  <xsl:template match="*[local-name()='i' or local-name()='em']">
    <fo:inline font-style="italic"><xsl:apply-templates/></fo:inline>
  </xsl:template>
  <xsl:template match="*[local-name()='u']">
    <fo:inline text-decoration="underline"><xsl:apply-templates/></fo:inline>
  </xsl:template>

  <xsl:template match="*[local-name()='table']">
    <fo:table table-layout="fixed" width="100%" border-collapse="collapse" space-after="2mm">
      <fo:table-body><xsl:apply-templates select=".//*[local-name()='tr']"/></fo:table-body>
    </fo:table>
  </xsl:template>
  <xsl:template match="*[local-name()='tr']">
    <fo:table-row><xsl:apply-templates select="*[local-name()='td' or local-name()='th']"/></fo:table-row>
  </xsl:template>
  <xsl:template match="*[local-name()='td' or local-name()='th']">
    <fo:table-cell padding="1mm">
      <xsl:if test="ancestor::*[local-name()='table'][1]/@border and ancestor::*[local-name()='table'][1]/@border != '0'">
        <xsl:attribute name="border">0.5pt solid black</xsl:attribute>
      </xsl:if>
      <xsl:if test="@colspan"><xsl:attribute name="number-columns-spanned"><xsl:value-of select="@colspan"/></xsl:attribute></xsl:if>
      <fo:block><xsl:if test="local-name()='th'"><xsl:attribute name="font-weight">bold</xsl:attribute></xsl:if><xsl:apply-templates/></fo:block>
    </fo:table-cell>
  </xsl:template>

  <xsl:template match="*[local-name()='ul' or local-name()='ol']">
    <fo:block space-after="2mm"><xsl:apply-templates select="*[local-name()='li']"/></fo:block>
  </xsl:template>
  <xsl:template match="*[local-name()='li']">
    <fo:block start-indent="5mm">- <xsl:apply-templates/></fo:block>
  </xsl:template>

  <xsl:template match="*"><xsl:apply-templates/></xsl:template>
</xsl:stylesheet>
