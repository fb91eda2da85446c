<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Edycja wydruku pisma</title></head>
<body>
<h1>Edycja wydruku pisma</h1>
<p>${zrod == 'baza' ? 'Treść zapisana wcześniej.' : 'Treść z szablonu wydruku.'}</p>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.osoba.KorespondencjaAction">
    <stripes:hidden name="wydrukKorespondencji.id" value="${idKorespondencji}"/>
    <stripes:hidden name="wydrukKorespondencji.idKorespondencji" value="${idKorespondencji}"/>
    <stripes:hidden name="korespondencja.id" value="${idKorespondencji}"/>
    <textarea name="wydrukKorespondencji.tresc" rows="30" cols="120"><c:out value="${wydruk}"/></textarea><br/>
    <stripes:submit name="zapiszTresc" value="Zapisz treść"/>
</stripes:form>
<stripes:link beanclass="pl.ixranix.alimenty.action.osoba.KorespondencjaAction" event="drukuj" target="_blank"><stripes:param name="korespondencja.id" value="${idKorespondencji}"/>Drukuj</stripes:link> |
<stripes:link beanclass="pl.ixranix.alimenty.action.osoba.KorespondencjaAction" event="drukuj"><stripes:param name="korespondencja.id" value="${idKorespondencji}"/><stripes:param name="edycjaWydruku" value="2"/>Przywróć treść z szablonu</stripes:link>
</body>
</html>
