<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Edycja decyzji wstrzymującej / wznawiającej</title></head>
<body>
<c:set var="d" value="${actionBean.decyzja}"/>
<h1>Decyzja ${d.typDecyzji.nazwa} ${d.nrDecyzji}</h1>
<p>Wniosek ${actionBean.wniosek.nr}, dochód miesięczny na osobę ${actionBean.dochodMiesiecznyRodziny}</p>
<stripes:errors/>
<stripes:messages/>
<stripes:form beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia.WznowieniaWstrzymaniaEdycjaAction">
    <stripes:hidden name="osoba.id"/>
    <c:forEach items="${['id','idWniosku','idWierzyciela','idPracownika','idPracownikaZatwierdzajacego','idAdresu','okresZasilkowy','typDecyzji','rodzajDecyzji','idDecyzjiZmienianej','idDecyzjiUchylanej','naPodstawieKoordynacji','powodOdmowy','powodNieprzyslugiwania','ostatniHash','cbbHash','cbbStan','cbbId','kwota','podstawaPrawna','uzasadnienie','pouczenie']}" var="pole">
        <stripes:hidden name="decyzja.${pole}"/>
    </c:forEach>
    <stripes:hidden name="decyzja.dataOd" formatPattern="yyyy-MM-dd"/>
    <stripes:hidden name="decyzja.dataDo" formatPattern="yyyy-MM-dd"/>
    <stripes:hidden name="decyzja.dataPrzekazaniaDoInnejGminy"/>
    <table>
        <tr><td>Nr decyzji</td><td><stripes:text name="decyzja.nrDecyzji"/></td></tr>
        <tr><td>Data podjęcia</td><td><stripes:text name="decyzja.dataPodjecia" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data doręczenia</td><td><stripes:text name="decyzja.dataDoreczenia" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data przekazania</td><td><stripes:text name="decyzja.dataPrzekazania" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Status</td><td><stripes:select name="decyzja.status">
            <stripes:option value="${d.status.name()}">${d.status.name()}</stripes:option>
            <c:forEach items="${listaStatusow}" var="s"><stripes:option value="${s.name()}">${s.name()}</stripes:option></c:forEach>
        </stripes:select></td></tr>
        <tr><td>Szablon decyzji</td><td><stripes:select name="decyzja.idSzablonu">
            <stripes:option value="">-</stripes:option>
            <c:forEach items="${listaSzablonow}" var="s"><stripes:option value="${s.id}">${s.nazwa}</stripes:option></c:forEach>
        </stripes:select></td></tr>
        <c:choose>
            <c:when test="${d.typDecyzji == 'WSTRZYMUJACA'}">
                <tr><td>Powód wstrzymania</td><td><stripes:select name="decyzja.powodWstrzymania">
                    <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.PowodWstrzymaniaWyplaty" label="nazwa"/>
                </stripes:select></td></tr>
            </c:when>
            <c:otherwise>
                <tr><td>Powód wznowienia</td><td><stripes:select name="decyzja.powodWznowienia">
                    <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.PowodWznowieniaWyplaty" label="nazwa"/>
                </stripes:select></td></tr>
            </c:otherwise>
        </c:choose>
        <tr><td>Uwagi</td><td><stripes:textarea name="decyzja.uwagi"/></td></tr>
    </table>
    <h2>${d.typDecyzji == 'WSTRZYMUJACA' ? 'Wstrzymania' : 'Wznowienia'}</h2>
    <table border="1">
        <tr><th>Uprawniony</th><th>Kod</th><th>Od</th><th>Do</th></tr>
        <c:forEach items="${actionBean.swiadczeniaWstrzymaneWznowione}" var="w" varStatus="i">
            <tr>
                <td>${w.swiadczenie.uprawniony.nazwisko} ${w.swiadczenie.uprawniony.imie}
                    <stripes:hidden name="swiadczeniaWstrzymaneWznowione[${i.index}].id"/>
                    <stripes:hidden name="swiadczeniaWstrzymaneWznowione[${i.index}].idSwiadczenia"/>
                    <stripes:hidden name="swiadczeniaWstrzymaneWznowione[${i.index}].idWstrzymania"/>
                    <stripes:hidden name="swiadczeniaWstrzymaneWznowione[${i.index}].typ"/></td>
                <td>${w.swiadczenie.kodSwiadczenia}</td>
                <td><stripes:text name="swiadczeniaWstrzymaneWznowione[${i.index}].dataOd" formatPattern="yyyy-MM-dd" size="10"/></td>
                <td><stripes:text name="swiadczeniaWstrzymaneWznowione[${i.index}].dataDo" formatPattern="yyyy-MM-dd" size="10"/></td>
            </tr>
        </c:forEach>
    </table>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
</body>
</html>
