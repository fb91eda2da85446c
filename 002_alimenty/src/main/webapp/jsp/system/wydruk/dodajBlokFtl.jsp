<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Blok FTL wydruku</title></head>
<body>
<h1>Blok FTL wydruku</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.BlokiFtlWydrukuAction">
    <stripes:hidden name="blokiFtlWydruku.id"/>
    <stripes:hidden name="blokiFtlWydruku.typWzorca"/>
    <table>
        <tr><td>Rodzaj</td><td>${actionBean.blokiFtlWydruku.typWzorca.nazwa}</td></tr>
        <tr><td>Numer porządkowy</td><td><stripes:text name="blokiFtlWydruku.numerPorzadkowy"/></td></tr>
        <tr><td>Nazwa</td><td><stripes:text name="blokiFtlWydruku.nazwa"/></td></tr>
        <tr><td>Opis</td><td><stripes:text name="blokiFtlWydruku.opis" size="80"/></td></tr>
        <tr><td>Blok</td><td><stripes:textarea name="blokiFtlWydruku.blok" rows="15" cols="100"/></td></tr>
    </table>
    <stripes:submit name="zapisz" value="Zapisz"/>
    <c:if test="${not empty actionBean.blokiFtlWydruku.id}"><stripes:submit name="dodajZmienna" value="Dodaj zmienną"/></c:if>
</stripes:form>
<h2>Zmienne bloku</h2>
<c:forEach items="${actionBean.listaZmiennychBlokuFtl}" var="z">
    ${z.nazwa} - ${z.opis}
    <stripes:link beanclass="pl.ixranix.alimenty.action.system.BlokiFtlWydrukuAction" event="usunBlokZmienna"><stripes:param name="blokFtlWydruku.id" value="${actionBean.blokiFtlWydruku.id}"/>
        <stripes:param name="blokFtlWydruku.typ" value="${actionBean.blokiFtlWydruku.typWzorca.value}"/><stripes:param name="zmiennaWydruku.id" value="${z.id}"/>Usuń z bloku</stripes:link><br/>
</c:forEach>
</body>
</html>
