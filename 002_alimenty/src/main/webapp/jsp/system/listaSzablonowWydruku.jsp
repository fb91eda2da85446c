<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Szablony wydruków</title></head>
<body>
<h1>Szablony wydruków</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.SzablonWydrukuAction">
    Rodzaj: <stripes:select name="typWzorca"><stripes:option value="">-</stripes:option>
        <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.TypWzorca" label="nazwa"/></stripes:select>
    Nazwa: <stripes:text name="nazwa"/>
    <stripes:submit name="lista" value="Filtruj"/>
</stripes:form>
<stripes:link beanclass="pl.ixranix.alimenty.action.system.SzablonWydrukuAction" event="dodaj">Dodaj szablon FreeMarker</stripes:link> |
<stripes:link beanclass="pl.ixranix.alimenty.action.system.SzablonWydrukuOOAction">Dodaj szablon OpenOffice</stripes:link> |
<stripes:link beanclass="pl.ixranix.alimenty.action.system.SzablonWydrukuSerializacjaAction" event="przygotujDeserializacje">Import szablonu</stripes:link>
<table>
    <tr><th>Nazwa</th><th>Rodzaj</th><th>Plik</th><th></th></tr>
    <c:forEach items="${listaSzablonow}" var="s">
        <tr><td>${s.nazwa}</td><td>${s.typWzorca.nazwa}</td><td>${s.nazwaPliku}</td>
            <td><c:choose><c:when test="${empty s.nazwaPliku}">
                <stripes:link beanclass="pl.ixranix.alimenty.action.system.SzablonWydrukuAction" event="edycja"><stripes:param name="szablonWydruku.id" value="${s.id}"/>Edytuj</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.action.system.SzablonWydrukuSerializacjaAction" event="serializuj"><stripes:param name="idSzablonuWydruku" value="${s.id}"/>Eksportuj</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.wydruki.PodgladSzablonuWydrukuAction" target="_blank"><stripes:param name="szablon" value="${s.id}"/>Podgląd</stripes:link>
            </c:when><c:otherwise>
                <stripes:link beanclass="pl.ixranix.alimenty.action.system.SzablonWydrukuOOAction"><stripes:param name="szablonWydruku.id" value="${s.id}"/>Edytuj</stripes:link>
            </c:otherwise></c:choose>
                <stripes:link beanclass="pl.ixranix.alimenty.action.system.SzablonWydrukuAction" event="kasujSzablon"><stripes:param name="szablonWydruku.id" value="${s.id}"/>Usuń</stripes:link></td></tr>
    </c:forEach>
</table>
</body>
</html>
