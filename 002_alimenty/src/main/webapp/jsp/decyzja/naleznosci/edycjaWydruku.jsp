<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<!DOCTYPE html>
<html>
<head><title>Edycja wydruku decyzji w sprawie należności</title></head>
<body>
<h1>Edycja wydruku decyzji w sprawie należności</h1>
<p>${zrod == 'baza' ? 'Treść zapisana wcześniej.' : 'Treść z szablonu wydruku.'}</p>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.decyzja.wydruk.WydrukDecyzjiWsNaleznosciAction">
    <input type="hidden" name="wydrukDecyzji.id" value="${actionBean.idDecyzji}"/>
    <input type="hidden" name="wydrukDecyzji.idDecyzji" value="${actionBean.idDecyzji}"/>
    <input type="hidden" name="idDecyzji" value="${actionBean.idDecyzji}"/>
    <stripes:textarea name="wydrukDecyzji.tresc" value="${wydruk}" rows="30" cols="120"/><br/>
    <stripes:submit name="zapiszTresc" value="Zapisz treść"/>
</stripes:form>
<stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.wydruk.WydrukDecyzjiWsNaleznosciAction" event="drukuj" target="_blank">
    <stripes:param name="idDecyzji" value="${actionBean.idDecyzji}"/>Drukuj</stripes:link> |
<stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.wydruk.WydrukDecyzjiWsNaleznosciAction" event="drukuj">
    <stripes:param name="idDecyzji" value="${actionBean.idDecyzji}"/><stripes:param name="edycjaWydruku" value="2"/>Przywróć treść z szablonu</stripes:link>
</body>
</html>
