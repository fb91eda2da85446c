/*
 * MyBatis mapper for intake attachments: insert, lookup by id, and a list of all attachments of
 * one intake.
 */
package pl.ixranix.alimenty.zeto.mapper;

import java.util.List;

import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.zeto.model.ZalacznikDoPrzyjecia;

@Mapper
public interface ZalacznikDoPrzyjeciaMapper {

    void wstaw(ZalacznikDoPrzyjecia zalacznik);

    ZalacznikDoPrzyjecia znajdzPoId(Integer id);

    List<ZalacznikDoPrzyjecia> znajdzPoIdPrzyjecia(Integer idPrzyjecia);

}
