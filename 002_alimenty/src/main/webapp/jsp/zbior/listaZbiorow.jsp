<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - zbiory centralne</title>
</head>
<body>
<h1>Zbiory centralne</h1>
<stripes:messages/>
<stripes:errors/>
<table>
    <tr><th>Plik</th><th>Rok</th><th>Kwartał</th><th>Numer</th><th></th></tr>
    <c:forEach items="${actionBean.lista}" var="plik">
        <tr>
            <td>${plik.nazwa}</td><td>${plik.rokSprawozdania}</td><td>${plik.kwartalSprawozdania}</td><td>${plik.numerWykonania}</td>
            <td>
                <stripes:link beanclass="pl.ixranix.alimenty.zbior.action.ListaZbiorowAction" event="pobierzPlik">
                    <stripes:param name="nazwaPliku" value="${plik.nazwa}"/>Pobierz</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.zbior.action.ListaZbiorowAction" event="skasujPlik">
                    <stripes:param name="nazwaPliku" value="${plik.nazwa}"/>Usuń</stripes:link>
            </td>
        </tr>
    </c:forEach>
</table>
<stripes:link beanclass="pl.ixranix.alimenty.zbior.action.GeneratorZbioruCentralnegoAction">Generuj zbiór centralny</stripes:link>
</body>
</html>
