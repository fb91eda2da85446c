<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - zmiana dłużnika na wniosku</title></head>
<body>
<h1>Zmiana dłużnika na wniosku</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.naprawa.ZamianaDluznikowAction">
    <stripes:label for="numerWniosku">Numer wniosku</stripes:label> <stripes:text name="numerWniosku" id="numerWniosku"/>
    <stripes:label for="nazwiskoWierzyciela">Nazwisko wierzyciela</stripes:label> <stripes:text name="nazwiskoWierzyciela" id="nazwiskoWierzyciela"/>
    <stripes:label for="imieWierzyciela">Imię wierzyciela</stripes:label> <stripes:text name="imieWierzyciela" id="imieWierzyciela"/>
    <stripes:submit name="szukaj" value="Szukaj"/>
</stripes:form>
<table border="1">
    <tr><th>Numer wniosku</th><th>Data wniosku</th><th>Okres</th><th></th></tr>
    <c:forEach items="${actionBean.wnioski}" var="w">
        <tr>
            <td><c:out value="${w.nr}"/></td>
            <td><fmt:formatDate value="${w.dataWniosku}" pattern="yyyy-MM-dd"/></td>
            <td><c:out value="${w.okresZasilkowy}"/></td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.action.system.naprawa.ZamianaDluznikowAction" event="wybierz">
                <stripes:param name="idWniosku" value="${w.id}"/>Wybierz</stripes:link></td>
        </tr>
    </c:forEach>
</table>
<c:if test="${actionBean.wniosek != null}">
    <h2>Wniosek <c:out value="${actionBean.wniosek.nr}"/></h2>
    <stripes:form beanclass="pl.ixranix.alimenty.action.system.naprawa.ZamianaDluznikowAction">
        <stripes:hidden name="idWnioskuZmiana" value="${actionBean.wniosek.id}"/>
        <stripes:label for="idDluznikaZrodlowego">Dłużnik na wniosku</stripes:label>
        <stripes:select name="idDluznikaZrodlowego" id="idDluznikaZrodlowego">
            <stripes:option value=""/>
            <stripes:options-collection collection="${actionBean.dluznicy}" value="id" label="nazwiskoImie"/>
        </stripes:select>
        <stripes:label for="idDluznikaDocelowego">zmień na dłużnika</stripes:label>
        <stripes:select name="idDluznikaDocelowego" id="idDluznikaDocelowego">
            <stripes:option value=""/>
            <stripes:options-collection collection="${actionBean.dluznicy}" value="id" label="nazwiskoImie"/>
        </stripes:select>
        <stripes:submit name="zamien" value="Zmień dłużnika"/>
    </stripes:form>
</c:if>
</body>
</html>
