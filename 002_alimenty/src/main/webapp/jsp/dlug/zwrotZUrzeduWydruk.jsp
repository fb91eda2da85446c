<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Zwrot wyegzekwowany przez urząd</title></head>
<body>
<h1>Zwrot wyegzekwowany przez urząd</h1>
<table>
    <tr><td>Data wpłaty</td><td><fmt:formatDate value="${actionBean.zwrot.dataWplaty}" pattern="yyyy-MM-dd"/></td></tr>
    <tr><td>Kwota</td><td>${actionBean.zwrot.kwota}</td></tr>
    <tr><td>Należność główna</td><td>${actionBean.zwrot.naleznoscGlowna}</td></tr>
    <tr><td>Odsetki</td><td>${actionBean.zwrot.odsetki}</td></tr>
    <tr><td>Gmina dłużnika</td><td>${actionBean.zwrot.kwotaGminaDluznik}</td></tr>
    <tr><td>Gmina wierzyciela</td><td>${actionBean.zwrot.kwotaGminaWierzyciel}</td></tr>
    <tr><td>Budżet państwa</td><td>${actionBean.zwrot.kwotaBudzet}</td></tr>
</table>
</body>
</html>
