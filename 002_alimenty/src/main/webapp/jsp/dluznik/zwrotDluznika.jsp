<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Zwrot dłużnika</title></head>
<body>
<h1>Zwrot dłużnika: ${actionBean.osoba.imie} ${actionBean.osoba.nazwisko}</h1>
<stripes:errors/>
<c:if test="${kwotaDoZwrotu != null}"><p>Kwota pozostała do zwrotu z decyzji: ${kwotaDoZwrotu}</p></c:if>
<stripes:form beanclass="pl.ixranix.alimenty.action.osoba.DlugDluznikaAction">
    <stripes:hidden name="osoba.id" value="${actionBean.osoba.id}"/>
    <stripes:hidden name="zwrot.id"/>
    <table>
        <tr><td>Decyzja</td><td><stripes:select name="zwrot.idDecyzjiWsDluznika"><stripes:option value=""/>
            <stripes:options-collection collection="${actionBean.listaDecyzjiDluznika}" value="id" label="urzedNr"/></stripes:select></td></tr>
        <tr><td>Wierzyciel</td><td><stripes:select name="zwrot.idWierzyciela"><stripes:option value=""/>
            <stripes:options-collection collection="${actionBean.wierzycieleDluznika}" value="id" label="nazwiskoImie"/></stripes:select></td></tr>
        <tr><td>Okres świadczeniowy</td><td><stripes:select name="zwrot.okresSwiadczeniowy"><stripes:option value=""/>
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy" label="nazwa"/></stripes:select></td></tr>
        <tr><td>Data wpłaty</td><td><stripes:text name="zwrot.dataWplaty" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Kwota</td><td><stripes:text name="zwrot.kwota"/></td></tr>
        <tr><td>Koszt upomnienia</td><td><stripes:text name="zwrot.kosztUpomnienia"/></td></tr>
        <tr><td>Kto wpłacił</td><td><stripes:select name="ktoWplacil"><stripes:option value="0">nie wskazano</stripes:option>
            <stripes:option value="1">dłużnik</stripes:option><stripes:option value="2">komornik</stripes:option><stripes:option value="3">instytucja</stripes:option></stripes:select></td></tr>
        <tr><td>Dłużnik wpłacający</td><td><stripes:select name="zwrot.zwroconoDluznikId"><stripes:option value=""/><stripes:option value="${actionBean.osoba.id}">${actionBean.osoba.nazwiskoImie}</stripes:option></stripes:select></td></tr>
        <tr><td>Komornik</td><td><stripes:select name="zwrot.zwroconoKomornikId" value="${domyslnyKomornik}"><stripes:option value=""/>
            <stripes:options-collection collection="${actionBean.komornicy}" value="id" label="nazwa"/></stripes:select></td></tr>
        <tr><td>Instytucja</td><td><stripes:select name="zwrot.zwroconoInstytucjaId"><stripes:option value=""/>
            <stripes:options-collection collection="${actionBean.instytucje}" value="id" label="tekst"/></stripes:select></td></tr>
        <tr><td>Gmina dłużnika</td><td><stripes:text name="zwrot.kwotaGminaDluznik"/></td></tr>
        <tr><td>Gmina wierzyciela</td><td><stripes:text name="zwrot.kwotaGminaWierzyciel"/></td></tr>
        <tr><td>Budżet państwa</td><td><stripes:text name="zwrot.kwotaBudzet"/></td></tr>
        <tr><td>Odsetki</td><td><stripes:text name="zwrot.odsetki"/></td></tr>
        <tr><td>Odsetki zwrócone</td><td><stripes:text name="zwrot.odsetkiZwrocone"/></td></tr>
        <tr><td>Na zaliczkę alimentacyjną</td><td><stripes:text name="kwotaNaZaliczkeAlimentacyjna"/></td></tr>
    </table>
    <stripes:submit name="obliczKwoty" value="Oblicz kwoty"/>
    <stripes:submit name="zapiszZwrot" value="Zapisz"/>
</stripes:form>
</body>
</html>
