<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Windykacja</title></head>
<body>
<h1>Windykacja</h1>
<stripes:messages/>
<ul>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.windykacja.EwidencjaTytulowAction" event="wydrukKrok1">Ewidencja tytułów wykonawczych</stripes:link></li>
    <li><a href="${pageContext.request.contextPath}/jsf/dluznik/windykacja/ewidencjaTytulowWykonawczych.xhtml">Ewidencja tytułów wykonawczych (wydruk)</a></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.windykacja.OgraniczenieTytuluAction" event="doFormatki">Ograniczenie tytułów wykonawczych</stripes:link></li>
    <li><a href="${pageContext.request.contextPath}/jsf/dluznik/windykacja/ograniczenieTytulowWykonawczych.xhtml">Ograniczenie tytułów wykonawczych (wyszukiwanie)</a></li>
</ul>
</body>
</html>
