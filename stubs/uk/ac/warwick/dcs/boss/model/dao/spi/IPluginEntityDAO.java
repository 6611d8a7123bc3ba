// Stand-in for the host application: a plug-in's DAO for entities of type E.
package uk.ac.warwick.dcs.boss.model.dao.spi;

public interface IPluginEntityDAO<E> {
}
