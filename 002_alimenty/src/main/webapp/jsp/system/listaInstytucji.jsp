<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - instytucje</title></head>
<body>
<h1>Instytucje</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.InstytucjaAction">
    <stripes:label for="nazwa">Nazwa</stripes:label> <stripes:text name="nazwa" id="nazwa"/>
    <stripes:label for="miejscowosc">Miejscowość</stripes:label> <stripes:text name="miejscowosc" id="miejscowosc"/>
    <stripes:label for="typInstytucji">Typ</stripes:label>
    <stripes:select name="typInstytucji" id="typInstytucji">
        <stripes:option value="">--</stripes:option>
        <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.TypInstytucji" label="nazwa"/>
    </stripes:select>
    <stripes:submit name="szukaj" value="Szukaj"/>
</stripes:form>
<table>
    <tr><th>Nazwa</th><th>Typ</th><th>Adres</th><th></th><th></th></tr>
    <c:forEach items="${listaInstytucji}" var="i">
        <tr>
            <td><c:out value="${i.nazwa}"/></td>
            <td><c:out value="${i.typInstytucji.nazwa}"/></td>
            <td><c:out value="${i.adres.kodPocztowy} ${i.adres.miejscowosc}, ${i.adres.ulica} ${i.adres.nrDomu}"/></td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.action.system.InstytucjaAction" event="edycja">
                <stripes:param name="instytucja.id" value="${i.id}"/>Edytuj</stripes:link></td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.action.system.InstytucjaAction" event="usun">
                <stripes:param name="instytucja.id" value="${i.id}"/>
                <stripes:param name="instytucja.idAdresu" value="${i.idAdresu}"/>Usuń</stripes:link></td>
        </tr>
    </c:forEach>
</table>
<stripes:link beanclass="pl.ixranix.alimenty.action.system.InstytucjaAction" event="dodaj">Dodaj instytucję</stripes:link>
</body>
</html>
