<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Zwrot wyegzekwowany przez urząd</title></head>
<body>
<h1>Zwrot wyegzekwowany przez urząd</h1>
<stripes:messages/>
<stripes:errors/>
<p>Budżet bez odsetek: ${actionBean.budzetMinusOdsetki}, należność główna z kosztami komorniczymi: ${actionBean.naleznoscGlownaKosztKom}</p>
<stripes:form beanclass="pl.ixranix.alimenty.action.dlug.ZwrotZUrzeduAction">
    <stripes:hidden name="zwrot.id"/>
    <stripes:hidden name="zwrot.idDluznika"/>
    <table>
        <tr><td>Wierzyciel</td><td><stripes:select name="zwrot.idWierzyciela"><stripes:option value=""/>
            <stripes:options-collection collection="${actionBean.wierzyciele}" value="id" label="nazwiskoImie"/></stripes:select></td></tr>
        <tr><td>Urząd</td><td><stripes:select name="zwrot.zwroconoInstytucjaId"><stripes:option value=""/>
            <stripes:options-collection collection="${actionBean.instytucje}" value="id" label="tekst"/></stripes:select></td></tr>
        <tr><td>Okres świadczeniowy</td><td><stripes:select name="zwrot.okresSwiadczeniowy"><stripes:option value=""/>
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy" label="nazwa"/></stripes:select></td></tr>
        <tr><td>Data wpłaty</td><td><stripes:text name="zwrot.dataWplaty" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Kwota</td><td><stripes:text name="zwrot.kwota"/></td></tr>
        <tr><td>Należność główna</td><td><stripes:text name="zwrot.naleznoscGlowna"/></td></tr>
        <tr><td>Odsetki</td><td><stripes:text name="zwrot.odsetki"/></td></tr>
        <tr><td>Gmina dłużnika</td><td><stripes:text name="zwrot.kwotaGminaDluznik"/></td></tr>
        <tr><td>Gmina wierzyciela</td><td><stripes:text name="zwrot.kwotaGminaWierzyciel"/></td></tr>
        <tr><td>Budżet państwa</td><td><stripes:text name="zwrot.kwotaBudzet"/></td></tr>
    </table>
    <stripes:submit name="podzielKwoty" value="Podziel kwoty"/>
    <stripes:submit name="zapisz" value="Zapisz"/>
    <stripes:submit name="usun" value="Usuń"/>
    <stripes:submit name="drukujZwrot" value="Drukuj"/>
</stripes:form>
</body>
</html>
