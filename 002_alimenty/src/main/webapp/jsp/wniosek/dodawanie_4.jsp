<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Dodawanie wniosku - krok 4</title></head>
<body>
<h1>Wniosek wierzyciela ${osoba.imie} ${osoba.nazwisko}: krok 4 z 6 - zaświadczenie o bezskuteczności egzekucji</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.wniosek.WniosekAction">
    <p><stripes:checkbox name="czyZasOBezsk"/> Zaświadczenie zostanie dostarczone później</p>
    <table>
        <tr><td>Dłużnik</td><td><stripes:select name="zasOBezskutecznosci.idDluznika">
            <stripes:option value="">-</stripes:option>
            <c:forEach items="${sessionScope.listaDluznikowWierzyciela}" var="d"><stripes:option value="${d.id}">${d.nazwisko} ${d.imie}</stripes:option></c:forEach>
        </stripes:select></td></tr>
        <tr><td>Obywatelstwo dłużnika (kod kraju)</td><td><input type="text" name="obywatelstwo" value="<c:out value="${empty actionBean.obywatelstwo ? '500' : actionBean.obywatelstwo}"/>"/></td></tr>
        <tr><td>PESEL dłużnika</td><td><stripes:text name="peselDluznika"/></td></tr>
        <tr><td>Dokument cudzoziemca</td><td><stripes:select name="typDokCudzoziemca">
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.TypDokumentuCudzoziemca" label="nazwa"/>
        </stripes:select> nr <stripes:text name="nrDokCudzoziemca"/></td></tr>
        <tr><td>Komornik</td><td><stripes:select name="zasOBezskutecznosci.idKomornika">
            <stripes:option value="">-</stripes:option>
            <c:forEach items="${sessionScope.listaKomornikow}" var="k"><stripes:option value="${k.id}">${k.nazwa} ${k.nazwisko}</stripes:option></c:forEach>
        </stripes:select></td></tr>
        <tr><td>Sygnatura KMP</td><td><stripes:text name="zasOBezskutecznosci.sygnaturaKMP"/></td></tr>
        <tr><td>Data wpłynięcia</td><td><stripes:text name="zasOBezskutecznosci.dataWplyniecia" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data wyroku</td><td><stripes:text name="zasOBezskutecznosci.dataWyroku" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Sygnatura sprawy</td><td><stripes:text name="zasOBezskutecznosci.sygnaturaSprawy"/></td></tr>
        <tr><td>Egzekucja bezskuteczna</td><td><stripes:select name="zasOBezskutecznosci.czyBezskuteczna">
            <stripes:option value="1">tak</stripes:option><stripes:option value="0">nie</stripes:option>
        </stripes:select></td></tr>
        <tr><td>Podjęte działania</td><td><stripes:textarea name="zasOBezskutecznosci.podjeteDzialania" cols="60" rows="2"/></td></tr>
        <tr><td>Przyczyny bezskuteczności</td><td><stripes:textarea name="zasOBezskutecznosci.przyczynyBezskutecznosci" cols="60" rows="2"/></td></tr>
    </table>
    <table border="1">
        <tr><th>Uprawniony</th><th>Kwota miesięczna alimentów</th></tr>
        <c:forEach items="${sessionScope.listaUprawnieni}" var="u">
            <tr><td>${u.nazwisko} ${u.imie}</td><td><stripes:text name="osobyZaswiadBezskut[${u.id}].kwotaMiesAlim"/></td></tr>
        </c:forEach>
    </table>
    <stripes:wizard-fields/>
    <stripes:submit name="piatyKrok" value="Dalej"/>
</stripes:form>
</body>
</html>
