<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<stripes:form beanclass="pl.ixranix.alimenty.action.decyzja.dluznik.DecyzjaWsDluznikaAction" partial="true">
<c:if test="${empty listaZaswOBezsk}">Dłużnik nie ma aktualnych zaświadczeń o bezskuteczności egzekucji w tym okresie.</c:if>
<table>
    <c:forEach items="${listaZaswOBezsk}" var="z">
        <tr><th colspan="2">Wierzyciel: ${z.wierzyciel.nazwisko} ${z.wierzyciel.imie} (${z.infoOZasw})</th></tr>
        <c:forEach items="${mapaUprawnionych[z.id]}" var="u">
            <tr><td><stripes:checkbox name="mapaOsobUprDecyzja['${z.wierzyciel.id}_${u.id}']" value="${z.wierzyciel.id}_${u.id}"/></td>
                <td>${u.nazwisko} ${u.imie}</td></tr>
        </c:forEach>
    </c:forEach>
</table>
</stripes:form>
