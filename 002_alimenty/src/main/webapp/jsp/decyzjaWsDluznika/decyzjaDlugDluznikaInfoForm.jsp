<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:choose>
    <c:when test="${dlug == null}">Nie można policzyć długu na ten dzień w wybranym okresie świadczeniowym.</c:when>
    <c:otherwise>
        <table>
            <tr><td>Dług z FA</td><td>${dlug.dlugFA}</td></tr>
            <tr><td>Odsetki</td><td>${dlug.kwotaOdsetek}</td></tr>
            <tr><td>Wypłacone świadczenia</td><td>${dlug.kwotaWyplaconychSwiadczen}</td></tr>
            <tr><td>Wpłaty dłużnika</td><td>${dlug.dlugWplaty}</td></tr>
            <tr><td>Umorzenia</td><td>${dlug.dlugUmorzenie}</td></tr>
            <tr><td>Należności</td><td>${dlug.naleznosci}</td></tr>
            <tr><td>Zaliczki alimentacyjne</td><td>${dlug.kwotaZaliczek}</td></tr>
            <tr><td>Przed 2004 r.</td><td>${dlug.kwotaPrzed2004}</td></tr>
        </table>
    </c:otherwise>
</c:choose>
