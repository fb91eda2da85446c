/*
 * MyBatis mapper, injected via CDI, with a single no-argument select that returns Decyzja objects.
 */
package pl.ixranix.alimenty.mapper;

import java.util.List;

import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.model.Decyzja;

@Mapper
public interface WyszukiwanieDecyzjiDoWyrownianiaMapper {

    List<Decyzja> znajdz();
}
