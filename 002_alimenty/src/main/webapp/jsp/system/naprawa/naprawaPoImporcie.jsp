<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - naprawa danych po imporcie</title></head>
<body>
<h1>Naprawa danych po imporcie</h1>
<stripes:messages/>
<stripes:errors/>
<p><c:choose><c:when test="${naprawaPoprawna}">Naprawa zakończona poprawnie.</c:when><c:otherwise>Naprawa zakończona z błędami.</c:otherwise></c:choose></p>
<p><stripes:link beanclass="pl.ixranix.alimenty.action.system.naprawa.NaprawaDanychAction" event="sprawdz">Sprawdź dane</stripes:link></p>
</body>
</html>
