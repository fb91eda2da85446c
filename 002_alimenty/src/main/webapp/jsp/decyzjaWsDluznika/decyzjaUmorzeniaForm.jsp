<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<stripes:form beanclass="pl.ixranix.alimenty.action.decyzja.dluznik.DecyzjaWsDluznikaAction" partial="true">
<c:choose>
    <c:when test="${actionBean.mapaUmorzen != null}">
        <table>
            <tr><th>Zaświadczenie</th><th>Umorzenie z FA</th><th>Umorzone odsetki</th><th>Umorzone zaliczki</th><th>Umorzone przed 2004 r.</th></tr>
            <c:forEach items="${listaZaswOBezsk}" var="z">
                <tr>
                    <td>
                        <stripes:hidden name="mapaUmorzen[${z.id}].id"/>
                        <stripes:hidden name="mapaUmorzen[${z.id}].idDluznika"/>
                        <stripes:hidden name="mapaUmorzen[${z.id}].idDecyzjiWsDluznika"/>
                        <stripes:hidden name="mapaUmorzen[${z.id}].typZwrotu"/>
                        <stripes:hidden name="mapaUmorzen[${z.id}].dataWplaty" formatPattern="yyyy-MM-dd"/>
                        <stripes:hidden name="mapaUmorzen[${z.id}].kwota"/>
                        <stripes:hidden name="mapaUmorzen[${z.id}].odsetki"/>
                        <input type="hidden" name="mapaUmorzen[${z.id}].idZaswOBezsk" value="${z.id}"/>
                        <input type="hidden" name="mapaUmorzen[${z.id}].idWierzyciela" value="${z.wierzyciel.id}"/>
                        <c:choose>
                            <c:when test="${z.id == -1}">bez zaświadczenia (cały dług)</c:when>
                            <c:otherwise>
                                ${z.wierzyciel.nazwisko} ${z.wierzyciel.imie} ${z.sygnaturaKMP}
                                <stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.dluznik.DecyzjaWsDluznikaAction" event="umorzeniaInfoZZasw" target="_blank">
                                    <stripes:param name="idZaswiadczenia" value="${z.id}"/><stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>szczegóły</stripes:link>
                            </c:otherwise>
                        </c:choose>
                    </td>
                    <td><stripes:text name="mapaUmorzen[${z.id}].kwotaUmZFA"/></td>
                    <td><stripes:text name="mapaUmorzen[${z.id}].kwotaUmOdsetek"/></td>
                    <td><stripes:text name="mapaUmorzen[${z.id}].kwotaUmZaliczek"/></td>
                    <td><stripes:text name="mapaUmorzen[${z.id}].kwotaUmPrzed2004"/></td>
                </tr>
            </c:forEach>
        </table>
    </c:when>
    <c:otherwise>
        <table>
            <tr><td>Kwota zwrotu</td><td><stripes:text name="decyzja.kwotaZwrotu"/></td></tr>
            <tr><td>Kwota odsetek</td><td><stripes:text name="decyzja.kwotaOdsetek"/></td></tr>
            <tr><td>Kwota wypłaconych świadczeń</td><td><stripes:text name="decyzja.kwotaWyplSwiad"/></td></tr>
            <tr><td>Termin zwrotu od</td><td><stripes:text name="decyzja.terminZwrotuOd" formatPattern="yyyy-MM-dd"/></td></tr>
            <tr><td>Termin zwrotu do</td><td><stripes:text name="decyzja.terminZwrotuDo" formatPattern="yyyy-MM-dd"/></td></tr>
            <tr><td>Ilość rat</td><td><stripes:text name="decyzja.iloscRat"/></td></tr>
        </table>
    </c:otherwise>
</c:choose>
</stripes:form>
