// Stand-in for the host application: a plug-in DAO on the session's MySQL connection.
package uk.ac.warwick.dcs.boss.model.dao.impl.spi;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;

import uk.ac.warwick.dcs.boss.model.dao.DAOException;
import uk.ac.warwick.dcs.boss.model.dao.spi.IPluginEntityDAO;

public abstract class MySQLPluginEntityDAO<E> implements IPluginEntityDAO<E> {
  protected Connection connection;

  public Connection getConnection() {
    return connection;
  }

  public void setConnection(Connection connection_) {
    connection = connection_;
  }

  public abstract void createTable() throws DAOException;

  public abstract boolean tableCreated();

  public abstract E createInstanceFromDatabaseValues(String tableName_, ResultSet databaseValues_) throws SQLException, DAOException;

  public abstract Collection<Object> getDatabaseValues(E entity_);
}
