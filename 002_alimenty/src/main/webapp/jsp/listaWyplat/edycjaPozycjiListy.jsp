<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Edycja pozycji listy wypłat</title></head>
<body>
<h1>Pozycja listy wypłat: ${actionBean.pozycja.wierzycielNazwisko} ${actionBean.pozycja.wierzycielImie}</h1>
<p>Uprawniony: ${actionBean.pozycja.uprawnionyNazwisko} ${actionBean.pozycja.uprawnionyImie}, za ${actionBean.pozycja.miesiacListy}/${actionBean.pozycja.rokListy}</p>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.listaWyplat.PozycjaListyAction">
    <stripes:hidden name="pozycja.id"/>
    <table>
        <tr><td>Kwota</td><td><stripes:text name="pozycja.kwota"/></td></tr>
        <tr><td>Kwota należności</td><td><stripes:text name="pozycja.kwotaNaleznosci"/></td></tr>
        <tr><td>Kwota odsetek</td><td><stripes:text name="pozycja.kwotaOdsetek"/></td></tr>
        <tr><td>Nr konta</td><td><stripes:text name="pozycja.nrKonta"/></td></tr>
        <tr><td>Tytuł przelewu</td><td><stripes:text name="pozycja.tytulPrzelewu"/></td></tr>
    </table>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
<p><stripes:link beanclass="pl.ixranix.alimenty.action.listaWyplat.ListaWyplatAction" event="edycja"><stripes:param name="lista.id" value="${actionBean.pozycja.idListy}"/>Powrót do listy</stripes:link></p>
</body>
</html>
