<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Decyzja o umorzeniu należności - krok 1</title></head>
<body>
<h1>Decyzja o umorzeniu należności ${osoba.imie} ${osoba.nazwisko} - krok 1</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DecyzjaWsUmNaleznosciAction">
    <stripes:wizard-fields/>
    <stripes:hidden name="osoba.id" value="${osoba.id}"/>
    <stripes:hidden name="decyzjaWsUmNaleznosci.id"/>
    <stripes:hidden name="decyzjaWsUmNaleznosci.idWierzyciela"/>
    <table>
        <tr><td><stripes:label for="decyzjaWsUmNaleznosci.rodzaj">Rodzaj</stripes:label></td>
            <td><stripes:select name="decyzjaWsUmNaleznosci.rodzaj"><stripes:options-collection collection="${actionBean.rodzaje}" label="nazwa"/></stripes:select></td></tr>
        <tr><td><stripes:label for="decyzjaWsUmNaleznosci.nr">Numer</stripes:label></td><td><stripes:text name="decyzjaWsUmNaleznosci.nr"/></td></tr>
        <tr><td><stripes:label for="decyzjaWsUmNaleznosci.data">Data</stripes:label></td><td><stripes:text name="decyzjaWsUmNaleznosci.data"/></td></tr>
        <tr><td><stripes:label for="decyzjaWsUmNaleznosci.idWnioskuOUmorzeniu">Wniosek o umorzenie</stripes:label></td>
            <td><stripes:select name="decyzjaWsUmNaleznosci.idWnioskuOUmorzeniu"><stripes:option value=""/>
                <stripes:options-collection collection="${actionBean.wnioskiOUmorzenie}" value="id" label="nr"/></stripes:select>
                <stripes:submit name="przeladujWniosek" value="Wczytaj decyzję z wniosku"/>
                <c:if test="${not empty actionBean.numerDecyzji}">Wniosek dotyczy decyzji ${actionBean.numerDecyzji}</c:if></td></tr>
        <tr><td><stripes:label for="decyzjaWsUmNaleznosci.idDecyzjiUmarzanej">Decyzja umarzana</stripes:label></td>
            <td><stripes:select name="decyzjaWsUmNaleznosci.idDecyzjiUmarzanej" value="${actionBean.idDecyzji}"><stripes:option value=""/>
                <stripes:options-collection collection="${listaDcWsNalDotOs}" value="id" label="nr"/></stripes:select></td></tr>
    </table>
    <stripes:submit name="drugiKrok" value="Dalej"/>
</stripes:form>
</body>
</html>
