<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Wyrównanie świadczeń</title></head>
<body>
<h1>Wyrównanie świadczeń decyzji ${actionBean.decyzja.nrDecyzji}</h1>
<stripes:errors/>
<stripes:messages/>
<stripes:form beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia.DecyzjaEdycjaAction">
    <stripes:hidden name="decyzja.id"/>
    <stripes:hidden name="osoba.id"/>
    <table border="1">
        <tr><th>Wyrównać</th><th>Uprawniony</th><th>Kod</th><th>Od</th><th>Do</th><th>Kwota wyrównania (miesięcznie)</th></tr>
        <c:forEach items="${actionBean.mapaSwiadczen}" var="e">
            <c:set var="s" value="${e.value}"/>
            <c:set var="p" value="mapaSwiadczen[${e.key}]"/>
            <tr>
                <td><stripes:checkbox name="${p}.czyPrzyznac"/>
                    <input type="hidden" name="${p}.idSwiadczeniaWyrownanego" value="${s.idSwiadczeniaWyrownanego != null ? s.idSwiadczeniaWyrownanego : s.id}"/>
                    <c:forEach items="${['idDecyzji','idUprawnionego','idDluznika','kodSwiadczenia','sposobRealizacji','terminWyplaty','uprawniony.nazwisko','uprawniony.imie']}" var="pole">
                        <stripes:hidden name="${p}.${pole}"/>
                    </c:forEach></td>
                <td>${s.uprawniony.nazwisko} ${s.uprawniony.imie}</td>
                <td>${s.kodSwiadczenia}</td>
                <td><stripes:text name="${p}.dataWstrzymania" formatPattern="yyyy-MM-dd" size="10"/></td>
                <td><stripes:text name="${p}.dataWstrzymaniaPrzyWyrow" formatPattern="yyyy-MM-dd" size="10"/></td>
                <td><stripes:text name="${p}.kwota" size="8"/></td>
            </tr>
        </c:forEach>
    </table>
    <p>Odbiorca wyrównania: <stripes:select name="idOdbiorcy">
        <stripes:option value="">wierzyciel</stripes:option>
        <c:forEach items="${listaOdbiorcow}" var="o"><stripes:option value="${o.id}">${o.nazwisko} ${o.imie}</stripes:option></c:forEach>
    </stripes:select></p>
    <stripes:submit name="zapiszWyrownanie" value="Zapisz wyrównanie"/>
</stripes:form>
<p><stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia.DecyzjaEdycjaAction" event="edycja">
    <stripes:param name="decyzja.id" value="${actionBean.decyzja.id}"/><stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Powrót do decyzji</stripes:link></p>
</body>
</html>
