<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Zwrot 40/60</title></head>
<body>
<h1>Zwrot 40/60</h1>
<stripes:messages/>
<stripes:errors/>
<p>Dług na dzień wpłaty: ${actionBean.dlugNaDzienZwrotu.dlugFA}, odsetki ${actionBean.dlugNaDzienZwrotu.kwotaOdsetek}</p>
<stripes:form beanclass="pl.ixranix.alimenty.action.dlug.Zwrot4060Action">
    <stripes:hidden name="zwrot.id"/>
    <stripes:hidden name="zwrot.idDluznika"/>
    <table>
        <tr><td>Wierzyciel</td><td><stripes:select name="zwrot.idWierzyciela"><stripes:option value=""/>
            <stripes:options-collection collection="${actionBean.wierzycieleDluznika}" value="id" label="nazwiskoImie"/></stripes:select></td></tr>
        <tr><td>Okres świadczeniowy</td><td><stripes:select name="zwrot.okresSwiadczeniowy"><stripes:option value=""/>
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy" label="nazwa"/></stripes:select></td></tr>
        <tr><td>Data wpłaty</td><td><stripes:text name="zwrot.dataWplaty" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Kwota</td><td><stripes:text name="zwrot.kwota"/></td></tr>
        <tr><td>Komornik</td><td><stripes:select name="zwrot.zwroconoKomornikId"><stripes:option value=""/>
            <stripes:options-collection collection="${actionBean.komornicy}" value="id" label="nazwa"/></stripes:select></td></tr>
        <tr><td>Sposób rozliczenia odsetek</td><td><stripes:select name="zwrot.sposobRozliczeniaOdsetek"><stripes:option value=""/>
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.SposobRozliczeniaOdsetek" label="opis"/></stripes:select></td></tr>
        <tr><td>Należność główna na dzień wpłaty</td><td><stripes:text name="kwotaNaleznosciGlownejNaDzien"/></td></tr>
        <tr><td>Odsetki na dzień wpłaty</td><td><stripes:text name="kwotaOdsetekNaDzien"/></td></tr>
        <tr><td>Odsetki</td><td><stripes:text name="zwrot.odsetki"/></td></tr>
        <tr><td>Gmina wierzyciela</td><td><stripes:text name="zwrot.kwotaGminaWierzyciel"/></td></tr>
        <tr><td>Budżet państwa</td><td><stripes:text name="zwrot.kwotaBudzet"/></td></tr>
    </table>
    <stripes:submit name="odswiez" value="Przelicz"/>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
</body>
</html>
