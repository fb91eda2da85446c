<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Edycja wydruku</title></head>
<body>
<h1>Edycja wydruku</h1>
<%-- Both WydrukAction (wydruk: id and typ of the printed object) and EdycjaWydrukuAction (wydruk: a stored
     print of a request to a bailiff) edit through this page. --%>
<c:set var="zWydrukAction" value="${actionBean['class'].simpleName == 'WydrukAction'}"/>
<p>${zWydrukAction ? (actionBean.wyedytowany ? 'Treść zapisana (wyedytowana).' : 'Treść z szablonu.') : (actionBean.wydrukZSzablonu ? 'Treść z szablonu.' : 'Treść zapisana.')}</p>
<stripes:errors/>
<stripes:form beanclass="${actionBean['class'].name}">
    <stripes:hidden name="wydruk.id"/>
    <c:choose>
        <c:when test="${zWydrukAction}"><stripes:hidden name="wydruk.typ"/></c:when>
        <c:otherwise><stripes:hidden name="wydruk.idWnioskuDoKomornika"/></c:otherwise>
    </c:choose>
    <stripes:textarea name="tresc" rows="30" cols="120"/><br/>
    <stripes:submit name="zapisz" value="Zapisz"/>
    <stripes:submit name="przywrocWydrukZSzablonu" value="Przywróć z szablonu"/>
    <c:if test="${zWydrukAction}"><stripes:submit name="drukuj" value="Drukuj"/></c:if>
</stripes:form>
</body>
</html>
