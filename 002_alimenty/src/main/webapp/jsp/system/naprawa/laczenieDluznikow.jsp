<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - łączenie dłużników</title></head>
<body>
<h1>Łączenie zdublowanych dłużników</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.naprawa.LaczenieDluznikowAction">
    <stripes:label for="nazwisko">Nazwisko</stripes:label> <stripes:text name="nazwisko" id="nazwisko"/>
    <stripes:label for="imie">Imię</stripes:label> <stripes:text name="imie" id="imie"/>
    <stripes:label for="pesel">PESEL</stripes:label> <stripes:text name="pesel" id="pesel"/>
    <stripes:submit name="wyszukajDluznikow" value="Szukaj"/>
    <table border="1">
        <tr><th>Przenieś dane dłużnika</th><th>do dłużnika</th><th>Nazwisko i imię</th><th>PESEL</th><th>Nr kartoteki</th></tr>
        <c:forEach items="${actionBean.listaDluznikow}" var="d">
            <tr>
                <td><stripes:radio name="idDluznikaOd" value="${d.id}"/></td>
                <td><stripes:radio name="idDluznikaDo" value="${d.id}"/></td>
                <td><c:out value="${d.nazwiskoImie}"/></td>
                <td><c:out value="${d.pesel}"/></td>
                <td><c:out value="${d.nrKartoteki}"/></td>
            </tr>
        </c:forEach>
    </table>
    <stripes:submit name="polacz" value="Połącz"/>
</stripes:form>
</body>
</html>
