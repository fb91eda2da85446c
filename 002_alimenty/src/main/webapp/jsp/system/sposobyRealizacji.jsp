<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - sposoby realizacji</title></head>
<body>
<h1>Sposoby realizacji świadczeń</h1>
<stripes:errors/>
<table>
    <tr><th>Kod</th><th>Sposób realizacji</th><th>Rodzaj</th><th></th></tr>
    <c:forEach items="${actionBean.sposobyRealizacjiUzytkownika}" var="s">
        <tr>
            <td><c:out value="${s.kod}"/></td>
            <td><c:out value="${s.tekst}"/></td>
            <td><c:forEach items="${actionBean.listaSlowNadrzednych}" var="n"><c:if test="${n.kod == s.kodSlowaNadrzednego}"><c:out value="${n.tekst}"/></c:if></c:forEach></td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.action.system.SposobRealizacjiAction" event="kasuj">
                <stripes:param name="noweSlowo.id" value="${s.id}"/>Usuń</stripes:link></td>
        </tr>
    </c:forEach>
</table>
<h2>Nowy sposób realizacji</h2>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.SposobRealizacjiAction">
    <stripes:label for="noweSlowo.tekst">Nazwa</stripes:label>
    <stripes:text name="noweSlowo.tekst" id="noweSlowo.tekst"/>
    <stripes:label for="noweSlowo.kodSlowaNadrzednego">Rodzaj</stripes:label>
    <stripes:select name="noweSlowo.kodSlowaNadrzednego" id="noweSlowo.kodSlowaNadrzednego">
        <stripes:option value="">--</stripes:option>
        <stripes:options-collection collection="${actionBean.listaSlowNadrzednych}" value="kod" label="tekst"/>
    </stripes:select>
    <stripes:submit name="zapisz" value="Dodaj"/>
</stripes:form>
<stripes:link beanclass="pl.ixranix.alimenty.action.system.naprawa.NaprawaListyBankow" event="naprawListeBankow">Napraw listę banków</stripes:link>
</body>
</html>
