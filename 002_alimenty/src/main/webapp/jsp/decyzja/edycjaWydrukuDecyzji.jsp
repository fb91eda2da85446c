<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<!DOCTYPE html>
<html>
<head><title>Edycja wydruku decyzji</title></head>
<body>
<h1>Edycja wydruku decyzji</h1>
<p>${zrod == 'baza' ? 'Treść zapisana wcześniej.' : 'Treść z szablonu wydruku.'}</p>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.decyzja.wydruk.WydrukDecyzjiAction">
    <input type="hidden" name="wydrukDecyzji.id" value="${idDecyzji}"/>
    <input type="hidden" name="wydrukDecyzji.idDecyzji" value="${idDecyzji}"/>
    <stripes:hidden name="decyzja.id" value="${idDecyzji}"/>
    <stripes:textarea name="wydrukDecyzji.tresc" value="${wydruk}" rows="30" cols="120"/><br/>
    <stripes:submit name="zapiszTresc" value="Zapisz treść"/>
</stripes:form>
<stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.wydruk.WydrukDecyzjiAction" event="drukuj" target="_blank">
    <stripes:param name="decyzja.id" value="${idDecyzji}"/><stripes:param name="edycjaWydruku" value="0"/>Drukuj</stripes:link> |
<stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.wydruk.WydrukDecyzjiAction" event="drukuj">
    <stripes:param name="decyzja.id" value="${idDecyzji}"/><stripes:param name="edycjaWydruku" value="2"/>Przywróć treść z szablonu</stripes:link>
</body>
</html>
