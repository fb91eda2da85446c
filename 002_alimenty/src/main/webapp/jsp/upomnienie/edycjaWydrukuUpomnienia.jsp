<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<!DOCTYPE html>
<html>
<head><title>Edycja wydruku upomnienia</title></head>
<body>
<h1>Edycja wydruku upomnienia</h1>
<p>Treść <c:choose><c:when test="${zrod == 'baza'}">zapisana wcześniej</c:when><c:otherwise>z szablonu</c:otherwise></c:choose>.</p>
<stripes:form beanclass="pl.ixranix.alimenty.action.windykacja.WydrukUpomnieniaAction">
    <input type="hidden" name="wydrukUpomnienia.idUpomnienia" value="${idUpomnienia}"/>
    <textarea name="wydrukUpomnienia.tresc" rows="30" cols="100">${fn:escapeXml(wydruk)}</textarea>
    <stripes:submit name="zapiszTresc" value="Zapisz treść"/>
</stripes:form>
<stripes:link beanclass="pl.ixranix.alimenty.action.windykacja.WydrukUpomnieniaAction" event="drukuj">
    <stripes:param name="upomnienie.id" value="${idUpomnienia}"/>Drukuj</stripes:link>
<stripes:link beanclass="pl.ixranix.alimenty.action.windykacja.WydrukUpomnieniaAction" event="drukuj">
    <stripes:param name="upomnienie.id" value="${idUpomnienia}"/><stripes:param name="edycjaWydruku" value="2"/>Treść od nowa z szablonu</stripes:link>
</body>
</html>
