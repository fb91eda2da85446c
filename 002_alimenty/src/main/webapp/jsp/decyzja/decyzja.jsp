<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Nowa decyzja</title></head>
<body>
<h1>Nowa decyzja</h1>
<ul>
    <li><a href="${pageContext.request.contextPath}/jsf/wierzyciel/decyzje/dodawanieDecyzji.xhtml?osoba=${actionBean.osoba.id}">Decyzja przyznająca, zmieniająca, odmowna, uchylająca</a></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia.DodawanieDecyzjiAction" event="przygotujPierwszyKrok">
        <stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Decyzja przyznająca, zmieniająca, odmowna, uchylająca, wygaszająca, bez rozpatrzenia (krok po kroku)</stripes:link></li>
</ul>
</body>
</html>
