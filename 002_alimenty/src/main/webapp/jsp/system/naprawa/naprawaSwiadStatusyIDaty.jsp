<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<%@ page import="pl.ixranix.alimenty.model.enums.StatusSwiadczenia" %>
<c:set var="statusy" value="<%= StatusSwiadczenia.values() %>"/>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - statusy i daty świadczeń</title></head>
<body>
<h1>Statusy i daty świadczeń do poprawienia</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.naprawa.NaprawaDanychSwiadczenAction">
    <table border="1">
        <tr><th>Popraw</th><th>Świadczenie</th><th>Za okres</th><th>Status</th><th>Dłużnik</th><th>Decyzja zmieniająca</th>
            <th>Decyzja uchylająca</th><th>Data wstrzymania</th></tr>
        <c:forEach items="${listaSwiadczenDoAktualizacji}" var="s">
            <tr>
                <td><stripes:checkbox name="czyAktualDane[${s.id}]"/>
                    <input type="hidden" name="mapaSwiadAktualizowanych[${s.id}].id" value="${s.id}"/>
                    <input type="hidden" name="mapaSwiadAktualizowanych[${s.id}].idDecyzji" value="${s.idDecyzji}"/>
                    <input type="hidden" name="mapaSwiadAktualizowanych[${s.id}].idUprawnionego" value="${s.idUprawnionego}"/></td>
                <td><c:out value="${s.id}"/></td>
                <td><fmt:formatDate value="${s.dataPoczatku}" pattern="yyyy-MM-dd"/> - <fmt:formatDate value="${s.dataKonca}" pattern="yyyy-MM-dd"/></td>
                <td><stripes:select name="mapaSwiadAktualizowanych[${s.id}].status" value="${s.status}">
                    <c:forEach items="${listaMozliwychStatusow}" var="st"><c:forEach items="${statusy}" var="e"><c:if test="${e.value == st.kod}">
                        <stripes:option value="${e}"><c:out value="${st.tekst}"/></stripes:option></c:if></c:forEach></c:forEach>
                </stripes:select></td>
                <td><stripes:select name="mapaSwiadAktualizowanych[${s.id}].idDluznika" value="${s.idDluznika}"><stripes:option value=""/>
                    <stripes:options-collection collection="${mapaListDluznikowSwiadczenia[s.id]}" value="id" label="nazwiskoImie"/></stripes:select></td>
                <td><stripes:select name="mapaSwiadAktualizowanych[${s.id}].idDecyzjiZmieniajacej" value="${s.idDecyzjiZmieniajacej}"><stripes:option value=""/>
                    <stripes:options-collection collection="${mapaListDecyzjiZmSwiadczenia[s.id]}" value="id" label="nrDecyzji"/></stripes:select></td>
                <td><stripes:select name="mapaSwiadAktualizowanych[${s.id}].idDecyzjiUchylajacej" value="${s.idDecyzjiUchylajacej}"><stripes:option value=""/>
                    <stripes:options-collection collection="${mapaListDecyzjiUchSwiadczenia[s.id]}" value="id" label="nrDecyzji"/></stripes:select></td>
                <fmt:formatDate var="dataWstrzymania" value="${s.dataWstrzymaniaPrzyWyrow}" pattern="yyyy-MM-dd"/>
                <td><stripes:text name="mapaSwiadAktualizowanych[${s.id}].dataWstrzymaniaPrzyWyrow" value="${dataWstrzymania}"/></td>
            </tr>
        </c:forEach>
    </table>
    <stripes:submit name="zapiszStatusyIDaty" value="Zapisz"/>
</stripes:form>
</body>
</html>
