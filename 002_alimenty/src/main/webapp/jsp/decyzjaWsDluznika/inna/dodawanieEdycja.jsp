<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Inna decyzja w sprawie dłużnika</title></head>
<body>
<h1>Inna decyzja w sprawie dłużnika</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.decyzja.dluznik.DecyzjaInnaAction">
    <stripes:hidden name="decyzja.id"/>
    <stripes:hidden name="decyzja.idDluznika"/>
    <stripes:hidden name="decyzja.status"/>
    <stripes:hidden name="osoba.id" value="${actionBean.decyzja.idDluznika}"/>
    <table>
        <tr><td>Numer</td><td><stripes:text name="decyzja.urzedNr"/> ${actionBean.propAutoNrDecyzji}</td></tr>
        <tr><td>Data podjęcia</td><td><stripes:text name="decyzja.dataPodjecia" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Rodzaj</td><td><stripes:select name="decyzja.rodzajDecyzji"><stripes:option value=""/>
            <stripes:option value="ODMOWNA">odmowna</stripes:option><stripes:option value="UCHYLAJACA">uchylająca</stripes:option>
            <stripes:option value="UMARZAJACA">umarzająca</stripes:option></stripes:select>
            <stripes:submit name="przeladujDecyzjePierwotne" value="Pokaż decyzje"/></td></tr>
        <tr><td>Decyzja pierwotna</td><td><stripes:select name="decyzja.idDecyzjaPoprzednia"><stripes:option value=""/>
            <stripes:options-collection collection="${actionBean.decyzjePierwotne}" value="id" label="urzedNr"/></stripes:select></td></tr>
        <tr><td>Wniosek dłużnika</td><td><stripes:select name="decyzja.idWnioskuWsDluznika"><stripes:option value=""/>
            <stripes:options-collection collection="${actionBean.wnioski}" value="id" label="nrWniosku"/></stripes:select></td></tr>
        <tr><td>Szablon wydruku</td><td><stripes:select name="decyzja.idSzablonu"><stripes:option value=""/>
            <stripes:options-collection collection="${listaSzablonow}" value="id" label="nazwa"/></stripes:select></td></tr>
    </table>
    <stripes:submit name="zapisz" value="Zapisz"/>
    <c:if test="${actionBean.decyzja.id != null}"><stripes:submit name="usun" value="Usuń"/></c:if>
</stripes:form>
</body>
</html>
