<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Dodawanie wniosku - krok 3</title></head>
<body>
<h1>Wniosek wierzyciela ${osoba.imie} ${osoba.nazwisko}: krok 3 z 6 - dochody</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.wniosek.WniosekAction">
    <p>Kryterium dochodowe: ${kryteriumDoch}; kwota z 1 ha: ${kwotaHa}; składka: ${procentSkladki}%
        <c:if test="${podpowiedzDoch == '1'}">(<a href="${pageContext.request.contextPath}/Wniosek.action?podpowiedzKwoteDochodow=&amp;osoba.id=${osoba.id}">dochody z ostatniego wniosku</a>)</c:if></p>
    <table border="1">
        <tr><th>Osoba</th><th>Dochód (PIT)</th><th>Podatek</th><th>Składki społeczne</th><th>Składki zdrowotne odliczone</th><th>Składki zdrowotne opłacone</th><th>Ryczałt</th><th>Ha przeliczeniowe</th><th>Inne</th><th>Uwzględniać</th></tr>
        <c:forEach items="${sessionScope.listaCzlonkow}" var="c">
            <c:if test="${not empty actionBean.osobyWniosek[c.id].stopienPokrewienstwa}">
            <tr><td>${c.nazwisko} ${c.imie}</td>
                <td><stripes:text name="dochody[${c.id}].kwotaZasOgolne"/></td>
                <td><stripes:text name="dochody[${c.id}].kwotaPodatku"/></td>
                <td><stripes:text name="dochody[${c.id}].kwotaSklSpoleczne"/></td>
                <td><stripes:text name="dochody[${c.id}].kwotaSklZdrOdliczone"/></td>
                <td><stripes:text name="dochody[${c.id}].kwotaSklZdrOplacone"/></td>
                <td><stripes:text name="dochody[${c.id}].kwotaRyczalt"/></td>
                <td><stripes:text name="dochody[${c.id}].liczbaHektarow"/></td>
                <td><stripes:text name="dochody[${c.id}].kwotaInne"/></td>
                <td><input type="checkbox" name="dochody[${c.id}].czyUwzgledniac" value="true" ${actionBean.dochody[c.id].czyUwzgledniac == false ? '' : 'checked="checked"'}/></td></tr>
            </c:if>
        </c:forEach>
    </table>
    <table>
        <tr><td>Dochód uzyskany (za ${actionBean.wniosek.dochodUzyskanyZaRok})</td><td><stripes:text name="wniosek.dochodUzyskany"/></td></tr>
        <tr><td>Dochód utracony (za ${actionBean.wniosek.dochodUtraconyZaRok})</td><td><stripes:text name="wniosek.dochodUtracony"/></td></tr>
        <tr><td>Ulga na dzieci</td><td><stripes:text name="wniosek.ulgaNaDzieci"/></td></tr>
        <tr><td>Alimenty świadczone na rzecz innych osób</td><td><stripes:text name="wniosek.alimentySwiadczone"/></td></tr>
        <tr><td>Opłata za instytucje</td><td><stripes:text name="wniosek.oplataInstytucje"/></td></tr>
    </table>
    <stripes:hidden name="wniosek.dochodUzyskanyZaRok"/>
    <stripes:hidden name="wniosek.dochodUtraconyZaRok"/>
    <stripes:hidden name="wniosek.alimentySwiadczoneZaRok"/>
    <stripes:hidden name="wniosek.oplataInstytucjeZaRok"/>
    <stripes:hidden name="wniosek.dochodRokZaswiadczenia"/>
    <stripes:wizard-fields/>
    <stripes:submit name="czwartyKrok" value="Dalej"/>
</stripes:form>
</body>
</html>
