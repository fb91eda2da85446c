<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Zmienna wydruku</title></head>
<body>
<h1>Zmienna wydruku</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.ZmienneWydrukuAction">
    <stripes:hidden name="zmienneWydruku.id"/>
    <stripes:hidden name="zmienneWydruku.typWzorca"/>
    <stripes:hidden name="idBloku"/>
    <table>
        <tr><td>Rodzaj</td><td>${actionBean.zmienneWydruku.typWzorca.nazwa}</td></tr>
        <tr><td>Nazwa</td><td><stripes:text name="zmienneWydruku.nazwa"/></td></tr>
        <tr><td>Opis</td><td><stripes:text name="zmienneWydruku.opis" size="80"/></td></tr>
        <tr><td>Grupa</td><td><stripes:select name="zmienneWydruku.naglowek">
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.NaglowekZmiennych" label="nazwa"/></stripes:select></td></tr>
        <tr><td>Numer porządkowy</td><td><stripes:text name="zmienneWydruku.numerPorzadkowy"/></td></tr>
        <tr><td>Tylko w blokach</td><td><stripes:checkbox name="zmienneWydruku.czyDoBloku"/></td></tr>
        <tr><td>Bloki FTL</td><td>
            <c:forEach items="${actionBean.listaBlokowFtlWydruku}" var="b">
                <stripes:checkbox name="zmienne" value="${b.id}" checked="${actionBean.zaznaczZmienne[b.id] ? b.id : ''}"/> ${b.nazwa}<br/>
            </c:forEach></td></tr>
    </table>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
</body>
</html>
