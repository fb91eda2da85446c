<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<%-- Świadczenie powstałe z podziału (odpowiedź na dajNoweSwiadPodzielone): pola, które formularz edycji decyzji dołącza do swoich. --%>
<c:set var="p" value="mapaSwiadczen[${swiadczenie.id}]"/>
<table border="1">
    <tr><th>Uprawniony</th><th>Kod</th><th>Od</th><th>Do</th><th>Kwota</th></tr>
    <tr>
        <td>${swiadczenie.uprawniony.nazwisko} ${swiadczenie.uprawniony.imie}
            <input type="hidden" name="mapIDSwiadDzielonych[${idSwiadPodzielonego}]" value="${swiadczenie.id}"/>
            <input type="hidden" name="mapaDataPodzialu[${swiadczenie.id}]" value="<fmt:formatDate value="${swiadczenie.dataWstrzymaniaPrzyWyrow}" pattern="yyyy-MM-dd"/>"/>
            <c:forEach items="${['id','idDecyzji','idUprawnionego','idDluznika','idOdbiorcy','kodSwiadczenia','sposobRealizacji','terminWyplaty','idSwiadczeniaWyrownanego','idSwiadczeniaZmienianego']}" var="pole">
                <input type="hidden" name="${p}.${pole}" value="${swiadczenie[pole]}"/>
            </c:forEach>
            <input type="hidden" name="${p}.status" value="${swiadczenie.status.name()}"/>
            <input type="hidden" name="${p}.uprawniony.nazwisko" value="${swiadczenie.uprawniony.nazwisko}"/>
            <input type="hidden" name="${p}.uprawniony.imie" value="${swiadczenie.uprawniony.imie}"/>
            <input type="hidden" name="${p}.dataWstrzymania" value="<fmt:formatDate value="${swiadczenie.dataWstrzymania}" pattern="yyyy-MM-dd"/>"/>
            <input type="hidden" name="${p}.dataWstrzymaniaPrzyWyrow" value="<fmt:formatDate value="${swiadczenie.dataWstrzymaniaPrzyWyrow}" pattern="yyyy-MM-dd"/>"/></td>
        <td>${swiadczenie.kodSwiadczenia}</td>
        <td><input type="text" name="${p}.dataPoczatku" size="10" value="<fmt:formatDate value="${swiadczenie.dataPoczatku}" pattern="yyyy-MM-dd"/>"/></td>
        <td><input type="text" name="${p}.dataKonca" size="10" value="<fmt:formatDate value="${swiadczenie.dataKonca}" pattern="yyyy-MM-dd"/>"/></td>
        <td><input type="text" name="${p}.kwota" size="8" value="${swiadczenie.kwota}"/></td>
    </tr>
</table>
