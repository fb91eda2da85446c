<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Wynik tworzenia listy wypłat</title></head>
<body>
<h1>Wynik tworzenia listy wypłat</h1>
<stripes:messages/>
<stripes:errors/>
<c:choose>
    <c:when test="${pozycje > 0}"><p>Utworzono listę nr ${actionBean.lista.nrListy} z liczbą pozycji: ${pozycje}.</p></c:when>
    <c:otherwise><p>Nie znaleziono świadczeń do wypłaty: lista nie została utworzona.</p></c:otherwise>
</c:choose>
<p><stripes:link beanclass="pl.ixranix.alimenty.action.listaWyplat.ListaWyplatAction" event="listaStworzonych">Listy stworzone</stripes:link></p>
<p><stripes:link beanclass="pl.ixranix.alimenty.action.listaWyplat.GenerowanieListyAction">Generowanie kolejnej listy</stripes:link></p>
</body>
</html>
