<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Bloki FTL wydruków</title></head>
<body>
<h1>Bloki FTL wydruków</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.BlokiFtlWydrukuAction">
    Rodzaj szablonu: <stripes:select name="blokiFtlWydruku.typWzorca"><stripes:option value="">-</stripes:option>
        <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.TypWzorca" label="nazwa"/></stripes:select>
    <stripes:submit name="lista" value="Pokaż"/> <stripes:submit name="dodaj" value="Dodaj blok"/>
</stripes:form>
<table>
    <tr><th>Nr</th><th>Nazwa</th><th>Opis</th><th></th></tr>
    <c:forEach items="${actionBean.listaBlokowFtlWydruku}" var="b">
        <tr><td>${b.numerPorzadkowy}</td><td>${b.nazwa}</td><td>${b.opis}</td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.action.system.BlokiFtlWydrukuAction" event="edytuj"><stripes:param name="blokFtlWydruku.id" value="${b.id}"/><stripes:param name="blokFtlWydruku.typ" value="${b.typWzorca.value}"/>Edytuj</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.action.system.BlokiFtlWydrukuAction" event="usun"><stripes:param name="blokFtlWydruku.id" value="${b.id}"/>Usuń</stripes:link></td></tr>
    </c:forEach>
</table>
</body>
</html>
