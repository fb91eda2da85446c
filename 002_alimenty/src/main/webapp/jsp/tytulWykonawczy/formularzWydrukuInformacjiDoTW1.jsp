<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Informacja do tytułu wykonawczego</title></head>
<body>
<h1>Informacja do tytułu wykonawczego</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.windykacja.WydrukInformacjiDoTytuluAction">
    <stripes:hidden name="idDluznika"/>
    <stripes:hidden name="idTytulu"/>
    <stripes:label for="idSzablonu">Szablon wydruku</stripes:label>
    <stripes:select name="idSzablonu"><stripes:option value=""/>
        <stripes:options-collection collection="${actionBean.szablony}" value="id" label="nazwa"/></stripes:select>
    <stripes:submit name="drukuj" value="Drukuj"/>
</stripes:form>
<c:if test="${param.pokazWynik}">
    <p><a href="${pageContext.request.contextPath}/jsp/wydruk/genericWydruk.jsp" target="_blank">Otwórz wydruk</a></p>
</c:if>
</body>
</html>
